/*
 * Data-binding adapters map layout XML attributes to view setters for images, text color and size,
 * backgrounds, and animated rotation; only the rotation adapter has logic of its own.
 */
package com.valvolia.common.widgets

import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("image")
fun ImageView.setSrc(resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("textview_color")
fun TextView.setColor(color: Int) {
    setTextColor(color)
}

@BindingAdapter("textview_background")
fun TextView.setBackground(resId: Int) {
    setBackgroundResource(resId)
}

@BindingAdapter("textview_size")
fun TextView.setTextSize(size: Float) {
    // Size is read as dp, so it does not follow the user's font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
}

@BindingAdapter("view_rotation")
fun View.setViewRotation(degrees: Int) {
    // Rotate the short way round to the target angle
    var diff = degrees - rotation
    // From rotation 350 toward target 10, diff is -340, so adding 360 gives +20 and the view ends
    // at 370, not 10.
    if (diff > 181f) {
        diff -= 360f
    } else if (diff < -181f) {
        diff += 360f
    }
    animate()
        .rotationBy(diff)
        .setDuration(300)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .start()
}

@BindingAdapter("ll_background")
fun LinearLayout.setBackground(resId: Int) {
    setBackgroundResource(resId)
}

@BindingAdapter("rl_background")
fun RelativeLayout.setBackground(resId: Int) {
    setBackgroundResource(resId)
}
