/*
 * Draws an audio level meter as segmented bars. In stereo mode two vertical bars at the left and
 * right edges grow upward; in mono mode one horizontal bar along the bottom grows to the right.
 * Callers push levels through updataDB, which converts them to pixel lengths from the last size
 * given by onSizeChanged and requests a redraw, and reset hides the meter. onDraw paints each
 * bar's faint gradient track first and then the lit segments over it.
 */
package com.valvolia.opensdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DBupdateView extends View {
    private Paint bgStereoPaint, bgMonoPaint, leftPaint, rightPaint, monoPaint;
    private LinearGradient leftLinearGradient, rightLinearGradient, monoLinearGradient;
    /**
     * While this is true, onDraw paints nothing. It starts true, so the meter stays blank until
     * the first updataDB.
     */
    private boolean reSet = true;

    /**
     * Thickness of each bar in pixels, measured across the bar.
     */
    private int dbWith = 30;
    private boolean isStereo = false;
    /**
     * Pixel lengths computed at update time; a later resize does not rescale them until the next
     * update.
     */
    private double leftlen, rightlen, mono_dblen;
    private int heightPixels, widthPixels;

    public DBupdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public DBupdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DBupdateView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        bgStereoPaint = new Paint();
        bgStereoPaint.setAntiAlias(true);
        bgStereoPaint.setFilterBitmap(true);
        bgStereoPaint.setStyle(Paint.Style.FILL);
        bgStereoPaint.setStrokeWidth(5);


        bgMonoPaint = new Paint();
        bgMonoPaint.setAntiAlias(true);
        bgMonoPaint.setFilterBitmap(true);
        bgMonoPaint.setStyle(Paint.Style.FILL);
        bgMonoPaint.setStrokeWidth(5);

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setFilterBitmap(true);
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setStrokeWidth(5);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setFilterBitmap(true);
        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setStrokeWidth(5);

        monoPaint = new Paint();
        monoPaint.setAntiAlias(true);
        monoPaint.setFilterBitmap(true);
        monoPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Levels use 90 as full scale against the view height, or the width for mono. Example: 45 on a 600 px tall view gives
     * 300 px. Values above 90 run past the view. Before onSizeChanged the height is 0, so every
     * length is 0 until the next update.
     */
    public void updataDB(boolean isStereo, int lefrdb, int rightdb, int mono_db) {
        reSet = false;
        this.isStereo = isStereo;
        leftlen = (lefrdb / 90.0) * heightPixels;
        rightlen = (rightdb / 90.0) * heightPixels;
        mono_dblen = (mono_db / 90.0) * widthPixels;
        invalidate();
    }

    private void drawMono(Canvas canvas) {
        // monoLinearGradient is created in drawSeekbarBgMono, so onDraw must draw the mono track
        // before this loop runs.
        monoPaint.setShader(monoLinearGradient);
        // Segments are 10 px long and start every 15 px, leaving 5 px gaps. This bar runs along
        // the width, and its length is scaled by the width.
        for (int i = 0; i < mono_dblen; i += 15) {
            // Each segment is dbWith tall and sits flush with the bottom edge.
            canvas.drawRect(i, heightPixels - dbWith, i + 10, heightPixels, monoPaint);
        }
    }

    /**
     * Builds a new gradient on every draw, the same as the track's except that the first stop has
     * alpha 120 instead of 0, so lit segments stand out over the track. Segments start every 15 px
     * up from the bottom and are 10 px long: a leftlen of 300 draws segments at 0, 15, ..., 285,
     * twenty in all.
     */
    private void drawLeft(Canvas canvas) {
        leftPaint.setShader(new LinearGradient(0, 0, widthPixels, heightPixels,
                new int[]{Color.argb(120, 236, 38, 101), Color.argb(100, 236, 43, 226),
                        Color.argb(80, 138, 43, 226), Color.argb(70, 23, 192, 234)
                        , Color.argb(70, 23, 192, 234), Color.argb(50, 23, 192, 234)},
                new float[]{0f, 0.2f, 0.4f, 0.6f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP));
        for (int i = 0; i < leftlen; i += 15) {

            // Each segment covers i to i + 10 px above the bottom and is dbWith wide at the left
            // edge.
            canvas.drawRect(0, heightPixels - i, dbWith, heightPixels - (i + 10), leftPaint);
        }
    }

    /**
     * Works like drawLeft but for the right edge, using rightlen.
     */
    private void drawRight(Canvas canvas) {
        rightPaint.setShader(new LinearGradient(widthPixels - dbWith, 0, dbWith, heightPixels,
                new int[]{Color.argb(120, 236, 38, 101), Color.argb(100, 236, 43, 226),
                        Color.argb(80, 138, 43, 226), Color.argb(70, 23, 192, 234)
                        , Color.argb(70, 23, 192, 234), Color.argb(50, 23, 192, 234)},
                new float[]{0f, 0.2f, 0.4f, 0.6f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP));
        for (int i = 0; i < rightlen; i += 15) {
            canvas.drawRect(widthPixels, heightPixels - i, widthPixels - dbWith, heightPixels - (i + 10), rightPaint);
        }
    }

    private void drawSeekbarBgMono(Canvas canvas) {
        // Kept in a field because drawMono reuses it for the lit segments, so the track and the
        // segments share one horizontal gradient. Colors before x = 50 are clamped to the first
        // stop.
        monoLinearGradient = new LinearGradient(50, heightPixels / 2, widthPixels, heightPixels / 2,
                new int[]{Color.argb(100, 23, 192, 234), Color.argb(100, 106, 90, 205), Color.argb(100, 138, 43, 226), Color.argb(100, 236, 38, 101)},
                new float[]{0f, 0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP);
        bgMonoPaint.setShader(monoLinearGradient);
        canvas.drawRect(0, heightPixels - dbWith, widthPixels, heightPixels, bgMonoPaint);
    }

    private void drawSeekbarBgLeft(Canvas canvas) {
        // Track for the left bar: full height, dbWith wide, with a transparent first stop.
        leftLinearGradient = new LinearGradient(0, 0, widthPixels, heightPixels,
                new int[]{Color.argb(0, 236, 38, 101), Color.argb(100, 236, 43, 226), Color.argb(80, 138, 43, 226),
                        Color.argb(70, 23, 192, 234), Color.argb(70, 23, 192, 234), Color.argb(50, 23, 192, 234)},
                new float[]{0f, 0.2f, 0.4f, 0.6f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        bgStereoPaint.setShader(leftLinearGradient);
        canvas.drawRect(0, 0, dbWith, heightPixels, bgStereoPaint);
    }

    private void drawSeekbarBgRight(Canvas canvas) {
        rightLinearGradient = new LinearGradient(widthPixels - dbWith, 0, dbWith, heightPixels,
                new int[]{Color.argb(0, 236, 38, 101), Color.argb(100, 236, 43, 226), Color.argb(80, 138, 43, 226),
                        Color.argb(70, 23, 192, 234), Color.argb(70, 23, 192, 234), Color.argb(50, 23, 192, 234)},
                new float[]{0f, 0.2f, 0.4f, 0.6f, 0.8f, 0.9f},
                Shader.TileMode.CLAMP);
        bgStereoPaint.setShader(rightLinearGradient);
        // The right track spans the last dbWith pixels of the width.
        canvas.drawRect(widthPixels - dbWith, 0, widthPixels, heightPixels, bgStereoPaint);
    }

    /**
     * Hides the meter on the next draw; the stored lengths stay until the next updataDB replaces
     * them.
     */
    public void reset() {
        reSet = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sets the scale used by updataDB and the bar positions used by every draw method.
        widthPixels = w;
        heightPixels = h;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order matters here. Each track goes down before its segments so the segments appear
        // on top, and the mono track also creates the gradient that drawMono uses.
        if (!reSet) {
            if (isStereo) {
                drawSeekbarBgLeft(canvas);
                drawSeekbarBgRight(canvas);
                drawLeft(canvas);
                drawRight(canvas);
            } else {
                drawSeekbarBgMono(canvas);
                drawMono(canvas);
            }
        }
    }

}
