/*
 * Draws a pulsing inner ring and a breathing outer ring at the centre of the view. While drawing
 * is true, each draw pass moves the inner radius outward by rhythm pixels and thickens its stroke
 * as it grows. It then resets the inner ring past max_radius, steps the outer radius by 1 px
 * between circle_divider and max_radius, and posts a Runnable that invalidates again after speed
 * ms. startAnimation and stopAnimation reset both radii and trigger one redraw.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvolia.common.utils.CUtils;

public class RecordingView2 extends View {

    private static final String TAG = "RecordingView2";

    private Paint mPaintouter, mPaintInner;
    private int view_color = Color.argb(180, 255, 255, 255);// 内圆颜色
    private int out_color = Color.rgb(255, 255, 255);// 外圆颜色
    private int view_Hight = 0, view_With = 0;// View高度和View宽度
    private float radius_Inner = 0;// 内圆半径(动态)
    private int radius_outer;
    private int speed = 65;// 动画刷新频率
    private float rhythm = 0;//每次变化时的控制因子  用于控制内圈脉动速率及方向
    private boolean drawing = false;// 开始绘制动画
    private int circle_divider;//内圈 外圈初始半径
    private int inner_divider;//内圈初始半径
    private int max_radius;//内圈最大半径
    private boolean change_direction = false;//（外圈）动画变化方向

    public RecordingView2(Context context) {
        super(context);
        initPaint();
    }

    public RecordingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RecordingView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.view_Hight = h;
        this.view_With = w;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawing) {
            //内圈绘制
            if(radius_Inner>max_radius){//重置
                // The reset is checked before the increment, so the drawn radius can exceed
                // max_radius by up to 4.5 px, and the first frame after a reset draws
                // inner_divider + 4.5.
                radius_Inner = inner_divider;
            }
            radius_Inner += rhythm;//逐渐放大，产生脉动
            //计算扩散时，笔刷的宽度
            float v = radius_Inner * 2 / max_radius + 1;
            mPaintInner.setStrokeWidth((CUtils.dip2px(0.5f))*v);

            // Exact equality works because the radius moves in 1 px steps starting from
            // circle_divider, so it lands on each bound.
            if(radius_outer==max_radius){
                change_direction = true;
            }else if(radius_outer==circle_divider){
                change_direction = false;
            }
            if(change_direction){
                radius_outer--;
            }else {
                radius_outer++;
            }

            //停留播放动画
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, speed);

        }
        drawCircle(canvas);// 绘制静态图形
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaintouter = new Paint();
        mPaintouter.setAntiAlias(true); // 去除锯齿
        mPaintouter.setStrokeWidth(CUtils.dip2px(4)); // 设置外圆圈线条
        mPaintouter.setColor(out_color); // 设置外圆颜色
        mPaintouter.setStyle(Paint.Style.STROKE);
        mPaintInner = new Paint();
        mPaintInner.setAntiAlias(true); // 去除锯齿
        mPaintInner.setStrokeWidth(CUtils.dip2px(0.5f)); // 设置内圆圈线条
        mPaintInner.setColor(view_color); // 设置内圆颜色
        mPaintInner.setStyle(Paint.Style.STROKE);

        circle_divider = CUtils.dip2px(30);
        inner_divider = CUtils.dip2px(10);

        // max_radius sits 2dp beyond circle_divider; it is both the outer ring's swing limit and
        // the inner ring's reset threshold.
        max_radius = circle_divider+CUtils.dip2px(2);
        // Pixels added to the inner radius on each frame.
        rhythm = 4.5f;
    }

    /**
     * 绘制内外圆圈
     */
    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(view_With >> 1, view_Hight >> 1, radius_Inner, mPaintInner);
        canvas.drawCircle(view_With >> 1, view_Hight >> 1, radius_outer, mPaintouter);
    }

    /**
     * 开始动画绘制
     */
    public void startAnimation() {
        drawing = true;
        // Both radii restart from their initial values, which keeps the outer ring inside the
        // range that its direction checks expect.
        radius_Inner = inner_divider;
        radius_outer = circle_divider;
        invalidate();
    }

    /**
     * 动画停止绘制
     */
    public void stopAnimation() {
        // After this, draw stops moving the radii and stops scheduling frames, and the final
        // redraw shows the resting rings.
        drawing = false;
        radius_Inner = inner_divider;
        radius_outer = circle_divider;
        invalidate();
    }
}
