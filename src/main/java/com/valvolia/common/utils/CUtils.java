/*
 * Static helpers for converting dp to pixels, reading the screen size and rotating a view the
 * shorter way round.
 */
package com.valvolia.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * @Description 自定义的一些方法
 */

public class CUtils {

    /**
     * Pixel = dp * density
     *
     * @param dpValue
     * @return
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, giving 8 rather
        // than 7.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置旋转Animation
     */
    public static void setViewRotation(View view, int rotation, long time) {
        // The difference is folded into about -181 to 181 degrees: from 350 to a target of 10, r =
        // -340 becomes 20, a short turn forward.
        float r = rotation - view.getRotation();
        if (r > 181) {
            r -= 360;
        } else if (r < -181) {
            r += 360;
        }

        view.animate().rotationBy(r).setDuration(time).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
