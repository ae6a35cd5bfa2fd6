/*
 * Exits the app: after a 500 ms suspend it clears activities, then a separate thread kills this
 * process 200 ms later, after run has returned.
 */
package com.valvolia.boya.recorder.activities

import android.os.Process
import com.valvolia.boya.recorder.base.App
import kotlinx.coroutines.delay

class KillProcessTask {
    suspend fun run() {
        delay(500)
        App.clearActivities()
        Thread {
            try {
                Thread.sleep(200)
            } catch (e: Exception) {
            }
            Process.killProcess(Process.myPid())
        }.start()
    }
}
