/*
 * Holds integer codes for recorder and player states: recording codes are in the 100s, playback
 * codes in the 200s, and idle is -1.
 */
package com.valvolia.boya.recorder.constant

class MediaState {
    companion object {
        //录音状态
        const val IDLE = -1
        const val RECORDING = 100
        const val RECORD_PAUSE = 101
        const val RECORD_STOP = 102

        //播放状态
        const val PLAYING = 200
        const val PLAY_PAUSE = 201
        const val PLAY_STOP = 202

    }
}
