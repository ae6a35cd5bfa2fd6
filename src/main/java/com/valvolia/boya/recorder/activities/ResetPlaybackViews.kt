/*
 * Returns the playback controls to their starting look: play icon, position 0, the duration shown,
 * and a seek bar spanning 0 to playerDuration.
 */
package com.valvolia.boya.recorder.activities

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.calsabex.opensdk.utils.TimeformatUtils

fun PlayVideoActivity.resetPlaybackViews() {
    findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play)
    findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(0L)
    findViewById<TextView>(R.id.tv_video_play_duration)?.text = TimeformatUtils.formatTime_ms(playerDuration)
    // Seek bar units equal playback time, so progress maps straight to a position.
    findViewById<SeekBar>(R.id.sb_video_play)?.max = playerDuration.toInt()
    findViewById<SeekBar>(R.id.sb_video_play)?.progress = 0
}
