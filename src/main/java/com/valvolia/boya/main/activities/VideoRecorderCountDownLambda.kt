package com.valvolia.boya.main.activities

import kotlinx.coroutines.CoroutineScope

/**
 * The recording countdown, run as a coroutine body: VideoRecorder.startRecord launches it, and
 * VideoRecorderCountDownCollector reads the recorder and the teleprompter choice from it.
 */
class VideoRecorderCountDownLambda(val recorder: VideoRecorder, val useTeleprompter: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.countDownTimer(recorder, useTeleprompter)
    }
}

/**
 * The collector countDownTimer uses: the countdown collector of a recording that uses the
 * teleprompter when isShow.
 */
@Suppress("FunctionName")
internal fun CountDownCollector(recorder: VideoRecorder, isShow: Boolean, scope: CoroutineScope) =
    VideoRecorderCountDownCollector(VideoRecorderCountDownLambda(recorder, isShow), scope)
