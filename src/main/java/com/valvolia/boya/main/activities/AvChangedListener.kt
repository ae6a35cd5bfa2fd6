package com.valvolia.boya.main.activities

import android.graphics.Bitmap
import com.valvolia.boya.main.R
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.widgets.BgChangeAVView
import com.valvolia.common.utils.openByPath
import kotlinx.coroutines.launch

/**
 * 音视频切换视图的回调
 */
class AvChangedListener constructor(
    private val activity: AudioRecordActivity,
    private val videoBitmap: Bitmap,
) : BgChangeAVView.OnAvChanged {

    override fun change() {
        // The switch only happens while this flag is true. Otherwise the callback does nothing.
        if (VideoSetting.isCameraView2ManagerDestroy) {
            activity.launch {
                openByPath(activity, "/main/VideoRecordActivity")
                // Must follow the start call so the fade applies to that transition.
                activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
    }

    override fun isAudio(isAudio: Boolean) {
    }

    override fun click() {
        // Same rule as change(): a click is ignored unless the flag is true.
        if (VideoSetting.isCameraView2ManagerDestroy) {
            activity.launch {
                openByPath(activity, "/main/VideoRecordActivity")
                activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
    }

    override fun close() {
        // Puts the stored bitmap back on the background view.
        activity.binding.bgAv.setAudioBitmap(videoBitmap)
    }
}
