/*
 * Suspends for 12 ms, then clears the interrupt flag that PcmNoDataRunnable polls.
 */
package com.valvolia.boya.recorder.activities

import kotlinx.coroutines.delay

/** 延迟后清除中断标志，允许播放循环继续。 */
suspend fun PlayVideoActivity.resumeAfterFlush() {
    delay(12)
    interrupt = false
}
