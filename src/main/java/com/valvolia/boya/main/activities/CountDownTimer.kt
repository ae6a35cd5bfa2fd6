/*
 * Waits one second, then feeds the recorder's timer flow to a CountDownCollector using this scope.
 */
package com.valvolia.boya.main.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.countDownTimer(recorder: VideoRecorder, isShow: Boolean) {

    delay(1000)
    recorder.timer().collect(CountDownCollector(recorder, isShow, this))

}
