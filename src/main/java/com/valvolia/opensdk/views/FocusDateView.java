/*
 * Overlay that outlines detected face rectangles in green and draws a white focus ring with a
 * cross at a chosen point. setFace replaces the rectangles and redraws. setIAutoFocus moves the
 * ring and runs a short background animation that grows the ring's radius and shrinks it back,
 * redrawing on each step. The ring starts at (-100, -100), off screen, so none of it shows until a
 * point is set.
 */
package com.valvolia.opensdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class FocusDateView extends View {

    private Point centerPoint = new Point(-100, -100);
    private Paint mPaint,centerPaint;
    private String mColor = "#42ed45";
    /**
     * Ring radius in pixels; the animation thread writes it and onDraw reads it.
     */
    private int space = 65;

    /**
     * Face rectangles in view coordinates; null means no faces.
     */
    private ArrayList<RectF> mFaces = null;

    public FocusDateView(Context context) {
        super(context);
        init(context);
    }

    public FocusDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        centerPoint = new Point(-100,-100);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor(mColor));
        mPaint.setStyle(Paint.Style.STROKE);
        // Converts 1 dp to pixels so the face outline keeps the same physical width at any screen
        // density.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        mPaint.setAntiAlias(true);
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStrokeWidth(3);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFaces != null) {
            for (RectF r : mFaces) {
                canvas.drawRect(r, mPaint);
            }
        }
        // The ring and its 40 px cross are always drawn, even when there are no faces.
        canvas.drawCircle(centerPoint.x, centerPoint.y, space, centerPaint);
        canvas.drawLine(centerPoint.x-20,centerPoint.y,centerPoint.x+20,centerPoint.y,centerPaint);
        canvas.drawLine(centerPoint.x,centerPoint.y-20,centerPoint.x,centerPoint.y+20,centerPaint);
    }


    /**
     * Keeps the caller's list itself, so later changes to it show on the next redraw; null clears
     * the faces.
     */
    public void setFace(ArrayList<RectF> faces) {
        mFaces = faces;
        invalidate();
    }

    /**
     * Time of the last accepted focus call, used for the 350 ms gate.
     */
    private long firstTime = 0;

    /**
     *     设置焦点框的位置
     * @param mPoint
     */
    public void setIAutoFocus(Point mPoint) {
        // Calls within 350 ms of the last accepted one are dropped, even for a new point. The gate
        // is longer than the 300 ms the animation sleeps over its 15 steps.
        if (System.currentTimeMillis() - firstTime < 350) {
            return;
        }
        firstTime = System.currentTimeMillis();
        // A repeat of the same point after the gate still updates the time but does not restart
        // the animation.
        if (mPoint.y == centerPoint.y && mPoint.x == centerPoint.x) {
            return;
        }
        space = 65;
        // The point object itself is kept, so changing it later moves the ring.
        centerPoint = mPoint;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Ten steps of +2 then five of -2: the radius goes from 65 up to 85 and ends at
                // 75.
                for (int i = 0; i < 15; i++) {
                    if (i < 10) {
                        space = space + 2;
                    } else {
                        space = space - 2;
                    }
                    try {
                        // postInvalidate is used because this runs off the UI thread, where
                        // invalidate is not allowed.
                        FocusDateView.this.postInvalidate();
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }

}
