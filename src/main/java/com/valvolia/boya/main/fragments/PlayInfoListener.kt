/*
 * Relays media player callbacks to a ListFragment: start, pause and stop launch view updates in
 * the fragment's scope, position reports move seekPlayerPosition, and the first video frame hides
 * the thumbnail.
 */
package com.valvolia.boya.main.fragments

import android.view.View
import com.valvolia.boya.media.model.PlayInfo
import kotlinx.coroutines.launch
import kotlin.math.abs

class PlayInfoListener(private val fragment: ListFragment) : PlayInfo {

    override fun update(playerPosition: Long, playerDuration: Long) {
        // Reports more than 300 away from seekPlayerPosition are ignored; with it at 5000, 5200 is
        // taken and 5400 is dropped.
        if (playerPosition < fragment.seekPlayerPosition + 300 && playerPosition > fragment.seekPlayerPosition - 300) {
            fragment.launch {
                // Near the end it snaps to the duration: a seekPlayerPosition of 9860 with a
                // duration of 10000 becomes 10000.
                if (abs(fragment.seekPlayerPosition - playerDuration) <= 150) {
                    fragment.seekPlayerPosition = playerDuration
                } else {
                    fragment.seekPlayerPosition = playerPosition
                }
                fragment.updateTimeInfoBean(
                    fragment.seekPlayerPosition,
                    playerDuration
                )
            }
        }
    }


    override fun start() {
        fragment.launch {
            fragment.updateViewPlaying()
        }
    }

    override fun pause() {
        fragment.launch {
            fragment.updateViewPause()
        }
    }


    override fun stop() {
        fragment.launch {
            fragment.updateViewStop()
        }
    }

    override fun playVideoFirstFrame() {
        if (fragment.mFileListAdapter.isVideo && fragment.mFileListAdapter.video_thumb?.visibility != View.GONE) {
            // The thumbnail is hidden after a 20 ms post, and only when a video thumbnail is still
            // showing.
            fragment.handle.postDelayed(
                {
                    fragment.mFileListAdapter.video_thumb?.run {
                        visibility = View.GONE
                    }
                }, 20
            )
        }
    }


}
