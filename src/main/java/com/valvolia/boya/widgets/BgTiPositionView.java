/*
 * Previews subtitle placement by filling the view with a translucent black layer and drawing three
 * fixed lines of sample text. The lines run horizontally from the left edge around the vertical
 * center, or, when angle is 90, are rotated a quarter turn about the view's center. draw is
 * overridden rather than onDraw, so both layers are painted over everything super.draw produces.
 * setBgAlpha rebuilds the fill color and redraws, while setTextSize and setAngle only store values
 * for the next draw.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class BgTiPositionView extends View {

    private int viewHight = 0;
    private int viewWith = 0;
    private int drawWith = 0;

    private Paint bg_Paint;
    private TextPaint mTextPaint;
    private Paint red_Paint;
    private Paint border_Paint;

    private int alpha = 50;
    /**
     * The initial fill is 100 out of 255 opaque; the alpha field's 50 has no effect until
     * setBgAlpha recomputes this color.
     */
    private int bg_color = Color.argb(100, 0, 0, 0);
    private int txt_color = Color.rgb(255, 255, 255);
    private int red_color = Color.rgb(255, 0, 0);
    private int border_color = Color.rgb(84, 226, 182);
    private float text_size = 40;
    private int angle = 0;

    public BgTiPositionView(Context context) {
        super(context);
        initPaint();
    }

    public BgTiPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BgTiPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        drawBg(canvas);

        drawText(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHight = h;
        this.viewWith = w;
    }

    private void initPaint() {

        bg_Paint = new Paint();
        bg_Paint.setAntiAlias(true);
        bg_Paint.setStrokeWidth(5);
        bg_Paint.setStyle(Paint.Style.FILL);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(text_size);

        red_Paint = new Paint();
        red_Paint.setAntiAlias(true);
        red_Paint.setStrokeWidth(1);
        red_Paint.setStyle(Paint.Style.FILL);
        red_Paint.setColor(red_color);

        border_Paint = new Paint();
        border_Paint.setAntiAlias(true);
        border_Paint.setStrokeWidth(5);
        border_Paint.setColor(border_color);
        border_Paint.setStyle(Paint.Style.STROKE);

    }

    public void setTextSize(float text_size) {
        // The new value sets the glyph size of the paint and moves the line offsets in drawText.
        this.text_size = text_size;
        mTextPaint.setTextSize(text_size);
    }

    public void setBgAlpha(int i) {
        this.alpha = i;
        // Higher values make the layer more transparent: 50 gives an opacity of 205 out of 255,
        // and 255 gives a fully transparent fill.
        bg_color = Color.argb(255 - alpha, 0, 0, 0);
        invalidate();
        forceLayout();
        requestLayout();
    }

    /**
     * Changes nothing on the view apart from requesting a redraw; it returns eight times the
     * argument for the caller to use as a height, e.g. 30 gives 240.
     */
    public int setViewHight(int drawWith) {
        invalidate();
        return (int) (drawWith * 8f);
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    private void drawBg(Canvas canvas) {
        bg_Paint.setColor(bg_color);
        canvas.drawRect(new RectF(0, 0, viewWith, viewHight), bg_Paint);
    }

    private void drawBorder(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, viewWith, viewHight), border_Paint);
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setColor(txt_color);

        if (angle == 90) {
            //旋转90度
            canvas.translate(viewWith / 2, viewHight / 2);
            canvas.rotate(90);
            canvas.drawText("Subtitle content is shown here", -viewHight / 2f + 10, -15, mTextPaint);
            canvas.drawText("You can adjust the layout height", -viewHight / 2f + 10, text_size - 5, mTextPaint);
            canvas.drawText("Come try it out.", -viewHight / 2f + 10, text_size + 50, mTextPaint);

        } else {
            // Baselines sit 15 px above center, then text_size - 5 and text_size + 50 below it, so
            // line spacing follows text_size; with the default 40 they land at center - 15, + 35
            // and + 90.
            canvas.drawText("Subtitle content is shown here", 10, viewHight / 2f - 15, mTextPaint);
            canvas.drawText("You can adjust the layout height", 10, viewHight / 2f + text_size - 5, mTextPaint);
            canvas.drawText("Come try it out.", 10, viewHight / 2f + text_size + 50, mTextPaint);
        }
    }

    private void drawRedLine(Canvas canvas) {
        if (angle == 90) {
            canvas.drawLine(-viewHight / 2, 0, viewHight / 2, 0, red_Paint);
        } else {
            canvas.drawLine(-viewHight / 2, drawWith / 2f, viewHight / 2, drawWith / 2f, red_Paint);
        }
    }
}
