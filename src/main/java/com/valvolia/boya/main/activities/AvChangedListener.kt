/*
 * Handles the audio/video toggle view for both recorder screens. Exactly one of activity or
 * recorder is set, chosen by which public constructor was used, and each callback branches on
 * whichever is non-null. The audio screen opens the video recorder only once VideoSetting reports
 * the camera manager destroyed. The video screen switches back to audio only when it is ready to
 * take a photo: it sets the media mode to audio, routes to the audio activity and finishes itself.
 * close restores the stored bitmap on the toggle view of the hosting screen.
 */
package com.valvolia.boya.main.activities

import android.graphics.Bitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.widgets.BgChangeAVView
import com.valvolia.common.utils.openByPath
import kotlinx.coroutines.launch

/**
 * 音视频切换视图的回调: on the audio recorder it opens the video recorder, on the video recorder
 * it goes back to the audio one.
 */
class AvChangedListener private constructor(
    private val activity: AudioRecordActivity?,
    private val recorder: VideoRecorder?,
    private val bitmap: Bitmap,
) : BgChangeAVView.OnAvChanged {

    /**
     * Used by the audio screen; videoBitmap is what close later puts back on its bgAv view.
     */
    constructor(activity: AudioRecordActivity, videoBitmap: Bitmap) : this(activity, null, videoBitmap)

    /**
     * Used by the video screen; audioBitmap is what close later puts back on its bgVv view.
     */
    constructor(recorder: VideoRecorder, audioBitmap: Bitmap) : this(null, recorder, audioBitmap)

    override fun change() {
        if (activity != null) {
            // While the camera manager is still alive the toggle does nothing, so a second camera
            // user is not opened over it.
            if (VideoSetting.isCameraView2ManagerDestroy) {
                activity.launch {
                    activity.openByPath("/main/VideoRecordActivity")
                    activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                }
            }
        }
        if (recorder != null) {
            recorder.launch {
                if (recorder.readyToTakePhoto) {
                    // The mode is set before navigating so the audio screen starts in audio mode;
                    // mediaConfig may be null, in which case the mode is left as it was.
                    recorder.mediaConfig?.setMediaMode(MediaConfig.mediamode_audio)
                    ARouter.getInstance().build("/main/AudioRecordActivity")
                        .navigation()
                    recorder.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                    // Finishing the video screen keeps only the audio screen on the stack after
                    // the switch.
                    recorder.finish()
                }
            }
        }
    }

    /**
     * Intentionally empty: this listener ignores mode reports and acts only on change and click.
     */
    override fun isAudio(isAudio: Boolean) {
    }

    /**
     * Same steps as change, so a tap and a toggle change lead to the same switch.
     */
    override fun click() {
        if (activity != null) {
            if (VideoSetting.isCameraView2ManagerDestroy) {
                activity.launch {
                    activity.openByPath("/main/VideoRecordActivity")
                    activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                }
            }
        }
        if (recorder != null) {
            recorder.launch {
                if (recorder.readyToTakePhoto) {
                    recorder.mediaConfig?.setMediaMode(MediaConfig.mediamode_audio)
                    ARouter.getInstance().build("/main/AudioRecordActivity")
                        .navigation()
                    recorder.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                    recorder.finish()
                }
            }
        }
    }

    override fun close() {
        // Safe calls make this a no-op for whichever screen was not given.
        activity?.binding?.bgAv?.setAudioBitmap(bitmap)
        recorder?.binding?.bgVv?.setAudioBitmap(bitmap)
    }
}
