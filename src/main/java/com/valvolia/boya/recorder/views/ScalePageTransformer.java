/*
 * Fades and shrinks ViewPager pages as they move away from the centre slot. The position is
 * clamped to [-1, 1], and 1 - |position| then drives both alpha and scale linearly from 0.1 to 1.
 */
package com.valvolia.boya.recorder.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager滑动动画
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private boolean isFill;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    public static final float MINALPHA = 0.1f;

    public static final float MIN_SCALE = 0.1f;
    public static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        //最小不能小于某一个值
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        //透明度
        float alphaValue = (position < 0) ? (1 + position) : (1 - position);
        // Example: at position 0.5, alphaValue is 0.5 and the alpha is 0.1 + 0.9 * 0.5 = 0.55; the
        // centred page gets 1.
        float fa = MINALPHA + (1 - MINALPHA) * alphaValue;
        view.setAlpha(fa);

        //缩放因子
        float ratio = position < 0 ? (1 + position) : (1 - position);
        float sc = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * ratio;

        // Without isFill the width stays full and only the height shrinks.
        if(isFill){
            view.setScaleX(sc);
        }

        //垂直方向始终缩放
        view.setScaleY(sc);
    }
}
