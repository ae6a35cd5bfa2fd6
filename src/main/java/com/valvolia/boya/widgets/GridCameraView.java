/*
 * Draws an optional rule-of-thirds overlay. setGridMode stores the mode and invalidates the view,
 * and onDraw paints two vertical and two horizontal lines only while the mode is 1.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Guide lines over the camera preview: mode 0 draws nothing, mode 1 a rule-of-thirds grid.
 */
public class GridCameraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridMode = 0;

    public GridCameraView(Context context) {
        this(context, null);
    }

    public GridCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent white (alpha 160 of 255), so the lines show over the preview without
        // hiding it.
        paint.setColor(Color.argb(160, 255, 255, 255));
        paint.setStrokeWidth(2f);
    }

    public void setGridMode(int mode) {
        gridMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gridMode != 1) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        for (int i = 1; i < 3; i++) {
            // For i = 1 and 2 the lines fall at one and two thirds; on a 900×600 view, x = 300 and
            // 600 and y = 200 and 400. The float divisor keeps fractional positions.
            canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, paint);
            canvas.drawLine(0, h * i / 3f, w, h * i / 3f, paint);
        }
    }
}
