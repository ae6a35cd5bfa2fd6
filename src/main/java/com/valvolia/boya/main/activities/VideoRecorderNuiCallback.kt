/*
 * Connects speech transcriber callbacks to the recorder: recognized text is posted to the tv_asr
 * value on the main dispatcher, and audio requests are served from the recorder's cached chunk
 * array. Both paths read and change shared recorder state (start_record, index, byteChanged)
 * instead of keeping their own.
 */
package com.valvolia.boya.main.activities

import android.text.TextUtils
import android.util.Log
import com.alibaba.idst.nui.Constants
import com.valvolia.boya.subtitle.srt.SpeechTranscriber
import com.valvolia.common.utils.isApkInDebug
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoRecorderNuiCallback(private val recorder: VideoRecorder) :
    SpeechTranscriber.INuiCallback {

    override fun onNuiEventCallback(resultCode: Int, result: String?) {
        if (isApkInDebug())
            Log.e("TAG", "-result-$result -- resultCode $resultCode")
        recorder.launch(Dispatchers.Main) {
            if (result != null) {
                // Results that arrive while start_record is false are dropped.
                if (!recorder.start_record) return@launch
                if (TextUtils.isEmpty(result)) {
                    // An empty result is written after 200 ms; a non-empty one is written at once.
                    launch {
                        delay(200)
                        recorder.video_model.tv_asr.value = result
                    }
                } else {
                    recorder.video_model.tv_asr.value = result
                    launch {
                        delay(1500)
                        // Clears the caption after 1.5 s only if no different result replaced it;
                        // for example, "hi" then "hello" within 1.5 s leaves "hello" showing.
                        if (result == recorder.video_model.tv_asr.value)
                            recorder.video_model.tv_asr.value = ""
                    }

                }
            }
        }
    }

    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {

    }

    // Feeds the cached audio chunks one at a time while new data is pending
    override fun onNuiNeedAudioData(bytes: ByteArray, len: Int): Int {
        var count = 0
        if (recorder.mBytes != null) {
            if (recorder.byteChanged && recorder.index < recorder.mBytes!!.size) {
                val byteArrayInputStream = ByteArrayInputStream(recorder.mBytes!![recorder.index])
                // At most len bytes of the chunk are copied, and index advances regardless, so any
                // bytes past len are not offered on the next call.
                count = byteArrayInputStream.read(bytes, 0, len)
                recorder.index++
                Log.e("AudioRecorder", "onNuiNeedAudioData: ----------------")
            } else {
                // Once index reaches the end or byteChanged is false, the flag is reset and 0 is
                // returned.
                recorder.byteChanged = false
            }
        }

        Log.e("AudioRecorder", "onNuiNeedAudioData: : $count ")
        return count
    }
}
