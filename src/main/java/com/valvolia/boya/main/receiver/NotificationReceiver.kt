/*
 * Handles two notification actions. A click opens the audio record screen through ARouter as a new
 * task. An exit action opens the same screen with a bundle flag, then cancels the service's
 * notification by its id. Any other action is ignored.
 */
package com.valvolia.boya.main.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.media.services.DevListenerService

class NotificationReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "NotificationReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "boya_notification_clicked_" -> {
                //打开APP
                ARouter.getInstance().build("/main/AudioRecordActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                Log.d(TAG,"onReceive: app_clicked_")
            }
            "boya_notification_exit_" -> {
                //退出APP
                val bundleIntArray = Bundle()
                // Marks this launch as an exit; the bundle travels under the "bundle" key.
                bundleIntArray.putBoolean("boya_notification_exit_",true)
                ARouter.getInstance().build("/main/AudioRecordActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withBundle("bundle",bundleIntArray).navigation()

                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(DevListenerService.NOTIFICATION)
                manager.cancel(DevListenerService.NOTIFICATION)
            }
        }
    }
}
