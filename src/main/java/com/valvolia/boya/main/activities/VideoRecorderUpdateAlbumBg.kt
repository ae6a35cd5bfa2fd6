/*
 * Builds the album button's picture from the newest video: a 38 dp preview whose corners are
 * rounded by 8 dp, set on the main thread; with no preview the button keeps its picture.
 */
package com.valvolia.boya.main.activities

import android.graphics.Bitmap

import com.valvolia.common.utils.CUtils
import com.valvolia.common.utils.ImgUtil
import com.valvolia.common.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateAlbumBG(recorder: VideoRecorder) {
    val videoPreview: Bitmap? = Utils.getRoundVideoPreview(recorder.context, recorder.mVideoBean?.videoPath, CUtils.dip2px(38f), CUtils.dip2px(38f))
    if (videoPreview != null) {
        val bitmap = ImgUtil.roundBitmapByShader(videoPreview, videoPreview.width, videoPreview.height, CUtils.dip2px(8f))
        launch(Dispatchers.Main) {
            recorder.binding.rlGotoAlbum.setImageBitmap(bitmap)
        }
    }
}
