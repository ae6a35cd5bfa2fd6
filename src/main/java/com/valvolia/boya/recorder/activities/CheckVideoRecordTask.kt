/*
 * Checks free storage and, below the threshold, shows a toast on the main dispatcher and posts a
 * stop-record String event.
 */
package com.valvolia.boya.recorder.activities

import android.widget.Toast
import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CheckVideoRecordTask(private val activity: MainActivity) {

    fun run(scope: CoroutineScope) {
        // Stop recording when less than 150 MB of storage is left
        if (Utils.getSDCardAvailSize() < 3 * 50 * 1024 * 1024L) {
            scope.launch(Dispatchers.Main) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.stop_recording_video_insufficient, "150M"),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Posted at once on the caller's thread, without waiting for the launched toast.
            EventBus.getDefault().post("MSG_STOP_RECORD")
        }
    }
}
