/*
 * Checks free storage during recording: when it drops under 150 MiB, it shows a toast on the main
 * dispatcher and posts a stop message on the default EventBus.
 */
package com.valvolia.boya.main.activities

import android.widget.Toast
import com.valvolia.boya.media.R
import com.valvolia.common.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

fun VideoRecorder.checkVideoRecordStorage(scope: CoroutineScope) {
    // 150 MiB
    if (Utils.getSDCardAvailSize() < 157286400L) {
        scope.launch(Dispatchers.Main) {
            Toast.makeText(
                this@checkVideoRecordStorage,
                getString(R.string.stop_recording_video_insufficient, "150M"),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Posted at once, without waiting for the toast coroutine.
        EventBus.getDefault().post("MSG_STOP_RECORD")
    }
}
