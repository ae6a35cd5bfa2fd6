/*
 * Fetches a 38dp-square preview of the fragment's video path, rounds its corners at 8dp, then sets
 * it from a Dispatchers.Main coroutine, because views must be updated on the UI thread.
 */
package com.valvolia.boya.recorder.fragments

import android.widget.ImageView
import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.utils.CUtils
import com.valvolia.libraryjiayzsdk.utils.ImgUtil
import com.valvolia.libraryjiayzsdk.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Builds a rounded preview of the current video and shows it on the album button.
@Suppress("NAME_SHADOWING")
suspend fun CoroutineScope.updateAlbumBg(it: VideoFragment) {
    val bitmap = Utils.getRoundVideoPreview(
        it.context,
        it.mVideoBean?.videoPath,
        CUtils.dip2px(38f),
        CUtils.dip2px(38f)
    )

    // A null preview ends here, so the album button keeps its image.
    bitmap?.let { bitmap ->
        ImgUtil.roundBitmapByShader(bitmap, bitmap.width, bitmap.height, CUtils.dip2px(8f)).let { bitmap ->
            launch(Dispatchers.Main) {
                // Here `it` is still the fragment, and its view must exist when this runs or `!!`
                // throws.
                it.view!!.findViewById<ImageView>(R.id.rl_goto_album).setImageBitmap(bitmap)
            }
        }
    }
}
