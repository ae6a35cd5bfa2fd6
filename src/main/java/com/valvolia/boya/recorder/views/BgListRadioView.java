/*
 * Fills the top left, top right and bottom left corners in a dark colour outside a 50 px curve. It
 * then paints a 200 px top band whose black fades from partly opaque to transparent downward,
 * drawn as a rectangle with 42 px rounded corners. Width and height come from onSizeChanged and
 * are read on each draw. Every path and gradient is rebuilt each frame.
 */
package com.valvolia.boya.recorder.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class BgListRadioView extends View {

    private float height;
    private float width;

    private Paint mPaint;
    private Paint mainPaint;
    /**
     * Applied to mainPaint only once, in initPaint, so changing this field later would not
     * recolour the corners.
     */
    private int color = Color.rgb(31, 33, 39);
    public BgListRadioView(Context context) {
        super(context);
        initPaint();
    }

    public BgListRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BgListRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each corner path runs along the two edges meeting at the corner, then curves back using
        // the corner as the control point, so the fill is the sliver between the corner and the
        // curve. The bottom right corner gets no fill.
        Path path = new Path();
        path.moveTo(50, 0);
        path.lineTo(0, 0);
        path.lineTo(0, 50);
        path.quadTo(0, 0, 50, 0);
        canvas.drawPath(path,mainPaint);

        Path path2 = new Path();
        path2.moveTo(width - 50, 0);
        path2.lineTo(width, 0);
        path2.lineTo(width, 50);
        path2.quadTo(width, 0, width-50, 0);
        canvas.drawPath(path2,mainPaint);

        Path path3 = new Path();
        path3.moveTo(0, height - 50);
        path3.lineTo(0, height);
        path3.lineTo(50, height);
        path3.quadTo(0, height, 0, height-50);
        canvas.drawPath(path3,mainPaint);

        drawBg(canvas);

    }

    private void drawBg(Canvas canvas) {
        // The band is a fixed 200 px tall whatever the height: alpha goes from 150 at the top to 0
        // at y=200, and CLAMP keeps it transparent beyond that.
        LinearGradient shader = new LinearGradient(width/2, 0, width/2, 200, new int[]{Color.argb(150, 0, 0, 0), Color.argb(0, 0, 0, 0)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, width, 200), 42,42, mPaint);
    }

    private void initPaint() {
        mPaint = new Paint();
        mainPaint = new Paint();

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mainPaint.setAntiAlias(true);
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(color);
    }
}
