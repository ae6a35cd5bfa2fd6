/*
 * Listens to encoder callbacks for one recording whose name and path are fixed when the listener
 * is created. On start it sets the fragment's isSaveVideo flag. On each time tick it stores the
 * elapsed time and refreshes the display. On completion it builds a VideoBean, and unless the file
 * limit was hit it stores the video in the database, asks the media scanner to index it and saves
 * it as the current video. After that it resets the fragment's recording state and, in a
 * coroutine, stops the recording on a limit, tells MainActivity, hides the time panels and sets
 * every time label back to zero.
 */
package com.valvolia.boya.recorder.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.libraryjiayzsdk.beans.VideoBean
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.calsabex.opensdk.opengl.encodec.BaseMediaEncoder

import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlinx.coroutines.launch

class VideoRecorderListener( private val fragment:VideoFragment,private val videoName:String,private val videoPath:String): BaseMediaEncoder.OnMediaInfoListener {
    override fun onMediaRecordStart() {
        LogUtil.d("                                                                                        ")
        fragment.isSaveVideo = true
    }

    override fun onMediaRecordComplete(isLimit: Boolean) {
        LogUtil.e("onMediaRecordComplete")
        val info = VideoBean(
            videoName,
            videoPath,
            fragment.mVideoSetting.videoFileParent,
            "valvolia",
            "BoyaRecorder",
            fragment.mVideoSetting.videoSampleRateInHz,
            fragment.mVideoSetting.videoFormat,
            10000000,
            fragment.mVideoSetting.videoChannel,
            System.currentTimeMillis(),
            fragment.recordTime.toLong(),
            0,
            fragment.mVideoSetting.videoFileType,
            ""
        )
        val file = File(info.videoPath)
        // Replaces the videoFileParent passed to the constructor with the real parent directory of
        // videoPath.
        info.videoParant = file.parent
        // When isLimit is true, the bean is still passed to MainActivity but is not inserted,
        // scanned or saved as current.
        if(!isLimit){
            RecordDBUtils.insertVideo(fragment.mainActivity as Context, info)
            val uri = Uri.fromFile(File(videoPath))
            fragment.mainActivity?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            fragment.mVideoSetting.saveCurentVideoBean(info)
        }
        fragment.recordTime = 0
        fragment.isSaveVideo = false
        // Drops the encoder reference, so the next recording has to create a new one.
        fragment.valvoliaMediaEncodec = null
        // The UI work runs through fragment.launch, not directly in the encoder callback.
        fragment.launch {
            if(isLimit){
                // When the limit is hit, the fragment stops the recording and shows a toast with
                // the 4g size in the message.
                fragment.stopRecord()
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.stop_recording_file_limit, "4g"),
                    Toast.LENGTH_SHORT
                ).show()
            }
            fragment.mainActivity?.stopRecordVideo(isLimit, info.videoPath)
            val mll_video_time_left = fragment.requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
            mll_video_time_left.visibility = View.GONE
            val mll_video_time_right = fragment.requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
            mll_video_time_right.visibility = View.GONE
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            // Formatting epoch millisecond 0 in GMT gives "00:00:00"; with a local zone such as
            // GMT+8 it would give "08:00:00".
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
            fragment.mainActivity!!.findViewById<TextView>(R.id.tv_video_record_time)?.text = simpleDateFormat.format(0)
            fragment.requireView().findViewById<TextView>(R.id.vf_tv_video_record_time_left)?.text = simpleDateFormat.format(0)
            fragment.requireView().findViewById<TextView>(R.id.vf_tv_video_record_time_right)?.text = simpleDateFormat.format(0)
            fragment.updateAlbumBG()
        }
    }

    override fun onMediaTime(times: Int) {
        // Stored right away on the callback thread, so onMediaRecordComplete reads the latest
        // value before it resets it to 0.
        fragment.recordTime = times

        fragment.launch {
            fragment.updateVideoRecordTime(times)
        }
    }
}
