/*
 * Int media states: 100 to 102 for recording, 200 to 202 for playback, and -1 for idle.
 */
package com.valvolia.boya.media

class MediaState {
    companion object{
        //录制
        const val RECORDING = 100
        const val RECORD_PAUSE =101
        const val RECORD_STOP = 102

        //播放
        const val PLAYING = 200
        const val PLAY_PAUSE = 201
        const val PLAY_STOP = 202

        const val IDLE = -1
    }

}
