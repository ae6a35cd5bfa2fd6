/*
 * Drives the hitchcock zoom control. While the user drags, it only updates the zoom label, and it
 * remembers the start position on touch. On release it hides the seek bar, focuses at the view
 * centre and animates the camera zoom from the start to the release position on a background
 * coroutine. Visibility is restored when the animation ends or when is_hitchcock_running is
 * cleared.
 */
package com.valvolia.boya.main.activities

import android.util.Log
import android.widget.SeekBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class VideoRecorderSeekBarListener(private val recorder: VideoRecorder):
    SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress p maps to zoom 100+2p, shown in hundredths, so p=37 gives 174 and the label
        // X1.74.
        var zoom= 100+progress*2
        var text=  "${zoom/100}."+"${zoom%100/10}"+"${zoom%100%10}"
        recorder.video_model.tv_hitchcock_text.postValue("X"+text)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        recorder.hitchcock_progress = seekBar!!.progress
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        var progress = seekBar!!.progress
        recorder.video_model.tv_hitchcock_show.value = true
        recorder.video_model.seekbar_hitchcock.value = false
        recorder.cameraView2Manager.setFocusMeter(
            recorder.width / 2.0f, recorder.height / 2.0f)
        Log.e(
            "VideoRecord",
            "onStopTrackingTouch: width/2.0f=" + recorder.width / 2.0f
        )
        Log.e(
            "VideoRecord",
            "onStopTrackingTouch: height/2.0f=" + recorder.height / 2.0f
        )
        recorder.launch(Dispatchers.IO) {
            // Steps the zoom from the start progress to the released one, every 10 ms
            var progress1 = progress
            var dis = abs(progress1 - recorder.hitchcock_progress)
            recorder.is_hitchcock_running = true
            var index = 0
            // Runs dis+50 iterations: the first dis steps interpolate and the remaining 50 only
            // wait, about 500 ms.
            while (recorder.is_hitchcock_running &&  index<dis+50) {
                index++
                if (index<dis+1){
                    // Linear step: with start 10, release 30 and index 5 it gives 10+20*5/20=15.
                    // When dis is 0 this branch never runs, so there is no division by zero.
                    var zoomTemp = recorder.hitchcock_progress + ((progress1 - recorder.hitchcock_progress)*index*1.0f/dis).toInt()
                    var zoom= 100+ zoomTemp*2
                    var text=  "${zoom/100}."+"${zoom%100/10}"+"${zoom%100%10}"
                    recorder.video_model.tv_hitchcock_text.postValue("X"+text)
                    // A zoom of 100 maps to 0, and each further 200 adds maxZoom, so 174 gives
                    // 0.37*maxZoom.
                    var zoomValue = (zoom-100)*recorder.cameraView2Manager.maxZoom/200.0f
                    if (zoomValue!=recorder.cameraView2Manager.cameraZoom){
                        recorder.cameraView2Manager.cameraZoom = zoomValue
                    }
                }
                delay(10)
            }
            // postValue is used here because this coroutine runs on Dispatchers.IO, not the main
            // thread.
            recorder.video_model.seekbar_hitchcock.postValue(true)
            recorder.video_model.tv_hitchcock_show.postValue(false)
        }
    }
}
