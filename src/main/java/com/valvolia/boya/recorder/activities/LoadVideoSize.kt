/*
 * Reads the video's pixel size from the file's metadata on the calling coroutine and stores it in
 * the activity's width and height fields. It then switches to the main thread and resizes the GL
 * play view so the video fills one screen dimension with its aspect ratio kept.
 */
package com.valvolia.boya.recorder.activities

import android.media.MediaMetadataRetriever

import com.valvolia.boya.recorder.R
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayVideoActivity.loadVideoSize() {
    val mmr = MediaMetadataRetriever()
    try {
    mmr.setDataSource(mVideoBean?.videoPath)
    height =
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toFloat()
            .toInt()
    width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toFloat()
        .toInt()
    } finally {
        mmr.release()
    }
    withContext(Dispatchers.Main) {
        findViewById<GLSurfacePlayView>(R.id.gl_big_video_play)?.layoutParams?.apply {
            // fit the video into the screen while keeping its aspect ratio
            if (widthPixels.toFloat() / this@loadVideoSize.width > heightPixels.toFloat() / this@loadVideoSize.height) {
                // The screen is relatively wider, so the height is filled and the width is scaled.
                // For example, a 2340x1080 screen and a 1920x1080 video give 2340/1920 ≈ 1.22 > 1,
                // which yields 1920x1080.
                this.width = heightPixels * this@loadVideoSize.width / this@loadVideoSize.height
                this.height = heightPixels
            } else {
                this.width = widthPixels
                this.height = widthPixels * this@loadVideoSize.height / this@loadVideoSize.width
            }
            findViewById<GLSurfacePlayView>(R.id.gl_big_video_play)?.layoutParams = this
        }
    }

}
