/*
 * Shows an image whose two top corners are rounded by a clip path and lays a dark gradient band
 * over its top 200 pixels. onSizeChanged stores the size. onDraw sets the clip before ImageView
 * paints the picture, so both the image and the band are cut to the rounded outline.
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
import android.widget.ImageView;

public class BigPreView extends ImageView {

    private float width;
    private float height;

    private Paint mPaint;

    public BigPreView(Context context) {
        super(context);
        initView();
    }

    public BigPreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each constructor creates mPaint, which drawBg uses.
        initView();
    }

    public BigPreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int radio = 40;
        //让图片上方两个角有弧度
        if (width >= radio && height > radio) {
            Path path = new Path();
            path.moveTo(radio, 0);
            path.lineTo(this.width - radio, 0);

            // Each top corner is a quadratic curve with the corner itself as control point,
            // trimming 40 pixels of edge on both sides; the bottom corners stay square.
            path.quadTo(width, 0, width, radio);
            path.lineTo(this.width, this.height);


            path.lineTo(0, this.height);
            path.lineTo(0, radio);
            path.quadTo(0, 0, radio, 0);
            canvas.clipPath(path);

        }

        // Drawing the image after clipPath is what rounds it, and the clip still holds for drawBg
        // because the canvas is not restored in between.
        super.onDraw(canvas);

        drawBg(canvas);
    }


    private void drawBg(Canvas canvas) {

        int startAlpha = 50;
        int hight = 200;

        // Alpha fades from 150 at y = 0 to 0 at y = 200, and the band's 30-pixel corners sit
        // inside the clipped outline.
        LinearGradient mShader = new LinearGradient(width / 2, 0, width / 2, hight, new int[]{Color.argb(startAlpha + 100, 0, 0, 0),
                Color.argb(0, 0, 0, 0)}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
        RectF rect = new RectF(0, 0, width, hight);
        canvas.drawRoundRect(rect, 30, 30, mPaint);
    }

    private void initView() {
        mPaint = new Paint();

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
