/*
 * Fixed set of singleton playback states, matchable exhaustively with when.
 */
package com.valvolia.boya.media.model

sealed class PlayState {

    object Start : PlayState()

    object Playing : PlayState()

    object Pause : PlayState()

    object Stop : PlayState()

    object Seek : PlayState()


}
