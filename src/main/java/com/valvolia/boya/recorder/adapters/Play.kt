/*
 * Video and audio playback hooks; each method defaults to doing nothing, so implementers override
 * only what they use.
 */
package com.valvolia.boya.recorder.adapters

import com.valvolia.libraryjiayzsdk.beans.MediaBean
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView

interface Play {
    fun playVideo(view: GLSurfacePlayView, bean: MediaBean) {}
    fun playAudio(bean: MediaBean) {}
    fun pauseVideo() {}
    fun pauseAudio() {}
    fun stopVideo() {}
    fun stopAudio() {}
}
