/*
 * Makes a blurred, shrunken background in two steps that share static fields. getImgbot, or
 * snapShotWithoutStatusBar through it, decodes a drawable and draws a view over it into tabBg.
 * blur(View) then scales that bitmap down and blurs it into overlay. Calling blur(View) before any
 * snapshot returns null and clears blurFlag.
 */
package com.valvolia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.valvolia.common.R;
import com.valvolia.common.base.BaseApp;

public class BlurBuilder {
    /**
     * A 1000x500 source becomes 200x100 before blurring.
     */
    private static final float BITMAP_SCALE = 0.2f;// 缩小图片
    private static final float BLUR_RADIUS = 30f;// 模糊半径

    private static boolean blurFlag = false;
    private static Bitmap overlay;
    private static Bitmap tabBg = null;

    public static boolean isBlurFlag() {
        return blurFlag;
    }

    public static void setBlurFlag(boolean blurFlag) {
        BlurBuilder.blurFlag = blurFlag;
    }

    public static Bitmap blur(View v) {
        if (tabBg == null) {
            blurFlag = false;
            return null;
        } else {
            blurFlag = true;
            // The result lands in overlay; if scaling threw, overlay keeps its earlier value.
            blur(v.getContext(), tabBg);
        }
        return overlay;
    }

    public static void blur(Context ctx, Bitmap image) {
        try {
            // Rounding keeps tiny edges from shrinking to zero: 3 px gives round(0.6) = 1.
            int width = Math.round(image.getWidth() * BITMAP_SCALE);
            int height = Math.round(image.getHeight() * BITMAP_SCALE);

            overlay = Bitmap.createScaledBitmap(image, width, height, false);
            overlay = FastBlur.doBlur(overlay, (int) BLUR_RADIUS, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getImgbot(View v) {
        try {
            tabBg = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), R.drawable.bg_ac_setting);
            // A Canvas needs a mutable bitmap, so an immutable decode is copied to a mutable
            // one before drawing the view into it.
            if (!tabBg.isMutable()) {
                tabBg = tabBg.copy(Bitmap.Config.ARGB_8888, true);
            }
            // The view is drawn on top of the decoded resource, which shows through wherever the
            // view is transparent.
            v.draw(new Canvas(tabBg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void snapShotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        getImgbot(view);
    }
}
