/*
 * Shows toasts through one shared instance that remembers the last text and when it was shown. A
 * repeat of the same text is dropped while that earlier toast is still recent.
 */
package com.valvolia.common.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

class ContinueToast private constructor() {

    private var last_str: String = ""
    private var last_time: Long = 0


    companion object {
        @get:JvmName("instance")
        val instance: ContinueToast = SingletonHolder.holder

        fun getInstance(): ContinueToast = instance
    }

    private object SingletonHolder {
        val holder = ContinueToast()
    }

    // Skips a toast repeating the last text within a window that grows with the toast length
    fun show(context: Context, str: String, length: Int) {
        val now_time = System.currentTimeMillis()
        // With a length of 0 (Toast.LENGTH_SHORT) the window is 800*1*3 = 2400 ms, and with 1
        // (LENGTH_LONG) it is 4800 ms. An empty text is never skipped.
        if (!TextUtils.isEmpty(str) && str.equals(last_str) && now_time - last_time < 800 * (length + 1) * 3) {
            return
        }
        last_str = str
        last_time = now_time
        Toast.makeText(context, str, length).show()
    }
}
