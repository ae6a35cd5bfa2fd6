/*
 * Shows a short toast with the stop-recording file-limit text, formatted with a fixed argument.
 */
package com.valvolia.boya.recorder.activities

import android.widget.Toast
import com.valvolia.boya.recorder.R

fun MainActivity.showFileLimitToast() {
    Toast.makeText(
        this, getString(R.string.stop_recording_file_limit, "4g"), Toast.LENGTH_SHORT)
        .show()
}
