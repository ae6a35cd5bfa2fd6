/*
 * Implements ImageEngine with Glide. Both thumbnail methods decode a bitmap center-cropped to a
 * resize-by-resize square, showing the placeholder meanwhile: one takes a Uri, the other a local
 * path string. loadImage instead scales the whole image to fit resizeX by resizeY at high
 * priority. Each request follows the given context's lifecycle.
 */
package com.belraro.atlas

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

/**
 * [uri] 是uri 格式
 */
object GlideEngine : ImageEngine {

    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        // asBitmap shows animated images such as GIFs as a still frame.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        // fitCenter keeps the whole image visible within the bounds, unlike the cropped
        // thumbnails.
        Glide.with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    /**
     * [string] 是本地路径
    */
    override fun loadThumbnail1(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        string: String
    ) {
        Glide.with(context)
            .asBitmap()
            .load(string)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }


}
