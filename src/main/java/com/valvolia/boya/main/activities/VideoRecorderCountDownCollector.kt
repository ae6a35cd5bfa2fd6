/*
 * Receives countdown ticks and drives the recorder's UI on the main dispatcher. A tick of -1, or
 * any tick while the recorder is paused, cancels the countdown: recording stops and the digit
 * images are hidden. Every tick divisible by 10 shows value / 10 as the big number. Tick 0 also
 * switches the record buttons, starts the animation and launches the actual recording.
 */
package com.valvolia.boya.main.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoRecorderCountDownCollector(
    private val countDown: VideoRecorderCountDownLambda,
    private val scope: CoroutineScope
) : FlowCollector<Int> {
    /**
     * Returns as soon as the coroutine is launched, so the flow does not wait for the UI work.
     */
    override suspend fun emit(value: Int) {
        scope.launch(Dispatchers.Main) {
            val recorder = countDown.recorder
            if (value == -1 || recorder.isPause()) {
                recorder.setStopRecordWhenCountDown(true)
                recorder.stopRecord()
                recorder.binding.ivUnit.visibility = View.GONE
                recorder.binding.ivDecade.visibility = View.GONE
                recorder.countDownRunning = false
            } else {
                if (value % 10 == 0) {
                    recorder.binding.ivUnit.visibility = View.VISIBLE
                    recorder.binding.ivDecade.visibility = View.VISIBLE
                    // For example, tick 30 shows 3, and ticks 31 to 39 change nothing.
                    recorder.showBigNumber(value / 10)
                    if (value == 0) {
                        recorder.video_model.iv_video_record.value = false
                        recorder.video_model.iv_video_record_stop.value = true
                        recorder.binding.rvAnimation.startAnimation()
                        recorder.video_model.rv_animation.value = true
                        // Runs as a child coroutine so the flash delay does not block, and
                        // countDownRunning is cleared before it finishes.
                        launch {
                            if (recorder.mAppConfig!!.getFlashLight() != 0) {
                                recorder.updateFlashLight(true)
                                delay(500)
                            }
                            recorder.startVideoRecorder(countDown.useTeleprompter)
                        }
                        recorder.countDownRunning = false
                    }
                }
            }
        }

    }
}
