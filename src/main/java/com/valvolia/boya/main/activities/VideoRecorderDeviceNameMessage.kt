/*
 * Builds the log line for a device name only when it is invoked.
 */
package com.valvolia.boya.main.activities

class VideoRecorderDeviceNameMessage(private val deviceName: String): () -> String{
    override fun invoke(): String {
        return "deviceName: $deviceName"
    }
}
