/*
 * Sets the play button to the play_pause drawable, the same icon updatePauseState uses for state
 * 200.
 */
package com.valvolia.boya.recorder.activities

import android.widget.ImageView

import com.valvolia.boya.recorder.R

/** 重新准备播放后显示暂停图标。 */
fun PlayVideoActivity.showPlayPauseIcon() {
    findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play_pause)
}
