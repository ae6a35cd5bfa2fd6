/*
 * Polls every 10 ms and estimates playback position as playerPosition plus the time elapsed since
 * pcm_millis. It posts that estimate to the position label, the duration label and the seek bar
 * through activity.handler. play_cur holds the last shown value. back_cur_flag, which
 * PlayVideoSeekBarListener sets on backward seeks, makes the loop re-anchor. The loop stops once
 * interrupt is true, and it sets interrupt itself when play_cur reaches playerDuration.
 */
package com.valvolia.boya.recorder.activities

import android.widget.SeekBar
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.calsabex.opensdk.utils.TimeformatUtils

internal class PcmNoDataRunnable(private val activity: PlayVideoActivity) : Runnable {
    override fun run() {
        activity.executed = true
        while (!activity.interrupt) {
            try {
                Thread.sleep(10)
            } catch (e: Exception) {
                // An interrupted sleep ends the loop and goes straight to the reset after it.
                break
            }
            // Example: playerPosition 5000 with pcm_millis 200 ms ago gives 5200.
            val curPosition = activity.playerPosition + (System.currentTimeMillis() - activity.pcm_millis)
            // Taken when the estimate is not ahead of what was last shown, or when a backward seek
            // is pending.
            if (curPosition <= activity.play_cur || activity.back_cur_flag) {
                if (activity.back_cur_flag) {
                    activity.back_cur_flag = false
                    // Re-anchoring to the player's current time lets a backward jump show instead
                    // of being held at the old, larger play_cur.
                    activity.playerPosition = activity.playCurrentTime
                    activity.pcm_millis = System.currentTimeMillis()
                    activity.handler.post {
                        activity.findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(activity.playerPosition)
                        activity.findViewById<TextView>(R.id.tv_video_play_duration)?.text = TimeformatUtils.formatTime_ms(activity.playerDuration)
                        activity.findViewById<SeekBar>(R.id.sb_video_play)?.progress = activity.playerPosition.toInt()
                    }
                    activity.play_cur = activity.playerPosition
                } else {
                    if (activity.play_cur < activity.playerDuration) {
                        // When the estimate stalls, the shown position still creeps forward by 3
                        // per 10 ms tick until it reaches the duration.
                        activity.play_cur += 3
                        // The posted block shows the value taken here.
                        val shownCur = activity.play_cur
                        activity.handler.post {
                            activity.findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(shownCur)
                            activity.findViewById<TextView>(R.id.tv_video_play_duration)?.text = TimeformatUtils.formatTime_ms(activity.playerDuration)
                            activity.findViewById<SeekBar>(R.id.sb_video_play)?.progress = shownCur.toInt()
                        }
                    } else {
                        activity.interrupt = true
                    }
                }
            } else {
                if (activity.play_cur < activity.playerDuration) {
                    // The clamp keeps the label and seek bar from passing the duration; an
                    // estimate of 12050 with a duration of 12000 shows 12000.
                    val shownPosition = minOf(curPosition, activity.playerDuration)
                    activity.handler.post {
                        activity.findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(shownPosition)
                        activity.findViewById<TextView>(R.id.tv_video_play_duration)?.text = TimeformatUtils.formatTime_ms(activity.playerDuration)
                        activity.findViewById<SeekBar>(R.id.sb_video_play)?.progress = shownPosition.toInt()
                    }
                    activity.play_cur = shownPosition
                } else {
                    activity.interrupt = true
                }
            }
        }
        // The reset means the next run starts from zero.
        activity.executed = false
        activity.play_cur = 0
        activity.playerPosition = 0
    }
}
