/*
 * Draws a selectable swatch in three layers: a blue rounded outline when selected, then either a
 * scaled bitmap or a rounded color fill inset by distance on every side, and finally a centered
 * text label. Attributes read in the two-argument constructor set the label, its size and color,
 * the fill color and the bitmap resource. The other constructors keep the field defaults.
 * onSizeChanged records the size each draw helper reads. Of the setters, only setSelect also
 * triggers a redraw.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.valvolia.common.utils.CUtils;

/**
 * 背景设置小组件
 */
public class BgSetView extends View {

    private int clear_color = 0;
    private int viewHight = 0;
    private int viewWith = 0;
    private int bg_color = Color.rgb(0, 0, 0);
    private int rudios_color = 0;
    private int rudios_select_color = Color.parseColor("#4477D8");
    private int txt_color = Color.rgb(255, 255, 255);
    private int txtSize = 60;
    private String txt = "A";
    private int bg_id;

    private TextPaint txtPaint;
    private Paint paint;

    private volatile boolean isSelect = false;

    private int distance;
    private int rudios;
    private Bitmap mBitmap = null;

    public BgSetView(Context context) {
        super(context);
        initPain();
    }

    public BgSetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BgSetView);
        this.txt = ta.getString(R.styleable.BgSetView_show_text);
        // A missing show_text attribute gives null, which is replaced by an empty string so
        // measureText and drawText in drawTxt always get a label.
        if (this.txt == null) {
            this.txt = "";
        }

        //自己定义的布局参数的属性
        this.txtSize = ta.getInteger(R.styleable.BgSetView_text_size, txtSize);
        this.bg_color = ta.getColor(R.styleable.BgSetView_bg_color, bg_color);
        this.txt_color = ta.getColor(R.styleable.BgSetView_text_color, txt_color);
        // 0 means no bitmap; onDraw tests bg_id, not mBitmap, to choose between the bitmap and the
        // plain rounded fill.
        this.bg_id = ta.getResourceId(R.styleable.BgSetView_bg_bitmap, 0);
        this.rudios_color = ta.getColor(R.styleable.BgSetView_rudios_color, rudios_color);
        ta.recycle();

        mBitmap = BitmapFactory.decodeResource(getResources(), bg_id);

        initPain();

    }

    public BgSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPain();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        this.viewHight = h;
        this.viewWith = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clearCanvas(canvas);

        //选中时绘制选中外框
        if (isSelect) {
            // Drawn first at full size, so the inset background drawn next covers its middle and
            // only a ring distance wide stays in the selection color.
            drawRudioSelect(canvas);
        }

        // Both background helpers translate the canvas by distance; restore undoes that shift so
        // drawTxt centers the label in view coordinates.
        canvas.save();

        if (bg_id != 0) {
            drawTranBG(canvas);
        } else {
            drawRudio(canvas);
        }

        canvas.restore();

        drawTxt(canvas);
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(clear_color);
    }

    private void initPain() {

        txtPaint = new TextPaint();
        txtPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // distance is the inset of the background from every edge and so the width of the visible
        // selection ring; rudios is the inner corner radius.
        distance = CUtils.dip2px(2);

        rudios = CUtils.dip2px(8f);
    }

    /**
     * Requests a redraw and a new layout pass, so the selection ring appears or disappears at
     * once.
     */
    public synchronized void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        invalidate();
        forceLayout();
        requestLayout();
    }

    /**
     * These setters only store the value; it shows on the next draw, such as the one setSelect
     * requests.
     */
    public void setText(String txt) {
        this.txt = txt;
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
    }

    public void setTxtColor(int txt_color) {
        this.txt_color = txt_color;
    }

    public void setBgColor(int bg_color) {
        this.bg_color = bg_color;
    }

    public int getBgColor() {
        return bg_color;
    }

    public void setRudiocolor(int rudios_color) {
        this.rudios_color = rudios_color;
    }

    private void drawRudioSelect(Canvas canvas) {
        paint.setColor(rudios_select_color);
        RectF rect = new RectF(0, 0, viewWith, viewHight);
        // The radius is 2dp larger than the inner fill's, matching the 2dp inset so the outer and
        // inner corners stay concentric.
        canvas.drawRoundRect(rect, rudios + CUtils.dip2px(2), rudios + CUtils.dip2px(2), paint);
    }

    private void drawRudio(Canvas canvas) {
        paint.setColor(bg_color);
        // Sized as the view minus twice the inset, then shifted by distance; for a 100-pixel-wide
        // view with distance 4 the fill spans x from 4 to 96.
        RectF rect = new RectF(0, 0, viewWith - distance * 2, viewHight - distance * 2);

        canvas.translate(distance, distance);

        canvas.drawRoundRect(rect, rudios, rudios, paint);
    }


    private void drawTranBG(Canvas canvas) {
        Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // The whole bitmap is stretched into the inset rectangle regardless of its aspect ratio,
        // with square corners since no clip is applied.
        Rect roundRect = new Rect(0, 0, viewWith - distance * 2, viewHight - distance * 2);
        canvas.translate(distance, distance);
        canvas.drawBitmap(mBitmap, src, roundRect, paint);

    }

    private void drawTxt(Canvas canvas) {

        txtPaint.setColor(txt_color);
        txtPaint.setTextSize(txtSize);

        float w = txtPaint.measureText(txt);
        // ascent is negative and descent positive, so half the absolute sum drops the baseline
        // below center by half the glyph height; with ascent -56 and descent 15 the baseline sits
        // 20.5 px below the center.
        float textBaseY = (viewHight / 2 + Math.abs(txtPaint.ascent() + txtPaint.descent()) / 2);

        // Subtracting half the measured width centers the label; viewWith / 2 is integer division,
        // so an odd width rounds down.
        float textBaseX = (viewWith / 2 - w / 2);

        canvas.drawText(txt, textBaseX, textBaseY, txtPaint);
    }
}
