/*
 * Handles seek-bar drags for PlayVideoActivity by pausing seeking when a touch starts. After
 * release, it seeks to the chosen fraction of playerDuration under activity.lock and resumes
 * playback when needed. onStartTrackingTouchTime links the two callbacks, so a release acts no
 * sooner than 300 ms after the press.
 */
package com.valvolia.boya.recorder.activities

import android.widget.SeekBar
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.calsabex.opensdk.utils.TimeformatUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayVideoSeekBarListener(private val activity: PlayVideoActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // updatePauseState sets state 200 when not paused; in that state PcmNoDataRunnable drives
        // the position label instead.
        if (activity.state != 200) {
            activity.findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        activity.onStartTrackingTouchTime = System.currentTimeMillis()
        activity.touchPlayStates = activity.serviceBinder?.getPlayStates()
        activity.seekPositionPause(true)
        if (activity.state == 202) {
            activity.touchPlayStates = 1
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress ?: 0
        activity.launch {
            val interval: Long = System.currentTimeMillis() - activity.onStartTrackingTouchTime
            if (interval < 300) {
                delay(300L - interval)
            }
            // Example: progress 3000 with duration 12000 gives 0.25.
            val pos = progress.toFloat()/activity.playerDuration.toFloat()
            synchronized(activity.lock) {
                activity.seekPositionPause(false)
                if (activity.audioFocusManager?.requestFocus() == true) {
                    // This is true only for a backward seek, which tells PcmNoDataRunnable to
                    // re-anchor instead of holding the old position.
                    activity.back_cur_flag = !(activity.playerPosition <= progress)
                    activity.seekPosition(pos)
                    if (activity.state == -1 || activity.state == 202) {
                        activity.resumePlay()
                    }
                }
            }
        }
    }
}
