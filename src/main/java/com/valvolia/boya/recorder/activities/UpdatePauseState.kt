/*
 * Maps a pause flag to the shared state code and the matching play-button icon: 201 with the play
 * drawable when paused, otherwise 200 with play_pause.
 */
package com.valvolia.boya.recorder.activities

import android.widget.ImageView

import com.valvolia.boya.recorder.R

fun PlayVideoActivity.updatePauseState(isPause: Boolean) {
    if (isPause) {
        state = 201
        findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play)
    } else {
        state = 200
        findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play_pause)
    }
}
