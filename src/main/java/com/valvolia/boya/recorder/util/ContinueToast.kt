/*
 * One shared instance remembers the last text shown and when it was shown, and drops a repeat of
 * that text inside a time window, while new text shows at once.
 */
package com.valvolia.boya.recorder.util

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

class ContinueToast private constructor() {
    private var lastTime: Long = 0
    private var lastStr: String = ""

    companion object {
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = ContinueToast()
    }

    fun show(context: Context, str: String, duar: Int) {
        val tempTime = System.currentTimeMillis()
        // Skip the same message while the previous toast is still within its display window
        if (!TextUtils.isEmpty(str) and (str == lastStr) && tempTime - lastTime < (duar + 1) * 3 * 800L) {
            return
        }
        lastTime = tempTime
        lastStr = str
        Toast.makeText(context, str, duar).show()
    }
}
