/*
 * After four seconds, hides the brightness seek bar and clears bright_changed.
 */
package com.valvolia.boya.recorder.fragments

import android.view.View
import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.views.VerticalSeekBar
import kotlinx.coroutines.delay

private suspend fun VideoFragment.hideBrightBarLater() {
    // Waits 4000 ms; if the caller's coroutine is cancelled during the wait, the hide never runs.
    delay(4000)
    requireView().findViewById<VerticalSeekBar>(R.id.bright_bar).apply {
        this.visibility = View.GONE
    }
    bright_changed = false
}
