package com.valvolia.boya.main.widgets

import android.graphics.Color
import com.valvolia.common.utils.d2px

/**
 * Drawing helpers of this package's custom views.
 */

/** dp to pixels by the display density. */
fun getPx(dp: Float): Float = dp.d2px

/** The colour a fraction (0 to 1) of the way from startColor to endColor, channel by channel. */
fun getColor(fraction: Float, startColor: Int, endColor: Int): Int {
    fun mix(start: Int, end: Int) = (start + (end - start) * fraction).toInt()
    return Color.argb(
        mix(Color.alpha(startColor), Color.alpha(endColor)),
        mix(Color.red(startColor), Color.red(endColor)),
        mix(Color.green(startColor), Color.green(endColor)),
        mix(Color.blue(startColor), Color.blue(endColor))
    )
}

/** The colour with its alpha set to the given fraction (0 to 1). */
fun getColorWithAlpha(alpha: Float, color: Int): Int =
    Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
