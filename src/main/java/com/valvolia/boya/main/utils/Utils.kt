/*
 * Gets a media duration by probing the file with FFmpegCmd, returning the first stream's duration
 * and 0.0 when probing fails or there are no streams.
 */
package com.valvolia.boya.main.utils

import android.util.Log
import com.valvolia.opensdk.cmd.FFmpegCmd

private const val TAG = "BlurUtils"

fun getMediaDuration(mediaPath:String):Double{
    return try {
         val mediaInformation = FFmpegCmd.probeStreams(mediaPath)
         mediaInformation.streams.forEach {
             Log.e(TAG, "getMediaDuration: "+it.codec_type, )
         }
        var duration = mediaInformation.streams[0].duration
         duration
    } catch (e: Exception) {
        0.0
    }
}
fun getMediaDurationMS(mediaPath:String):Long{
    val duration = getMediaDuration(mediaPath)
    // Scales to milliseconds and truncates, e.g. 12.3456 becomes 12345.
    return (duration*1000).toLong()
}
