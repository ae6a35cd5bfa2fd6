/*
 * Puts the bitmap on the album button and clears the recorder's cached video files.
 */
package com.valvolia.boya.main.activities

import android.graphics.Bitmap

// 设置相册背景
fun setAlbumBackground(recorder: VideoRecorder, bitmap: Bitmap) {
    recorder.binding.rlGotoAlbum.setImageBitmap(bitmap)
    recorder.videofiles = null
}
