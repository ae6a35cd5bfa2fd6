/*
 * Turns audio focus callbacks into plain String events on the default EventBus. Permanent loss
 * posts a stop message, while transient loss and loss where ducking is allowed both post the same
 * pause message; regaining focus is only logged.
 */
package com.valvolia.boya.recorder.activities

import android.media.AudioManager
import android.util.Log
import com.valvolia.libraryjiayzsdk.receiver.AudioFocusManager
import org.greenrobot.eventbus.EventBus

object AudioFocusChangeListener : AudioFocusManager.OnAudioFocusChangeListener {

    private const val TAG = "MainActivity"

    override fun onAudioFocusChange(focusChange: Int) {
        // Focus codes not listed here match no branch and are ignored, without even a log line.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d(TAG, "AudioManager.AUDIOFOCUS_GAIN");
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS");
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_STOP")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_PAUSE")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_PAUSE")
            }
        }
    }
}
