/*
 * Receives recording callbacks and forwards them to the recorder. Elapsed time goes to the
 * on-screen timer. Each audio buffer is split and handed to the recorder, and its arrival drives a
 * periodic recording check. The level, restart and start/pause/stop callbacks do nothing here.
 */
package com.valvolia.boya.main.activities

import com.valvolia.boya.media.model.RecordInfo
import com.valvolia.common.utils.splitBytes

import kotlinx.coroutines.launch

class VideoRecorderRecordInfo(private val recorder: VideoRecorder): RecordInfo {
    override fun updateRecordTime(time: Long) {
        recorder.launch {
            // Updates the time only while the stop-button flag is true; a null flag throws.
            if (recorder.video_model.iv_video_record_stop.value!!){
                recorder.updateVideoRecordTime(time)
            }
        }

    }

    override fun updateRecordOutData(buffer: ByteArray?) {
        if (buffer != null) {
            recorder.mBytes = splitBytes(buffer, 640)
            recorder.byteChanged = true
            recorder.index = 0
        }
        recorder.putPCM(buffer)
        var currentTime = System.currentTimeMillis()
        // Runs the check at most once per 2000 ms, measured across buffer callbacks.
        if (currentTime - recorder.lastTime > 2000) {
            recorder.checkVideoRecord()
            recorder.lastTime = currentTime
        }
    }

    override fun updateTimeRulerDB(
        stereo: Boolean,
        db: Int,
        left_db: Int,
        right_db: Int,
        midle_db_math: Double
    ) {

    }

    override fun onOpenslRestart() {

    }

    override fun start() {
    }

    override fun pause() {
    }

    override fun stop() {
    }


}
