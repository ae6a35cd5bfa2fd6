/*
 * Checks free storage before starting a recording. Below 140 MiB it shows an insufficient-space
 * toast; otherwise it calls startRecord with the teleprompter flag. Both branches run on the main
 * dispatcher.
 */
package com.valvolia.boya.main.activities

import android.widget.Toast
import com.valvolia.boya.main.R
import com.valvolia.common.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun VideoRecorder.checkVideoRecordAndStart(scope: CoroutineScope, useTeleprompter: Boolean) {
    // Read before launching, on the caller's thread.
    val sdCardAvailSize = Utils.getSDCardAvailSize()
    scope.launch(Dispatchers.Main) {
        // 140 MiB
        if (sdCardAvailSize < 146800640L) {
            Toast.makeText(
                this@checkVideoRecordAndStart,
                getString(R.string.stop_recording_video_insufficient, "150M"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            startRecord(useTeleprompter)
        }
    }
}
