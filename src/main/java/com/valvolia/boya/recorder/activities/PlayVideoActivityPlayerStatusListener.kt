/*
 * Relays player callbacks into PlayVideoActivity by writing its shared fields (state, interrupt,
 * positions) and launching coroutine blocks on it. State 200 is set by rePrepare, which also syncs
 * the seek bar's range, and 202 is set by onFinish. onPause and onFinish change these fields while
 * holding the activity's lock. onPcmNoData reapplies the audio route for the configured mic at
 * most once a second. While state is 200, it also records the position and hands a task to the
 * activity's single-thread executor.
 */
package com.valvolia.boya.recorder.activities

import android.util.Log
import android.view.Surface
import android.widget.SeekBar

import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.utils.AudioUtil
import com.calsabex.opensdk.listner.PlayerStatusListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayVideoActivityPlayerStatusListener(val activity: PlayVideoActivity) : PlayerStatusListener {

    override fun onSufaceCreated(surface: Surface?) {

    }

    override fun onPrepare() {
        activity.serviceBinder?.startPlay()
    }

    override fun onPcmData(data: ByteArray?, size: Int) {
    }

    override fun onPcmNoData() {
        val time = System.currentTimeMillis()
        // Throttle: if the last reroute was at t=5000, a callback at 5400 is skipped and one at
        // 6200 reroutes.
        if (time - activity.currentMIC_time > 1000) {
            activity.currentMIC_time = time
            activity.mAppConfig?.run {
                when (currentMIC) {
                    3 -> {
                        val audioUtil = AudioUtil.getInstance()
                        audioUtil.changeToBleHeadsetPlay()
                    }
                    1 -> {
                        val audioUtil = AudioUtil.getInstance()
                        audioUtil.changeToHeadsetMode()
                    }

                    2 -> {
                        val audioUtil = AudioUtil.getInstance()
                        audioUtil.changeToUsbMode()
                    }

                    else -> {
                        // currentMIC values other than 0 to 3 leave the audio route untouched.
                        if (currentMIC == 0) {
                            val audioUtil = AudioUtil.getInstance()
                            audioUtil.changeToSpeaker()
                        }
                    }
                }
            }
        }
        if (activity.state == 200) {
            activity.playerPosition = activity.playCurrentTime
            activity.pcm_millis = System.currentTimeMillis()
            // While the activity's executed flag is set, no further task is queued, so repeated
            // no-data callbacks don't pile up work.
            if (this.activity.executed) {
                return
            }
            this.activity.newSingleThreadExecutor.execute(pcmNoDataTask(this))
        }
    }

    override fun onPlayValumeDB(value: Int, pcmDB: Int, leftDB: Int, rightDB: Int) {

    }

    override fun onPause(isPause: Boolean) {
        // This takes the same lock as onFinish, so a pause and a finish can't interleave their
        // interrupt writes and launches.
        synchronized(this.activity.lock) {
            activity.interrupt = isPause
            activity.launch(block = onPauseSynchronizedBlock(isPause))
        }

    }

    override fun onFinish() {
        synchronized(this.activity.lock) {

            Log.d(PlayVideoActivity::class.java.simpleName, "onFinish: ")
            this.activity.interrupt = true
            this.activity.state = 202
            try {
                Thread.sleep(15)
            } catch (e: Exception) {

            }
            activity.launch(block = onFinishSynchronizedBlock(this))
            this@PlayVideoActivityPlayerStatusListener.activity.audioFocusManager?.releaseAudioFocus()
        }

    }

    override fun rePrepare() {
        activity.state = 200
        activity.interrupt = false
        activity.launch(block = rePrepareBlock(this))
        // The duration is read after the block is launched, and the seek bar's max is set to it
        // truncated to Int.
        activity.playerDuration = activity.playDurationTime
        this.activity.findViewById<SeekBar>(R.id.sb_video_play)?.max = activity.playerDuration.toInt()

    }

    override fun onLoad(requestedRetry: Boolean) {
    }

    override fun onFirstFrame() {

    }

    override fun onError(errORCode: Int, errorMsg: String?) {
        Log.d(PlayVideoActivity::class.java.simpleName, "onError: p1=$errorMsg")
        this.activity.interrupt = true
        this.activity.audioFocusManager?.releaseAudioFocus()
    }

    override fun onPlayFlush() {
        Log.d(PlayVideoActivity::class.java.simpleName, "onPlayFlush: ")
        this.activity.interrupt = true
        // Unlike the other callbacks' blocks, the flush block runs on the IO dispatcher.
        activity.launch(Dispatchers.IO, block = onPlayFlushBlock(this))
    }

}
