package com.valvolia.boya.main.utils

/**
 * Debounces clicks with timestamps. isNotFastClick passes after 1000 ms and always records the
 * time. isNotFastClickNoAdd passes after 500 ms and records the time only on success.
 * isNotFastClickNoAddLong uses its own timestamp and a 2000 ms gap. The first two share
 * lastClickTime, so either call affects the other.
 */
object FastClickUtils {
    private var lastClickTime: Long = 0

    var lastClickTime1: Long = 0

    private const val MIN_CLICK_DELAY_TIME = 1000
    private const val MIN_CLICK_DELAY_TIME_1 = 500

    val isNotFastClick: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val flag: Boolean
            // Every read updates the timestamp, even when rejected, so taps every 600 ms keep
            // failing.
            flag = currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME.toLong()
            lastClickTime = currentTime
            return flag
        }

      fun isNotFastClickNoAdd(): Boolean {
        val currentTime = System.currentTimeMillis()
        var flag = false
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME_1.toLong()) {
            flag = true
            lastClickTime = currentTime
        }
        return flag
    }

    fun isNotFastClickNoAddLong(): Boolean {
            val currentTime = System.currentTimeMillis()
            var flag = false
            // 500 × 4 = 2000 ms.
            if (currentTime - lastClickTime1 >= MIN_CLICK_DELAY_TIME_1.toLong() * 4) {
                flag = true
                lastClickTime1 = currentTime
            }
            return flag
        }

}
