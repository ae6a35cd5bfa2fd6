/*
 * Draws a horizontal pill-shaped switch that slides in from the right edge and shows an audio icon
 * and a video icon, reporting taps and state through OnAvChanged. Animation is driven by frames:
 * draw calls calc, which moves the active state (opening, closing or swapping icons) by speed
 * pixels and calls invalidate to get another frame until the target is reached. The shape's left
 * edge is placed by translating the canvas by ZeroPointX, which is w/2 when closed and 0 when
 * open. A touch starts opening; closeRunnable, posted after opening or a swap finishes, starts
 * closing.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BgChangeAVView extends View {
    private static final String TAG = "BgChangeAVView";
    private Bitmap arrow;
    private Bitmap videoBitmap;
    private Bitmap audioBitmap;
    private Paint bgPaint;
    private Paint circlePaint;
    private Paint bitmapPaint;
    OnAvChanged mOnAvChanged;
    private boolean open = false;
    // 0 means no orientation recorded yet
    private int orientation = 0;
    /**
     * Rotation in degrees applied to both icons at draw time; 0 draws them unrotated.
     */
    private int degree = 0;
    private boolean toOpen = false;
    private boolean toClose = false;
    private boolean toChange=false;
    private int widthPixels;
    private int heightPixels;
    /**
     * Horizontal canvas offset of the shape: w/2 while closed, 0 when fully open.
     */
    private int ZeroPointX;
    private int changeOffset = 0;
    private int centY;
    /**
     * Centre x of the audio icon (secX holds the video icon's), in shape coordinates; set in
     * onSizeChanged and moved by the swap animation.
     */
    private int mainX;
    private int secX;
    /**
     * Pixels moved per frame by each animation. Example: w = 300 slides ZeroPointX from 150 to 0
     * in 25 frames.
     */
    private int speed = 6;
    /**
     * 0 when no swap is running; 1 moves the audio icon right, 2 moves the video icon right.
     */
    private int direction = 0;

    public BgChangeAVView(Context context) {
        this(context, null);
    }

    public BgChangeAVView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgChangeAVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        // Geometry is computed on the first size change and later only when the orientation
        // differs from the recorded one; other size changes in the same orientation keep the old
        // values.
        if (this.orientation == 0) {
            this.orientation = configuration.orientation;
        } else {
            if (orientation == this.orientation) {
                return;
            }
            this.orientation = orientation;
        }
        widthPixels = w;
        heightPixels = h;
        // The audio icon starts centred in the left circle at h/2, the video icon at two thirds of
        // the width, and the shape starts closed, pushed right by half the width.
        mainX=h>>1;
        secX=widthPixels*2/3;
        centY = h >> 1;
        ZeroPointX = w >> 1;
        changeOffset = h >> 1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // calc runs before the translate so this frame already uses the updated offset.
        calc();
        canvas.translate(ZeroPointX, 0f);
        drawBg(canvas);
        drawCircle(canvas);
        drawMainBitmap(canvas);
        drawSecBitmap(canvas);
    }

    private void calc() {
        // The branches are checked in order and exclusive, so one animation at most advances per
        // frame.
        if (toOpen) {
            if (ZeroPointX > 0) {
                ZeroPointX -= speed;
                if (ZeroPointX < 0) {
                    ZeroPointX = 0;
                }
                invalidate();
                toOpen = true;
            } else {
                toOpen = false;
                open = true;
                // Once fully open, the switch closes itself after 1500 ms unless a swap removes
                // this callback first.
                postDelayed(closeRunnable, 1500);
            }
        } else if (toClose) {
            if (ZeroPointX < widthPixels / 2) {
                ZeroPointX += speed;
                if (ZeroPointX > widthPixels / 2) {
                    ZeroPointX = widthPixels / 2;
                }
                invalidate();
                toClose = true;
            } else {
                toClose = false;
                open = false;
                if (mOnAvChanged != null) {
                    mOnAvChanged.close();
                }
            }
        } else if (toChange) {
            // Direction is chosen once, on the first swap frame, from which icon is further left;
            // the pending auto-close is cancelled so it cannot start mid-swap.
            if (direction == 0) {
                getHandler().removeCallbacks(closeRunnable);
                if (mainX < secX) {
                    direction = 1;
                } else {
                    direction = 2;
                }
            }
            // changeOffset runs from h/2 to 2w/3. The other icon mirrors it, so mainX + secX stays h/2 +
            // 2w/3. Example: h=100, w=300, changeOffset 110 gives the other icon 200 − 60 = 140.
            if (heightPixels / 2 <= changeOffset && changeOffset < widthPixels * 2 / 3) {
                changeOffset += speed;
                if (changeOffset >= widthPixels * 2 / 3) {
                    changeOffset = widthPixels * 2 / 3;
                }
                if (direction==1){
                    mainX=changeOffset;
                    secX=widthPixels*2/3-(mainX-heightPixels/2);
                }else {
                    secX=changeOffset;
                    mainX = widthPixels * 2 / 3 - (secX - heightPixels / 2);
                }
                invalidate();
                toChange = true;
            } else {
                changeOffset = heightPixels / 2;
                toChange = false;
                // Direction 2 returns the audio icon to h/2 on the left, reported as true;
                // direction 1 leaves the video icon there. Example: h = 100, w = 300, direction 1
                // moves the audio icon from 50 to 200.
                boolean audio = direction==2;
                direction=0;
                // Posted so the listener runs after the current draw pass rather than inside it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnAvChanged!=null){
                            mOnAvChanged.isAudio(audio);
                        }
                    }
                });
                postDelayed(closeRunnable, 800);
            }
        }
    }

    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            toClose = true;
            invalidate();
        }
    };

    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setFilterBitmap(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(5f);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setFilterBitmap(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3f);
        circlePaint.setColor(Color.WHITE);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(3f);
    }

    private void drawBg(Canvas canvas) {
        int startX = 0;
        int endX = widthPixels;
        int endY = heightPixels >> 1;
        int startY = heightPixels >> 1;
        // The gradient spans the full width at mid height; the circle plus the rectangle from h/2
        // to w give a shape with a round left end and a square right end.
        LinearGradient linearGradient = new LinearGradient(startX, endY, endX, startY,
                new int[]{Color.rgb(68, 119, 216), Color.rgb(101, 154, 229)}, new float[]{0f, 1.0f}, Shader.TileMode.CLAMP);
        bgPaint.setShader(linearGradient);
        canvas.drawCircle(heightPixels >> 1, heightPixels >> 1, heightPixels >> 1, bgPaint);
        canvas.drawRect(new RectF(heightPixels >> 1, 0, widthPixels, heightPixels), bgPaint);
        // arrow must be set before the first draw, as its size is read here without a null check.
        Rect srcRect = new Rect(0, 0, arrow.getWidth(), arrow.getHeight());
        Rect dstRect = new Rect(widthPixels - arrow.getWidth(), heightPixels / 2 - arrow.getHeight() / 2, widthPixels, heightPixels / 2 + arrow.getHeight() / 2);
        canvas.drawBitmap(arrow, srcRect, dstRect, bitmapPaint);
    }

    private void drawCircle(Canvas canvas) {
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        // A white ring of radius h/2 − 10 is drawn first, then a filled circle of radius h/2 − 12
        // inside it.
        canvas.drawCircle(heightPixels >> 1, heightPixels >> 1, (heightPixels >> 1) - 10, circlePaint);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.rgb(90, 142, 242));
        canvas.drawCircle(heightPixels >> 1, heightPixels >> 1, (heightPixels >> 1) - 12, circlePaint);

    }

    public void setArrowBitmap(Bitmap arrow) {
        this.arrow = arrow;
        invalidate();
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
        invalidate();
    }

    public void setAudioBitmap(Bitmap audioBitmap) {
        this.audioBitmap = audioBitmap;
        invalidate();
    }


    private void drawMainBitmap(Canvas canvas) {
        if (audioBitmap != null) {
            Bitmap audioBitmap = this.audioBitmap;
            // A rotated copy is made on every draw while degree is non-zero; the stored bitmap
            // stays as set.
            if (degree != 0) {
                audioBitmap = rotateBitmap(audioBitmap, degree);
            }
            int height = audioBitmap.getHeight();
            int width = audioBitmap.getWidth();
            Rect srcRect = new Rect(0, 0, width, height);
            Rect dstRect = new Rect(mainX - width / 2, centY - height / 2,
                    mainX + width / 2, centY + height / 2);
            canvas.drawBitmap(audioBitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    private void drawSecBitmap(Canvas canvas) {
        if (videoBitmap != null) {
            Bitmap videoBitmap = this.videoBitmap;
            if (degree != 0) {
                videoBitmap = rotateBitmap(videoBitmap, degree);
            }
            int height = videoBitmap.getHeight();
            int width = videoBitmap.getWidth();
            Rect srcRect = new Rect(0, 0, width, height);
            Rect dstRect = new Rect(secX - width / 2, centY - height / 2,
                    secX + width / 2, centY + height / 2);
            canvas.drawBitmap(videoBitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    private Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degree);
        // The matrix rotation changes the output size for angles such as 90, and the callers read
        // width and height after this call.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        if (bmp.equals(bitmap)) {
        }
        return bmp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // While open, a press right of w/2 in view coordinates calls click and one left of it
        // calls change; while not open, any press starts opening.
        if (action == MotionEvent.ACTION_DOWN) {
            if (open) {
                if (event.getX() > widthPixels >> 1) {
                    if (mOnAvChanged != null) {
                        mOnAvChanged.click();
                    }
                } else {
                    if (mOnAvChanged != null) {
                        mOnAvChanged.change();
                    }
                }
            } else {
                toOpen = true;
                invalidate();
            }
        }
        // Returning true for every event keeps the rest of each gesture routed to this view.
        return true;
    }

    /**
     * Overloads View.setRotation(float) with an int and stores the angle for the icons instead of
     * rotating the view.
     */
    public void setRotation(int rotation) {
        degree = rotation;
        invalidate();
    }

    public void setOnAvChanged(OnAvChanged mOnAvChanged) {
        this.mOnAvChanged = mOnAvChanged;
    }

    public interface OnAvChanged {
        void change();

        void click();

        void close();

        void isAudio(boolean isAudio);
    }
}
