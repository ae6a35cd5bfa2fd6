/*
 * Turns audio focus changes into playback commands posted as plain strings on the default
 * EventBus. Permanent loss posts a stop, and either kind of transient loss posts a pause.
 * Regaining focus only logs and posts nothing.
 */
package com.valvolia.boya.recorder.activities

import android.media.AudioManager
import android.util.Log

import com.valvolia.libraryjiayzsdk.receiver.AudioFocusManager

import org.greenrobot.eventbus.EventBus

/** 播放音频焦点变化监听 */
object PlayAudioFocusListener : AudioFocusManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(it: Int) {
        Log.d(PlayVideoActivity::class.java.simpleName, "AudioManager it $it")
        when (it) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d(PlayVideoActivity::class.java.simpleName, "获得(或者重新获得)音频焦点")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d(PlayVideoActivity::class.java.simpleName, "AudioManager.AUDIOFOCUS_LOSS")
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_STOP")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d(PlayVideoActivity::class.java.simpleName, "短暂的失去音频焦点并且会很快再次获得")
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_PAUSE")
            }
            // Ducking is handled exactly like a transient loss: playback is paused rather than
            // lowered in volume.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d(PlayVideoActivity::class.java.simpleName, "短暂的失去音频焦点并且会很快再次获得")
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_PAUSE")
            }

        }
    }

}
