/*
 * Applies a play or pause change: it sets the activity state, then updates the audio-play and list
 * fragments, skipping any that is null or hidden.
 */
package com.valvolia.boya.recorder.activities

class PlayerPauseUpdate(private val activity: MainActivity, private val pause: Boolean) {

    fun run() {

        // With pause true the state becomes 201 and the fragments get their pause views; with
        // false it becomes 200 and they get their playing views.
        if (pause) {
            activity.setState(201)
            activity.audioPlayFragment?.let {
                if (!it.isHidden) {
                    it.updateViewPause()
                }
            }
            activity.listFragment?.let {
                if (!it.isHidden) {
                    it.updateViewPause()
                }
            }
        } else {
            activity.setState(200)
            activity.audioPlayFragment?.let {
                if (!it.isHidden) {
                    it.updateViewPlaying()
                }
            }
            activity.listFragment?.let {
                if (!it.isHidden) {
                    it.updateViewPlaying()
                }
            }
        }
    }
}
