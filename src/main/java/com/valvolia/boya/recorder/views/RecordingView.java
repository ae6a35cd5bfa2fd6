/*
 * Draws two concentric stroked circles centred in the view: a thin translucent inner ring and a
 * thicker white outer ring. While drawing is true, each draw pass advances both radii and
 * reschedules itself with postInvalidateDelayed, so the view animates itself frame by frame.
 * startAnimation and stopAnimation set the state and request one redraw. The centre comes from the
 * size stored in onSizeChanged, so nothing is centred until layout has run.
 */
package com.valvolia.boya.recorder.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvolia.common.utils.CUtils;

public class RecordingView extends View {

    private Paint mPaintout, mPaint;
    private int view_color = Color.argb(180, 255, 255, 255);// 内圆颜色
    private int out_color = Color.rgb(255, 255, 255);// 外圆颜色
    private int view_Hight = 0, view_With = 0;// View高度和View宽度
    private int radius = 0;// 内圆半径(动态)
    private int speed = 8;// 动画刷新频率
    private boolean drawing = false;// 开始绘制动画
    private int bigRadius = 0;
    private int big_r;

    public RecordingView(Context context) {
        super(context);
        initPaint();
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.view_Hight = h;
        this.view_With = w;
    }

    /**
     * Frame counter shared with change: the outer radius moves 1 px on every fourth frame, which
     * gives six steps (frames 4 to 24) before the direction flips.
     */
    int sum = 0;
    boolean change = true;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawing) {
            // With change true the outer ring grows and with change false it shrinks, so it pulses
            // six pixels out and back.
            if (++sum % 4 == 0) {
                if (change) {
                    this.bigRadius++;
                } else {
                    this.bigRadius--;
                }
            }

            // The inner ring grows 1 px per frame up to big_r and then restarts at 0, so it
            // repeats as an expanding ring.
            if (radius < big_r) {
                radius++;
            } else {
                radius = 0;
            }

            // The check is sum > 24, so the counter resets on frame 25 and the next half cycle
            // starts counting again from 1.
            if (sum > 24) {
                sum = 0;
                change = !change;
            }

            // The next frame is scheduled only while drawing is true, so stopAnimation ends the
            // loop after one more draw.
            postInvalidateDelayed(speed);
        }
        drawCircle(canvas);// 绘制静态图形
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaintout = new Paint();
        mPaintout.setAntiAlias(true); // 去除锯齿
        mPaintout.setStrokeWidth(10); // 设置外圆圈线条
        mPaintout.setColor(out_color); // 设置外圆颜色
        mPaintout.setStyle(Paint.Style.STROKE);
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 去除锯齿
        mPaint.setStrokeWidth(3); // 设置内圆圈线条
        mPaint.setColor(view_color); // 设置内圆颜色
        mPaint.setStyle(Paint.Style.STROKE);

        // big_r is the inner ring's upper limit, and the outer ring rests 12 px below it.
        big_r = CUtils.dip2px(32);
    }

    /**
     * 绘制内外圆圈
     */
    private void drawCircle(Canvas canvas) {
        // Shifting right by one halves the width and height, giving the shared centre point.
        canvas.drawCircle(view_With >> 1, view_Hight >> 1, radius, mPaint);
        canvas.drawCircle(view_With >> 1, view_Hight >> 1, bigRadius, mPaintout);
    }

    /**
     * 开始动画绘制
     */
    public void startAnimation() {
        drawing = true;
        // sum and change are not reset here, so the pulse phase continues from where it last
        // stopped.
        bigRadius = big_r - 12;
        invalidate();
    }

    /**
     * 动画停止绘制
     */
    public void stopAnimation() {
        // The radii are reset so that the final draw, which does not animate, shows the resting
        // rings.
        drawing = false;
        radius = 0;
        bigRadius = big_r - 12;
        invalidate();
    }
}
