package com.valvolia.boya.main.activities

import android.graphics.Bitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.BgChangeAVView
import kotlinx.coroutines.launch

/**
 * change and click act only once readyToTakePhoto is true. Both then switch to audio mode, open
 * the audio recorder screen and finish this one.
 */
class AvChangedListener(
    private val recorder: VideoRecorder,
    private val audioBitmap: Bitmap
) : BgChangeAVView.OnAvChanged {
    override fun change() {
        recorder.launch {
            if (recorder.readyToTakePhoto) {
                recorder.mediaConfig?.setMediaMode(1)
                ARouter.getInstance().build("/main/AudioRecordActivity")
                    .navigation()
                // Called after navigation starts so the new transition animation replaces the
                // default one.
                recorder.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                recorder.finish()
            }
        }
    }

    override fun click() {
        recorder.launch {
            if (recorder.readyToTakePhoto) {
                recorder.mediaConfig?.setMediaMode(1)
                ARouter.getInstance().build("/main/AudioRecordActivity")
                    .navigation()
                recorder.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                recorder.finish()
            }
        }
    }

    override fun isAudio(isAudio: Boolean) {
    }

    override fun close() {
        recorder.binding.bgVv.setAudioBitmap(audioBitmap)
    }
}
