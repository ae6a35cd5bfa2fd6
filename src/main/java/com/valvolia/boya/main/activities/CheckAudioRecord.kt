/*
 * Runs before an audio recording starts: it reads free storage, then on the main thread either
 * shows an out-of-space toast or calls startRecordAudio.
 */
package com.valvolia.boya.main.activities

import android.widget.Toast
import com.valvolia.boya.main.R
import com.valvolia.common.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 检查空间是否小于140M，是的话提示不足弹窗
 */
fun CoroutineScope.checkAudioRecord(activity: AudioRecordActivity) {
    // Free space is read on the caller's coroutine context, before switching to Main.
    val sdCardAvailSize = Utils.getSDCardAvailSize()
    launch(Dispatchers.Main) {
        // 146800640 bytes is 140 × 1024 × 1024, the 140M limit; exactly 140M is enough to start.
        if (sdCardAvailSize < 146800640L) {
            //小于140M
            Toast.makeText(
                activity.context,
                activity.getString(R.string.stop_recording_audio_insufficient, "150M"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            activity.startRecordAudio()
        }
    }
}
