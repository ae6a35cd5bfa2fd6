/*
 * Runs while recording: if free storage drops below 150M it shows a toast on the main thread and
 * posts a stop message on the EventBus for whoever ends the recording.
 */
package com.valvolia.boya.main.activities

import android.widget.Toast
import com.valvolia.boya.media.R
import com.valvolia.common.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 检查空间是否小于150M，是的话自动关闭录音
 */
fun CoroutineScope.checkAudioSDCardSize(activity: AudioRecordActivity) {
    val availSize = Utils.getSDCardAvailSize()
    // 157286400 bytes is 150 × 1024 × 1024.
    if (availSize < 157286400L) {
        //小于150M，需要结束音频
        launch(Dispatchers.Main) {
            Toast.makeText(
                activity.context,
                activity.getString(R.string.stop_recording_audio_insufficient, "150M"),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Posted from the calling thread right away, without waiting for the toast.
        EventBus.getDefault().post("MSG_STOP_RECORD")
    }
}
