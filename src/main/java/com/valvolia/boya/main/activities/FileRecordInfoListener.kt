/*
 * Receives recorder callbacks for AudioRecordActivity and writes the results into the activity's
 * state. Start, pause and resume set the start_record and pause flags, and updateTimeRuler reads
 * pause. recordStop finalizes the current audio bean in the database and the settings. flushData
 * hands PCM chunks to readers through mBytes, index and byteChanged, always updated under the
 * activity's lock, and runs the storage check at most once every 2000 ms.
 */
package com.valvolia.boya.main.activities

import android.util.Log
import android.widget.Toast
import com.valvolia.boya.main.R
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.model.FileRecordInfo
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.splitBytes
import com.valvolia.opensdk.cmd.FFmpegCmd
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FileRecordInfoListener constructor(
    private val activity: AudioRecordActivity,
) : FileRecordInfo {

    override fun recordStart() {
        activity.start_record = true
        activity.pause = false
    }

    override fun recordPause() {
        activity.pause = true
    }

    override fun recordResume() {
        activity.pause = false
    }

    override fun recordStop(audioTime: Long) {
        // With no current bean nothing is saved and start_record stays true.
        val audioBean = activity.mAudioSetting.currentAudioBean
        if (audioBean != null) {
            val file = File(audioBean.filePath)
            val fileSize = file.length()
            val fileType: Int? = audioBean.fileType
            // A type-1002 file of exactly 44 bytes is deleted and the current bean cleared rather
            // than saved.
            if (fileType != null && fileType == 1002 && fileSize == 44L) {
                activity.deleteErrorFile(audioBean, false)
                // 清空当前录制的音频信息
                activity.mAudioSetting?.saveCurentAudioBean(null)
            } else {
                var duration: Long = 0

                // If probing fails, duration stays 0 and the bean is still saved with fileTime 0.
                val streams = FFmpegCmd.probeStreams(audioBean.filePath)
                if (streams != null) {
                    // The probe gives seconds; 12.345 becomes 12345 ms, with any fraction of a
                    // millisecond dropped.
                    duration = (streams.format.duration * 1000).toLong()
                }
                audioBean.fileTime = duration
                MediaDBUtils.updateAudio(audioBean)
                activity.mAudioSetting?.saveCurentAudioBean(audioBean)
            }


            if (activity.isShowToast) {
                // GlobalScope lets the toast show even if the activity's own scope has ended.
                GlobalScope.launch(Dispatchers.Main) {
                    ContinueToast.getInstance()
                        .show(
                            activity.context,
                            activity.getString(R.string.save_success),
                            Toast.LENGTH_SHORT
                        )
                }
            }
            activity.start_record = false

        }

    }

    override fun updateTimeRuler(time: Long) {
        //当界面处于暂停状态下，就不刷新时间尺
        if (activity.pause) {
            return
        }
        val currentAudioTime = activity.mediaModel.currentAudioTime
        activity.binding.trvTime2Ruler.refreshCanvas(currentAudioTime)
        activity.audioModel.updateRecordTime(time)
    }

    override fun flushData(path: String?, buffer: ByteArray?, audioTime: Long) {
        if (buffer != null) {
            // Splits the buffer into 640-byte pieces for the readers.
            val pcmDatas = splitBytes(
                buffer,
                640
            )
            // The pieces the recogniser has not pulled yet (up to a second of them) stay ahead of
            // the new ones, so a late pull loses no audio. index restarts at 0 and byteChanged
            // marks the new set for readers.
            synchronized(activity) {
                // Example: with byteChanged true, 80 old pieces and index 20, drop leaves 60 and
                // takeLast keeps the newest 50 ahead of the new ones; with byteChanged false no
                // old pieces are kept.
                val unsent = if (activity.byteChanged) activity.mBytes?.drop(activity.index)?.takeLast(50).orEmpty() else emptyList()
                activity.mBytes = (unsent + pcmDatas).toTypedArray()
                activity.byteChanged = true
                activity.index = 0
            }
        }

        //存储控制
        val currentTime = System.currentTimeMillis()
        // Because lastTime changes only here, calls closer than 2000 ms apart skip the storage
        // check.
        if (currentTime - activity.lastTime > 2000) {
            //存在多次调用才执行的代码，频段太快，无需多次调用
            activity.checkAudioSDCardSize()
            activity.lastTime = currentTime
            Log.d("AudioRecorder", "updateRecordOutData: ${activity.lastTime}")
        }
    }
}
