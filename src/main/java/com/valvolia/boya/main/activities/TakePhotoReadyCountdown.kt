/*
 * Runs the photo countdown: after one second it collects the recorder's timer ticks and handles
 * each on the main thread. A tick of -1 or a paused recorder hides the digits, stops recording and
 * marks the recorder ready again; a multiple of ten shows the digit, and at zero it takes the
 * photo.
 */
package com.valvolia.boya.main.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 拍照倒计时
 */
suspend fun CoroutineScope.takePhotoReadyCountdown(recorder: VideoRecorder) {
    delay(1000)
    recorder.timer().collect {
        launch(Dispatchers.Main) {
            // 如果暂停了就不要继续拍照了
            if (it == -1 || recorder.isPause()) {
                recorder.setStopRecordWhenCountDown(true)
                recorder.stopRecord()
                recorder.binding.ivUnit.visibility = View.GONE
                recorder.binding.ivDecade.visibility = View.GONE
                recorder.readyToTakePhoto = true
                recorder.countDownRunning = false
            } else if (it % 10 == 0) {
                recorder.binding.ivUnit.visibility = View.VISIBLE
                recorder.binding.ivDecade.visibility = View.VISIBLE
                // Tick 30 shows 3; ticks between multiples of ten change nothing.
                recorder.showBigNumber(it / 10)
                if (it == 0) {
                    launch {
                        delay(100)
                        recorder.startTakePhoto()
                    }   // 延迟100毫秒后拍照
                    recorder.countDownRunning = false
                }
            }
        }
    }
}
