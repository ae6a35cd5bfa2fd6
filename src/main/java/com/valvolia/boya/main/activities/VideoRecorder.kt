package com.valvolia.boya.main.activities

import android.os.Handler
import android.os.Looper
import android.os.Message

import org.greenrobot.eventbus.EventBus

/**
 * Each message is posted unchanged to the default EventBus, on the main thread.
 */
val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        EventBus.getDefault().post(msg)
    }
}
