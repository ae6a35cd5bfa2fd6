/*
 * Receives encoder callbacks for one recording and keeps the recorder's state in step. A start
 * marks the video as being saved and opens the speech dialog when voice-to-text is on. Time
 * callbacks update the recorded duration. Completion builds a VideoBean from the settings,
 * duration and file size, and stores it in the media database unless the size limit ended the
 * recording. It then resets the time displays on the recorder's coroutine scope and destroys the
 * encoder.
 */
package com.valvolia.boya.main.activities

import android.widget.Toast
import com.valvolia.boya.main.R
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.common.base.Env
import com.valvolia.common.utils.LogUtil
import com.valvolia.opensdk.opengl.MediaEncoder
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoRecordListener(
    private val recorder: VideoRecorder,
    val videoPath: String,
    private val videoName: String
) : MediaEncoder.OnMediaInfoListener {

    override fun onMediaRecordStart() {
        recorder.isSaveVideo = true

        if (recorder.mVideoSetting.voiceToText == 1) {
            recorder.startDialog(videoPath)
            recorder.video_model.tv_asr_show.setValue(recorder.mVideoSetting.voiceToText == 1)
        }
    }

    override fun onMediaRecordComplete(is_limit: Boolean) {
        LogUtil.e("onMediaRecordComplete")
        val bean = VideoBean(
            videoName,
            videoPath,
            recorder.mVideoSetting.videoRecordDir,
            Env.COMPANY, Env.APP_NAME,
            recorder.mVideoSetting.videoSampleRateInHz,
            recorder.mVideoSetting.videoFormat,
            10 * 1000 * 1000,
            recorder.mVideoSetting.videoChannel,
            System.currentTimeMillis(),
            recorder.recordTime.toLong(),
            File(videoPath).length(),
            recorder.mVideoSetting.videoFileType,
            "",
            false
        )
        // A recording ended by the file size limit is neither inserted into the database nor saved
        // as the current video.
        if (!is_limit) {
            val insertVideo = MediaDBUtils.insertVideo(bean)
            bean.id = insertVideo.toInt()

            recorder.mVideoSetting.saveCurrentVideoBean(bean)
        }
        // These are cleared synchronously, before the UI work queued below.
        recorder.recordTime = 0
        recorder.isSaveVideo = false
        recorder.launch {

            // At the limit, the recorder's own stop runs first and a toast reports the 4g cap.
            if (is_limit) {
                recorder.stopRecord()
                Toast.makeText(
                    recorder.context,
                    recorder.getString(R.string.stop_recording_file_limit, "4g"),
                    Toast.LENGTH_SHORT
                ).show()
            }
            recorder.stopRecordVideo(is_limit, bean.videoPath!!)
            recorder.video_model.vf_rl_video_record_time_left.setValue(false)
            recorder.video_model.vf_rl_video_record_time_right.setValue(false)
            recorder.video_model.tv_asr_show_left.setValue(false)
            recorder.video_model.tv_asr_show_right.setValue(false)
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            // UTC keeps format(0) at 00:00:00, so every time label reads 00:00:00.0 instead of
            // showing the device zone's offset.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
            recorder.video_model.tv_video_record_time.setValue(simpleDateFormat.format(0) + ".0")
            recorder.video_model.vf_tv_video_record_time_left.setValue(
                simpleDateFormat.format(
                    0
                ) + ".0"
            )
            recorder.video_model.vf_tv_video_record_time_right.setValue(
                simpleDateFormat.format(
                    0
                ) + ".0"
            )
            recorder.updateAlbumBG()
        }


        // The encoder is released and dropped here, so a later recording needs a new one.
        recorder.mediaEncoder?.destroy()
        recorder.mediaEncoder = null
    }

    override fun onMediaTime(time: Int) {
        recorder.recordTime = time
    }
}
