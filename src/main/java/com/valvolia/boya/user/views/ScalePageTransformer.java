/*
 * Shrinks and fades ViewPager pages as they move away from the centre: a page at position 0 is
 * full size and opaque, and one at −1, +1 or beyond sits at scale and alpha 0.1.
 */
package com.valvolia.boya.user.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1f;
    public static final float MIN_SCALE = 0.1f;
    public static final float MINALPHA = 0.1f;

    private boolean isFill = false;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;

        } else if (position > 1) {
            position = 1;
        }
        float curScaleX;
        float curAlpha;
        // Example: position −0.5 gives curScaleX 0.5, alpha 0.1 + 0.5 × 0.9 = 0.55 and scale 0.1 +
        // 0.5 × 0.9 = 0.55; +0.5 gives the same values.
        if (position < 0) {
            curScaleX = (position + 1f);
            curAlpha = +MINALPHA + (1 + position) * (1 - MINALPHA);
        } else {
            curScaleX = (1f - position);
            curAlpha = +MINALPHA + (1 - position) * (1 - MINALPHA);
        }
        page.setAlpha(curAlpha);
        float scale = MIN_SCALE + curScaleX * (1 - MIN_SCALE);
        // Without isFill only the height shrinks, so the page keeps its full width.
        if (isFill) {
            page.setScaleX(scale);
        }
        page.setScaleY(scale);
    }
}
