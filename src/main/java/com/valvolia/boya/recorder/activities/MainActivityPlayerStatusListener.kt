/*
 * Receives player callbacks for MainActivity and keeps the visible playback time moving. It
 * estimates the position from wall-clock time in a background loop, which onPcmNoData starts when
 * state is 200. The loop talks to the other callbacks only through fields on the activity.
 * interrupt stops it, executed marks it as running, and play_cur, playerPosition, pcm_millis and
 * back_cur_flag carry the shown time and its anchor. Pause, flush, finish and error stop the loop
 * by setting interrupt. rePrepare, onPause and onFinish change state under activity.lock and push
 * view updates through activity.launch.
 */
package com.valvolia.boya.recorder.activities

import android.util.Log
import android.view.Surface
import com.valvolia.libraryjiayzsdk.utils.AudioUtil
import com.calsabex.opensdk.listner.PlayerStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityPlayerStatusListener(private val activity: MainActivity) : PlayerStatusListener {
    override fun onPcmData(pcm: ByteArray, size: Int) {

    }

    /**
     * Besides driving the time loop, this throttles output-route switching to at most once per
     * 1000 ms. currentMIC values 0 to 3 each pick one AudioUtil call, and any other value leaves
     * the route as it is.
     */
    override fun onPcmNoData() {
        val time = System.currentTimeMillis()
        // Example: if the last switch was at 5000 ms, a call at 5800 skips it and a call at 6001
        // switches again and stores 6001.
        if (time - activity.currentMIC_time > 1000) {
            activity.currentMIC_time = time
            val config = activity.mAppConfig
            if (config != null) {
                val currentMIC = config.currentMIC
                if (currentMIC == 3) {
                    AudioUtil.getInstance().changeToBleHeadsetPlay()
                } else if (currentMIC == 1) {
                    AudioUtil.getInstance().changeToHeadsetMode()
                } else if (currentMIC == 2) {
                    AudioUtil.getInstance().changeToUsbMode()
                } else if (currentMIC == 0) {
                    AudioUtil.getInstance().changeToSpeaker()
                }
            }
        }
        // With no binder, setting interrupt stops any running loop, and returning early keeps a
        // new loop from starting.
        if (activity.meidaBinder == null) {
            activity.interrupt = true
            return
        }
        // Each call here re-anchors the estimate: the real position read now, paired with the
        // current wall-clock time.
        if (activity.state == 200) {
            activity.playerPosition = activity.getPlayCurrentTime()
            activity.pcm_millis = System.currentTimeMillis()
            // Once a loop has set executed, later calls only refresh the anchor that the running
            // loop reads.
            if (activity.executed) return
            // Estimates the play position from elapsed time and pushes it to the visible fragment
            activity.newSingleThreadExecutor.execute {
                activity.executed = true
                // Ticks roughly every 10 ms until interrupt is set; an interrupted sleep also ends
                // the loop.
                while (!activity.interrupt) {
                    try {
                        Thread.sleep(10)
                    } catch (e: Exception) {
                        break
                    }
                    val listFragment = activity.listFragment
                    if (listFragment != null && !listFragment.isHidden) {
                        // Estimate = time since anchor + anchored position; e.g. anchor 3000 ms
                        // taken at pcm_millis 10000, now 10250, gives 3250.
                        val currentTime =
                            System.currentTimeMillis() - activity.pcm_millis + activity.playerPosition
                        // If the estimate is not ahead of what was already shown, the displayed
                        // time is nudged forward 3 ms instead, so it never goes backward. For
                        // example, play_cur 3250 with estimate 3240 shows 3253. back_cur_flag
                        // forces a fresh read of the real position and a new anchor instead.
                        if (currentTime <= activity.play_cur || activity.back_cur_flag) {
                            if (activity.back_cur_flag) {
                                activity.back_cur_flag = false
                                activity.playerPosition = activity.getPlayCurrentTime()
                                activity.pcm_millis = System.currentTimeMillis()
                                activity.handler.post {
                                    listFragment.updateTimeInfoBean(
                                        activity.playerPosition,
                                        activity.playerDuration
                                    )
                                }
                                activity.play_cur = activity.playerPosition
                            } else if (activity.play_cur < activity.playerDuration) {
                                activity.play_cur += 3
                                // Copied so the posted runnable shows this tick's value, not one
                                // that later ticks have incremented.
                                val shownCur = activity.play_cur
                                activity.handler.post {
                                    listFragment.updateTimeInfoBean(
                                        shownCur,
                                        activity.playerDuration
                                    )
                                }
                            } else {
                                // Reaching the duration ends the loop.
                                activity.interrupt = true
                            }
                        } else if (activity.play_cur < activity.playerDuration) {
                            activity.handler.post {
                                listFragment.updateTimeInfoBean(
                                    currentTime,
                                    activity.playerDuration
                                )
                            }
                            // play_cur records the last shown time, which the next tick compares
                            // against.
                            activity.play_cur = currentTime
                        } else {
                            activity.interrupt = true
                        }
                    }
                    // Same logic for the audio-play fragment. It shares play_cur and back_cur_flag
                    // with the block above, so when both fragments are visible, this block sees
                    // the values already changed in this tick.
                    val audioPlayFragment = activity.audioPlayFragment
                    if (audioPlayFragment != null && !audioPlayFragment.isHidden) {
                        val currentTime =
                            System.currentTimeMillis() - activity.pcm_millis + activity.playerPosition
                        if (currentTime <= activity.play_cur || activity.back_cur_flag) {
                            if (activity.back_cur_flag) {
                                activity.back_cur_flag = false
                                activity.playerPosition = activity.getPlayCurrentTime()
                                activity.pcm_millis = System.currentTimeMillis()
                                activity.handler.post {
                                    audioPlayFragment.updateTime(
                                        activity.playerPosition,
                                        activity.playerDuration
                                    )
                                }
                                activity.play_cur = activity.playerPosition
                            } else if (activity.play_cur < activity.playerDuration) {
                                activity.play_cur += 3
                                val shownCur = activity.play_cur
                                activity.handler.post {
                                    audioPlayFragment.updateTime(
                                        shownCur,
                                        activity.playerDuration
                                    )
                                }
                            } else {
                                activity.interrupt = true
                            }
                        } else if (activity.play_cur < activity.playerDuration) {
                            activity.handler.post {
                                audioPlayFragment.updateTime(
                                    currentTime,
                                    activity.playerDuration
                                )
                            }
                            activity.play_cur = currentTime
                        } else {
                            activity.interrupt = true
                        }
                    }
                }
                // Clearing executed lets onPlayFlush finish waiting and lets the next onPcmNoData
                // start a fresh loop. Zeroing the counters keeps the old position from holding
                // back the new loop's estimate.
                activity.executed = false
                activity.play_cur = 0
                activity.playerPosition = 0
            }
        }
    }

    /**
     * Only the list fragment is told about the first frame, and only while it is visible.
     */
    override fun onFirstFrame() {
        val listFragment = activity.listFragment
        if (listFragment != null && !listFragment.isHidden) {
            listFragment.videoFirstFrame()
        }
    }

    /**
     * Stops the time loop and gives up audio focus if a focus manager exists.
     */
    override fun onError(code: Int, info: String?) {
        activity.interrupt = true
        if (activity.audioFocusManager != null) activity.audioFocusManager!!.releaseAudioFocus()
    }

    override fun onSufaceCreated(surface: Surface?) {
    }

    override fun onPlayValumeDB(chenell: Int, db: Int, left_db: Int, right_db: Int) {

    }

    /**
     * Stops the loop, then in an IO coroutine polls every 10 ms until executed is false before
     * clearing interrupt. This lets a later onPcmNoData start a new loop.
     */
    override fun onPlayFlush() {
        activity.interrupt = true
        activity.launch(Dispatchers.IO) {
            // A running loop is given time to see interrupt and exit before it is cleared.
            delay(12)
            while (activity.executed) delay(10)
            activity.interrupt = false
        }
    }

    /**
     * Preparation completion is handed straight to the activity to begin playback.
     */
    override fun onPrepare() {
        Log.d("MainActivity", "onPrepare: ")
        activity.startPlay()
    }

    /**
     * Under the lock, setting state to 200 lets onPcmNoData start the time loop again. The
     * duration is copied from playDurationTime, and clearing interrupt lets a new loop run.
     */
    override fun rePrepare() {
        synchronized(activity.lock) {
            Log.d("MainActivity", "rePrepare: ")
            activity.state = 200
            activity.playerDuration = activity.playDurationTime
            activity.interrupt = false
            val listFragment = activity.listFragment
            if (listFragment != null && !listFragment.isHidden) {
                listFragment.updateViewStart()
            }
            val audioPlayFragment = activity.audioPlayFragment
            if (audioPlayFragment != null && !audioPlayFragment.isHidden) {
                // The playing-view update runs in the activity's coroutine scope rather than
                // inside the synchronized block.
                activity.launch {
                    audioPlayFragment.updateViewPlaying()
                }
            }
        }
    }

    override fun onLoad(load: Boolean) {
    }

    /**
     * pause=true sets interrupt and so ends the time loop. pause=false clears it, so the next
     * onPcmNoData at state 200 can start a new loop.
     */
    override fun onPause(pause: Boolean) {
        synchronized(activity.lock) {
            activity.interrupt = pause
            activity.launch {
                if (pause) {
                    val listFragment = activity.listFragment
                    if (listFragment != null && !listFragment.isHidden) {
                        listFragment.updateViewPaused()
                    }
                    val audioPlayFragment = activity.audioPlayFragment
                    if (audioPlayFragment != null && !audioPlayFragment.isHidden) {
                        audioPlayFragment.updateViewPaued()
                    }
                } else {
                    val listFragment = activity.listFragment
                    if (listFragment != null && !listFragment.isHidden) {
                        listFragment.updateViewPlaying()
                    }
                    val audioPlayFragment = activity.audioPlayFragment
                    if (audioPlayFragment != null && !audioPlayFragment.isHidden) {
                        audioPlayFragment.updateViewPlaying()
                    }
                }
            }
        }
    }

    /**
     * Under the lock, interrupt stops the loop and state 202 keeps onPcmNoData from starting
     * another. The 15 ms sleep spans more than one 10 ms loop tick before the finished views are
     * requested.
     */
    override fun onFinish() {
        synchronized(activity.lock) {
            Log.d("MainActivity", "onFinish: ")
            activity.interrupt = true
            activity.state = 202
            try {
                Thread.sleep(15)
            } catch (e: Exception) {
            }
            activity.launch {
                val listFragment = activity.listFragment
                if (listFragment != null && !listFragment.isHidden) {
                    listFragment.updateViewFinished()
                }
                val audioPlayFragment = activity.audioPlayFragment
                if (audioPlayFragment != null && !audioPlayFragment.isHidden) {
                    audioPlayFragment.updateViewFinished()
                }
            }
            // Audio focus is released last, after the finished-view update has been launched.
            val manager = activity.audioFocusManager
            manager?.releaseAudioFocus()
        }
    }
}
