/*
 * Paints a dark fill into the top-left, top-right and bottom-left corners of the view, then lays a
 * black-to-transparent vertical gradient band across the top 200 pixels. Each corner is a 50-pixel
 * wedge bounded by the two edges and a quadratic curve. onSizeChanged stores the size that onDraw
 * and drawBg read, and the two paints built in initPaint are reused on every draw.
 */
package com.valvolia.boya.widgets;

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

/**
 * 四角轮廓样式
 */
public class BgListRadioView extends View {

    private Paint mPaint,mainPaint;
    private int color=Color.rgb(31, 33, 39);

    private float width;
    private float height;

    public BgListRadioView(Context context) {
        super(context);
        initPaint();
    }

    public BgListRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each constructor creates the paints that onDraw uses.
        initPaint();
    }

    public BgListRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        // Stored as floats for the path and gradient math; both stay 0 until the first layout, so
        // an early draw uses a zero-width band.
        this.width=w;
        this.height=h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path p = new Path();
        p.moveTo(50, 0);
        p.lineTo(0, 0);
        p.lineTo(0, 50);
        // Its control point is the corner itself, so the curve bows toward the corner and only the
        // sliver between the edges and the curve is filled.
        p.quadTo(0, 0, 50, 0);
        canvas.drawPath(p, mainPaint);


        Path p1 = new Path();
        p1.moveTo(width-50, 0);
        p1.lineTo(width, 0);
        p1.lineTo(width, 50);
        // Same shape mirrored at the right edge: the wedge spans x from width - 50 to width.
        p1.quadTo(width, 0, width-50, 0);
        canvas.drawPath(p1, mainPaint);

        Path p2 = new Path();
        p2.moveTo(0, height-50);
        p2.lineTo(0, height);
        p2.lineTo(50, height);
        // The bottom-left wedge runs up from the bottom edge, covering y from height - 50 to
        // height.
        p2.quadTo(0, height, 0, height-50);
        canvas.drawPath(p2, mainPaint);



        drawBg(canvas);
    }

    private void drawBg(Canvas canvas) {

        int startAlpha=50;
        int hight=200;


        // Alpha runs from 150 (startAlpha + 100) at y = 0 down to 0 at y = 200; CLAMP holds the
        // end colors past those points.
        LinearGradient mShader = new LinearGradient(width/2, 0, width/2, hight, new int[]{Color.argb(startAlpha+100, 0, 0, 0),
                Color.argb(0, 0, 0, 0)}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
        RectF rect = new RectF(0, 0, width, hight);
        // The 42-pixel radius rounds all four corners of the band, including the two at y = 200.
        canvas.drawRoundRect(rect, 42, 42, mPaint);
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
