/*
 * Draws a pill-shaped switch with two icons. At first it is shifted right by half its width; a tap
 * slides it fully into view, a second tap on its right half swaps the icons, and a timer slides it
 * back. The state is held in flags (toOpen, toClose, toChange, open) and positions (ZeroPointX,
 * mainX, secX, changeOffset). Every draw calls calc, which advances the active animation by speed
 * pixels and calls invalidate to get the next frame until it ends. onTouchEvent starts the
 * animations, and OnAvChanged receives swap results and left-half taps. setArrowBitmap must be
 * called before the first draw, because drawBg reads the arrow's size.
 */
package com.valvolia.boya.recorder.views;

import android.content.Context;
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
    private int widthPixels;
    private int heightPixels;
    private Paint bgPaint;
    private Paint circlePaint;
    private Paint bitmapPaint;
    private Bitmap arrow;
    private int centY;
    /**
     * Horizontal canvas offset: half the width while closed, 0 while open, stepped between the two
     * by speed each frame.
     */
    private int ZeroPointX;
    /**
     * Centre x of the video icon; starts at two thirds of the width.
     */
    private int secX;
    /**
     * Centre x of the audio icon; starts at h/2, the centre of the pill's left circle.
     */
    private int mainX;
    private boolean open = false;
    private Bitmap videoBitmap;
    private Bitmap audioBitmap;
    private int orientation = 0;
    private int degree = 0;
    private boolean toOpen = false;
    private boolean toClose = false;
    private boolean toChange = false;

    /**
     * Progress of a swap, climbing from h/2 to 2w/3 and reset to h/2 when the swap ends.
     */
    private int changeOffset = 0;
    /**
     * Pixels moved per frame in every animation; for a 600 px width, opening moves 300 px in 50
     * frames.
     */
    private int speed = 6;
    /**
     * 0 when no swap is running, 1 when the audio icon moves right, 2 when it moves left; only 2
     * is reported as audio.
     */
    private int direction = 0;
    /**
     * Scheduled after an open or a swap finishes; it only sets the flag, and the following draws
     * do the movement.
     */
    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            toClose = true;
            invalidate();
        }
    };
    private OnAvChanged mOnAvChanged;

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
        // Layout is computed on the first size change. After that, size changes are ignored while
        // the orientation equals the one of the last layout, so an animation in progress keeps its
        // positions.
        int orn = getResources().getConfiguration().orientation;
        // An orientation of 0 means no layout has been computed yet.
        if (orientation == 0) {
            orientation = getResources().getConfiguration().orientation;
        } else {
            if (orn == orientation) {
                return;
            }
            orientation = orn;
        }
        widthPixels = w;
        heightPixels = h;
        // For a 600×120 view, mainX and centY become 60, secX 400, ZeroPointX 300 and changeOffset
        // 60.
        mainX = h >> 1;
        secX = w *2 / 3;
        centY = h >> 1;
        ZeroPointX = w >> 1;
        changeOffset = h >> 1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        calc();
        // Every piece is drawn after this shift, so while ZeroPointX is w/2 only the pill's left
        // part, the circle with the audio icon, falls inside the view.
        canvas.translate(ZeroPointX, 0);
        drawBg(canvas);
        drawCircle(canvas);
        drawMainBitmap(canvas);
        drawSecBitmap(canvas);
    }

    private void calc() {
        // 打开
        if (toOpen) {
            // With ZeroPointX at 300 and speed 6 it goes 294, 288 and so on, clamped at 0. Only
            // the draw after reaching 0 marks the view open and schedules the close 1500 ms later.
            if (ZeroPointX > 0) {
                ZeroPointX = ZeroPointX - speed;
                if (ZeroPointX < 0) {
                    ZeroPointX = 0;
                }
                invalidate();
                toOpen = true;
            } else {
                toOpen = false;
                open = true;
                postDelayed(closeRunnable, 1500);
            }
        }
        // 关闭
        else if (toClose) {
            // Mirrors opening, clamped at w/2; the draw after reaching it clears open, so the next
            // tap opens the switch again.
            if (ZeroPointX < widthPixels / 2) {
                ZeroPointX = ZeroPointX + speed;
                if (ZeroPointX > widthPixels / 2) {
                    ZeroPointX = widthPixels / 2;
                }
                invalidate();
                toClose = true;
            } else {
                toClose = false;
                open = false;
            }

        }
        // 切换
        else if (toChange) {
            // 如果是初始状态
            if (direction == 0) {
                // 取消自动关闭
                getHandler().removeCallbacks(closeRunnable);
                // 设置初始方向，默认一个切换至audio，一个切换至video
                if (mainX < secX) {
                    direction = 1;
                } else {
                    direction = 2;
                }
            }

            // The moving icon takes changeOffset and the other is placed at 2w/3 - (offset - h/2),
            // so the two positions keep a constant sum and cross over. With h=120 and w=600, at
            // offset 66 the other icon sits at 394.
            if (heightPixels / 2 <= changeOffset
                    && changeOffset < widthPixels * 2 / 3) {
                changeOffset = changeOffset + speed;
                if (changeOffset >= widthPixels * 2 / 3) {
                    changeOffset = widthPixels * 2 / 3;
                }
                if (direction == 1) {
                    mainX = changeOffset;
                    secX = widthPixels * 2 / 3 - (mainX - heightPixels / 2);
                } else {
                    secX = changeOffset;
                    mainX = widthPixels * 2 / 3 - (secX - heightPixels / 2);
                }
                invalidate();
                toChange = true;
            } else {
                // Reached on the draw after the offset hits 2w/3. The icons keep their swapped
                // places, which is why the next swap's direction is read from their order.
                changeOffset = heightPixels / 2;
                toChange = false;

                final boolean audio = direction == 2;
                direction = 0;

                // Posted so the listener runs from the message queue instead of inside draw; the
                // close is then scheduled for 800 ms later.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnAvChanged != null) {
                            mOnAvChanged.isAudio(audio);
                        }
                    }
                });
                postDelayed(closeRunnable, 800);
            }
        }
    }

    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setFilterBitmap(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(5F);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setFilterBitmap(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3F);
        circlePaint.setColor(Color.WHITE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(3F);
    }

    private void drawBg(Canvas canvas) {
        // The gradient spans the full width and is rebuilt on every draw, so it follows size
        // changes.
        LinearGradient shader = new LinearGradient(0, heightPixels >> 1, widthPixels, heightPixels >> 1, new int[]{Color.rgb(90, 142, 242), Color.rgb(79, 221, 247)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        bgPaint.setShader(shader);

        // A circle of radius h/2 at the left plus a rectangle from h/2 to w form the pill; the
        // arrow is drawn at its natural size at the right edge, centred vertically.
        canvas.drawCircle(heightPixels >> 1, heightPixels >> 1, heightPixels >> 1, bgPaint);
        canvas.drawRect(new RectF(heightPixels >> 1, 0, widthPixels, heightPixels), bgPaint);
        Rect srcRect = new Rect(0, 0, arrow.getWidth(), arrow.getHeight());
        Rect rect = new Rect(widthPixels - arrow.getWidth(), heightPixels / 2 - arrow.getHeight() / 2, widthPixels, heightPixels / 2 + arrow.getHeight() / 2);
        canvas.drawBitmap(arrow, srcRect, rect, bitmapPaint);
    }

    private void drawCircle(Canvas canvas) {
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        // A white ring inset 10 px, then a disk inset 12 px filled with the gradient's start
        // colour, which leaves the ring visible around it.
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

    /**
     * The icon is drawn at its natural size centred on (mainX, centY); when degree is non-zero a
     * rotated copy is created on every draw.
     */
    private void drawMainBitmap(Canvas canvas) {
        if (null != audioBitmap) {
            Bitmap bitmap = audioBitmap;
            if (degree != 0) {
                bitmap = rotateBitmap(audioBitmap, degree);
            }
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            Rect srcRect = new Rect(0, 0, width, height);
            Rect dstRect = new Rect(mainX - width / 2, centY - height / 2, mainX + width / 2, centY + height / 2);
            canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    private void drawSecBitmap(Canvas canvas) {
        if (null != videoBitmap) {
            Bitmap bitmap = videoBitmap;
            if (degree != 0) {
                bitmap = rotateBitmap(videoBitmap, degree);
            }
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            Rect srcRect = new Rect(0, 0, width, height);
            Rect dstRect = new Rect(secX - width / 2, centY - height / 2, secX + width / 2, centY + height / 2);
            canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    /**
     * createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds, so at 90
     * degrees width and height swap, and the callers size their destination rect from the result.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(rotate);

        Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);

        if (rotaBitmap.equals(bitmap)) {
            return rotaBitmap;
        }
        return rotaBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (open) {
                // While open, a tap on the right half starts a swap and one on the left half
                // reports click; while closed, any tap opens. Returning true keeps the later
                // events of the gesture coming to this view.
                if (event.getX() > widthPixels >> 1) {
                    toChange = true;
                    invalidate();
                } else {
                    if (mOnAvChanged != null) {
                        mOnAvChanged.click();
                    }
                }
            } else {
                toOpen = true;
                invalidate();
            }

        }
        return true;
    }

    /**
     * It takes an int, so it overloads View.setRotation(float) instead of overriding it: int calls
     * rotate only the icons, not the view.
     */
    public void setRotation(int degree) {
        this.degree = degree;
        invalidate();
    }

    public void setOnAvChanged(OnAvChanged onAvChanged) {
        this.mOnAvChanged = onAvChanged;
    }

    /**
     * isAudio gets true when a swap ran in direction 2; click reports a tap on the left half while
     * open.
     */
    public interface OnAvChanged {
        void isAudio(boolean b);

        void isShow(boolean b);

        void click();
    }
}
