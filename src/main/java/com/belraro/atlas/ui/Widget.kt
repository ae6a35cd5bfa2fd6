/*
 * Lets layouts set an ImageView's drawable resource through a data-binding "image" attribute.
 */
package com.belraro.atlas.ui

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("image")
fun ImageView.setSrc(resId: Int) {
    setImageResource(resId)
}
