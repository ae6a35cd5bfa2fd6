/*
 * Runs the pre-record countdown: each value from timer() launches a main-thread coroutine. On -1,
 * or when the activity is paused, it stops recording, shows the list and hides both digit images.
 * On each multiple of ten it shows the digit images, and at zero it starts the recorder. Both end
 * cases clear countDownRunning.
 */
package com.valvolia.boya.recorder.fragments

import android.view.View
import android.widget.ImageView
import com.valvolia.boya.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun VideoFragment.countDown(mainScope: CoroutineScope, use_teleprompter: Boolean) {
    timer().collect {
        mainScope.launch(Dispatchers.Main) {
            if (it == -1 || mainActivity?.is_pause()!!) {
                stopRecord()
                mainActivity?.showList()

                requireView().findViewById<ImageView>(R.id.iv_unit).apply {
                    this.visibility = View.GONE
                }
                requireView().findViewById<ImageView>(R.id.iv_decade).apply {
                    this.visibility = View.GONE
                }
                countDownRunning = false
            } else if (it %10 == 0){
                requireView().findViewById<ImageView>(R.id.iv_unit)?.apply {
                    this.visibility = View.VISIBLE
                }
                requireView().findViewById<ImageView>(R.id.iv_decade)?.apply {
                    this.visibility = View.VISIBLE
                }

                showBigNumber(it/10 )
                // The count has reached zero: start the actual recording
                if (it == 0) {
                    startVideoRecorder(use_teleprompter)
                    countDownRunning = false
                }
            }
        }
    }
}
