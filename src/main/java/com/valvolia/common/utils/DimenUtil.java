package com.valvolia.common.utils;

import android.content.Context;

/**
 * Pixel and dp conversion by a context's display density.
 */
public class DimenUtil {

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
