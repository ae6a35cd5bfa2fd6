/*
 * When playback finishes, tells the list and audio-play fragments to show their stopped state,
 * skipping any that is null or hidden.
 */
package com.valvolia.boya.recorder.activities

class PlayerFinishUpdate(private val activity: MainActivity) {

    fun run() {
        activity.listFragment?.let {
            if (!it.isHidden) {
                it.updateViewStop()
            }
        }
        activity.audioPlayFragment?.let {
            if (!it.isHidden) {
                it.updateViewWhenStop()
            }
        }
    }
}
