/*
 * Playback callback interface; only playVideoFirstFrame has a default empty body.
 */
package com.valvolia.boya.media.model

interface PlayInfo {

    fun start()
    fun playVideoFirstFrame(){}
    fun pause()
    fun stop()
    fun update(playerPosition:Long, playerDuration:Long)

}
