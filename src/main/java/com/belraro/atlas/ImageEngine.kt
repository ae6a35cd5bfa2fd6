/*
 * Declares the image loads GlideEngine implements: two square thumbnail loads with a placeholder,
 * from a Uri or a path string, and one full-image load sized by width and height.
 */
package com.belraro.atlas

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    )

    fun loadThumbnail1(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        string: String
    )
    fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    )
}
