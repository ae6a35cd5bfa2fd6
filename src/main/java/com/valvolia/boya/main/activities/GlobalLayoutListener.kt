/*
 * On every global layout pass, launches a coroutine in the recorder's scope that reapplies its
 * current frame ratio through uiChanged.
 */
package com.valvolia.boya.main.activities

import android.view.ViewTreeObserver
import kotlinx.coroutines.launch

internal class GlobalLayoutListener(private val recorder: VideoRecorder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        recorder.launch {
            recorder.uiChanged(recorder.currentFrameRatio)
        }

    }

}
