/*
 * Starts recording only when the SD card has enough free space, and otherwise shows a short toast;
 * both outcomes run on the main dispatcher.
 */
package com.valvolia.boya.recorder.fragments

import android.widget.Toast
import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun VideoFragment.checkVideoRecordTask(
    mainScope: CoroutineScope,
    useTeleprompter: Boolean
) {
    val sdCardAvailSize = Utils.getSDCardAvailSize()
    mainScope.launch(Dispatchers.Main) {
        // The limit is 140 × 1024 × 1024 bytes, and the free space is read once before the
        // coroutine launches.
        if (sdCardAvailSize < 140 * 1024 * 1024) {
            Toast.makeText(
                context,
                getString(R.string.stop_recording_video_insufficient, "150M"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            startRecord(useTeleprompter)
        }
    }
}
