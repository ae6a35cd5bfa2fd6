/*
 * Draws an array of audio level bytes as a bar waveform on a TextureView that can be scrolled and
 * zoomed, with a ruler, two split handles around a shaded range, a fade curve with two handles and
 * a play line, and turns touch gestures into edits. Every change ends in refreshCanvas, which
 * locks the texture canvas and redraws everything through drawWave. addWave stores the data, but
 * its layout step waits until the surface reports its size, because the step between drawn samples
 * comes from the width. One finger drags a handle or scrolls and two fingers zoom. On finger up,
 * and on each mode toggle, an AudioEditor.Operator holding the state before and after the change
 * goes to the EditListener, and its forward and back reapply that state.
 */
package com.valvolia.opensdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;

import com.valvolia.opensdk.editor.AudioEditor;

public class AudioEditView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "AudioEditView";
    private Paint wavePaint;
    private TextPaint timePaint;
    private Paint scalePaint;
    private Paint playPaint;
    private Paint hrPaint;
    private int scaleMin = 2000;
    /**
     * Index of the leftmost drawn bar, counted in bars rather than wave samples; the bar at index
     * i shows wave[i * (int) waveGet].
     */
    private int scalePosition;
    /**
     * Amplitude bytes; a value of 127 draws a bar half the view height.
     */
    private byte[] wave;
    /**
     * Pixel gap between ruler marks; divided by waveSpace it puts a mark every 20 bars.
     */
    private int scaleWidth = 10 * 10;
    private int widthPixels = 0;
    private int heightPixels = 0;
    /**
     * Pixel distance between neighbouring bars; every conversion between positions and pixels
     * multiplies or divides by it.
     */
    private int waveSpace = 5;
    /**
     * Fixed x of the play line in matrix-scaled canvas space; this view never changes it.
     */
    private int playX = 200;
    private int duration;
    private int interval;
    /**
     * Wave samples stepped over per drawn bar, where 1 is the closest zoom. Indexing always uses
     * its integer part, so 4.5 draws like 4.
     */
    private float waveGet = 5;
    /**
     * Step at which the whole length fits the width, the widest zoom allowed.
     */
    private float waveMaxGet = 5;
    private int bg_color = Color.GRAY;
    /**
     * Count of fingers beyond the first; pinch is enabled only while it is exactly 1.
     */
    private int moreOperate = 0;
    private boolean twoOperate = false;
    private boolean oneOperate = false;
    private Matrix matrix;
    /**
     * Pixel offset smaller than one bar, set during a drag frame and cleared after it.
     */
    private int mMoveMargin;
    /**
     * Gates ACTION_MOVE handling: set on ACTION_DOWN and cleared when any finger lifts, so after
     * one of two fingers lifts, the other does nothing until a new gesture starts.
     */
    private boolean once;
    /**
     * True when the whole length is wider than the view at step 1; scrolling and zooming run only
     * while it is set.
     */
    private boolean fullScreen = false;
    /**
     * Minimum gap, in bars, kept between the two split handles or the two fade handles; in
     * position units it is splitDiff * (int) waveGet.
     */
    private int splitDiff = 20;

    private boolean isSplit = false;
    private boolean isFade = false;
    private boolean isPlay = false;

    private Paint leftPaint;
    private Paint rightPaint;
    private boolean isSplitTouchLeft = false;
    private boolean isSplitTouchRight = false;
    /**
     * Split handle positions in wave-sample units, the same units as mDuration.
     */
    private int leftSplitPos;
    private int rightSplitPos;
    /**
     * Handle circle radius, set to 30 once data is laid out; it is also the y of the split
     * handles, so their circles touch the top edge.
     */
    private int pSplit;
    private Paint maskPaint;
    private Paint fadePaint;

    private boolean available;

    //move scale
    private int downScalePosition;
    /**
     * X of the first finger at ACTION_DOWN; drawMove measures the whole drag from it.
     */
    private float mDownX;
    /**
     * X at the last accepted handle step; handle drags move by the difference from it.
     */
    private float mMoveX;
    private float mUpX;
    /**
     * Values at ACTION_DOWN, kept so the Operator sent on finger up can restore them.
     */
    private int preMoveMargin;
    private int preScalePosition;
    private float preWaveGet;
    //scale touch
    int actionIndex = -1;
    /**
     * Pointer index of the second finger in a pinch, or -1 when there is none.
     */
    int actionIndex1 = -1;
    /**
     * Finger spread at the last zoom step; 0 means the next pinch move only records the spread and
     * centre.
     */
    float mDownDiff = 0;
    /**
     * Midpoint of the two fingers at the first pinch move, the point held in place while zooming.
     */
    float mDownCenter = 0;
    float x1 = 0;
    float x2 = 0;
    /**
     * Which gesture the current touch performed, read on ACTION_UP to choose the Operator to send.
     */
    private boolean isDrawScale;
    private boolean isDrawMove;

    private EditListener editListener;
    /**
     * Handle position at ACTION_DOWN, the value a handle Operator's back restores.
     */
    private int preX;
    private boolean isFadeTouchRight;
    private boolean isFadeTouchLeft;
    /**
     * Y centres used both to draw and to hit-test the split and fade handles.
     */
    private int touchSplitY;
    private int touchFadeY;
    private int leftFadePos;
    private int rightFadePos;
    /**
     * State of the other mode saved when a toggle switches it off, so that toggle's Operator can
     * bring it back.
     */
    private boolean lastSplit;
    private boolean lastFade;
    /**
     * Total length in wave-sample units, from duration * interval / 1000; the right handles cannot
     * go past it.
     */
    private float mDuration;
    /**
     * Codes passed to performEvent to pick which Operator to build.
     */
    private final int event_split_on = 1;
    private final int event_split_off = 2;
    private final int event_fade_on = 3;
    private final int event_fade_off = 4;
    private final int event_play_on = 5;
    private final int event_play_off = 6;
    private final int event_move = 7;
    private final int event_scaling = 8;
    private final int event_split_operate = 9;
    private final int event_fade_operate = 10;

    public AudioEditView(Context context) {
        super(context);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Creates every paint once and registers this view as its own texture listener, so drawing
     * waits for onSurfaceTextureAvailable.
     */
    private void init() {
        setSurfaceTextureListener(this);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStrokeWidth(3);
        wavePaint.setColor(Color.WHITE);
        wavePaint.setStyle(Paint.Style.FILL);

        timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setTextSize(24);
        timePaint.setColor(Color.WHITE);
        timePaint.setStyle(Paint.Style.FILL);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setStrokeWidth(3);
        scalePaint.setColor(Color.BLUE);
        scalePaint.setStyle(Paint.Style.FILL);

        hrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hrPaint.setStrokeWidth(3);
        hrPaint.setColor(Color.YELLOW);
        hrPaint.setStyle(Paint.Style.FILL);

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setStrokeWidth(3);
        leftPaint.setColor(Color.RED);
        leftPaint.setStyle(Paint.Style.FILL);

        leftSplitPos = 0;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Mostly transparent blue, used to shade the range between the split handles.
        maskPaint.setColor(Color.parseColor("#220000ff"));

        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setStrokeWidth(3);
        rightPaint.setColor(Color.RED);
        rightPaint.setStyle(Paint.Style.FILL);

        playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playPaint.setStrokeWidth(3);
        playPaint.setColor(Color.GREEN);
        playPaint.setStyle(Paint.Style.FILL);
        playX = 200;

        fadePaint = new Paint();
        fadePaint.setStrokeWidth(3);
        fadePaint.setColor(Color.GREEN);
        // Stroke style, so the fade path is drawn as a line and not as a filled shape.
        fadePaint.setStyle(Paint.Style.STROKE);
        scalePosition = 0;
    }

    /**
     * Stores the data and builds a runnable for the layout that needs the width. If the surface
     * already exists, it runs and redraws at once; otherwise onSurfaceTextureAvailable runs it.
     * For example, duration 20000 and interval 100 give mDuration 2000.
     */
    public void addWave(byte[] wave, int duration, int interval) {
        this.wave = wave;
        Log.e(TAG, "addWave: wave.size=" + wave.length);
        this.duration = duration;
        this.interval = interval;
        r_addWave = new Runnable() {
            @Override
            public void run() {
                mDuration = duration * interval * 1.0f / 1000;
                // Step that fits the whole length in the width: 2000 * 5 / 1000 px gives 10
                // samples per bar. With mDuration 100 it would be 0.5, which is raised to 1, and
                // fullScreen stays false.
                waveGet = duration * interval * 1.0f / 1000 * waveSpace / widthPixels;

                fullScreen = waveGet > 1;
                if (waveGet < 1) {
                    waveGet = 1;
                }
                // The first zoom is the widest, so the full length is visible.
                waveMaxGet = waveGet;
                Log.e(TAG, "run: waveGet=" + waveGet);
                // Both right handles start at the end; both left handles stay at 0.
                rightFadePos = rightSplitPos = (int) mDuration;
                pSplit = 30;
                touchSplitY = pSplit;
                touchFadeY = heightPixels / 2;
            }
        };
        // The runnable is cleared after it runs, so onSurfaceTextureAvailable cannot run it a
        // second time.
        if (available) {
            r_addWave.run();
            r_addWave = null;
            refreshCanvas();
        }
    }

    /**
     * Toggles split mode and always turns fade off, saving the fade state first so SplitEditor's
     * back can restore it.
     */
    public void showSplit() {
        isSplit = !isSplit;
        lastFade = isFade;
        isFade = false;
        if (editListener != null) {
            performEvent(event_split_on);
        }
        refreshCanvas();
    }

    /**
     * Toggles fade mode and always turns split off, saving the split state first so FadeEditor's
     * back can restore it.
     */
    public void showFade() {
        isFade = !isFade;
        lastSplit = isSplit;
        isSplit = false;
        if (editListener != null) {
            performEvent(event_fade_on);
        }
        refreshCanvas();
    }

    /**
     * Toggles the play line and reports the new state.
     */
    public void showPlay() {
        isPlay = !isPlay;
        if (editListener != null) {
            performEvent(event_play_on);
        }
        refreshCanvas();
    }

    /**
     * Redraws the whole view; every state change in this view and in its Operators ends here.
     * Drawing is skipped when lockCanvas returns null, as it does before the surface exists.
     */
    private void refreshCanvas() {
        Canvas canvas = lockCanvas();
        if (canvas != null) {
            canvas.drawColor(bg_color);
            drawWave(canvas);
            drawRuler(canvas);
        }
        unlockCanvasAndPost(canvas);
    }

    /**
     * Bar k from the left edge is drawn at x = k * waveSpace - mMoveMargin and shows sample
     * (scalePosition + k) * (int) waveGet.
     */
    private void drawWave(Canvas c) {
        if (wave != null) {
            // Drawn before the matrix is set, so this line spans the full width unscaled.
            c.drawLine(0, heightPixels / 2, widthPixels, heightPixels / 2, hrPaint);
        }

        // The matrix shrinks x by 60 px around the centre, leaving 30 px at each side. Example:
        // width 1000 gives a scale of 0.94. It is built from the width drawn and rebuilt after a
        // size change.
        if (matrix == null) {
            //x coordinate
            matrix = new Matrix();
            matrix.setScale((widthPixels * 1.0f - 60) / (widthPixels), 1, widthPixels / 2, heightPixels / 2);
        }
        c.setMatrix(matrix);

        if (wave != null) {
            // One bar per waveSpace pixels: width 1000 gives 200 bars, from scalePosition to
            // scalePosition + 199, with a mark every 100 / 5 = 20 bars.
            int position = scalePosition;
            int right = position + (widthPixels / waveSpace);
            int period = scaleWidth / waveSpace;
            int matrix_position = 0;
            for (int curX = position; curX < right; curX++) {
                // Marks follow the absolute bar index, so they scroll with the wave. Every second
                // mark (each 40 bars) is 80 px long and carries a label; the others are 40 px.
                if (curX % period == 0) {
                    int y1;
                    if (curX % (period * 2) == 0) {
                        y1 = 40 * 2;
                    } else {
                        y1 = 20 * 2;
                    }
                    // The label is the bar's sample index divided by 100: step 10 at bar 40 gives
                    // 4.0.
                    float time = (int) waveGet * curX / 100f;
                    //scale mark, the long ones get a time text
                    c.drawLine(waveSpace * matrix_position - mMoveMargin, 0, waveSpace * matrix_position - mMoveMargin, y1, scalePaint);
                    if (y1 == 80) {
                        drawTimeText(c, time, waveSpace * matrix_position - mMoveMargin, y1 + 30);
                    }

                }
                // Bars exist only for indices below wave.length / (int) waveGet, so past the end
                // the ruler is drawn with no bars.
                if (curX < wave.length / (int) waveGet && curX >= 0) {
                    // Scales a byte so that 127 reaches half the height, centred on the middle
                    // line: height 400 and value 64 give h = 100, a line from y 150 to 250.
                    int h = wave[curX * (int) waveGet] * (heightPixels / 2) / 127;
                    c.drawLine(waveSpace * matrix_position - mMoveMargin, (heightPixels - h) / 2,
                            waveSpace * matrix_position - mMoveMargin, (heightPixels + h) / 2, wavePaint);
                }
                matrix_position++;
            }

            if (isSplit) {
                // Positions convert to bars by the step and then to pixels like the bars: position
                // 300 at step 10 with scalePosition 20 is bar 10, which is x = 50 before the
                // margin.
                int left = leftSplitPos / (int) waveGet - scalePosition;
                int rightPos = rightSplitPos / (int) waveGet - scalePosition;
                int leftX = left * waveSpace - mMoveMargin;
                int rightX = rightPos * waveSpace - mMoveMargin;

                c.drawRect(leftX - 3, 0, rightX - 3, heightPixels, maskPaint);

                c.drawLine(leftX, 0, leftX, heightPixels, leftPaint);
                c.drawCircle(leftX, touchSplitY, pSplit, leftPaint);

                c.drawLine(rightX, 0, rightX, heightPixels, rightPaint);
                c.drawCircle(rightX, touchSplitY, pSplit, rightPaint);
            }

            if (isFade) {
                // Same conversion as for the split handles, but the scroll offset l is subtracted
                // later, in pixels, inside the path.
                int left = leftFadePos / (int) waveGet;
                int rightPos = rightFadePos / (int) waveGet;
                int leftX = left * waveSpace - mMoveMargin;
                int rightX = rightPos * waveSpace - mMoveMargin;

                int l = scalePosition * waveSpace;
                // d is the pixel x of the audio's end before scrolling: mDuration 2000 at step 10
                // is 200 bars, or 1000 px.
                int d = (int) (mDuration / (int) waveGet * waveSpace);
                Path path = new Path();

                // The curve rises from the bottom edge at the start to the middle line at the left
                // handle, stays flat to the right handle, and falls back to the bottom edge at d.
                path.moveTo(0-l,heightPixels);
                path.cubicTo((leftX)*1.0f/4-l, heightPixels*11.0f/16, (leftX)*3.0f/4-l, heightPixels*1.0f/2, leftX -l, heightPixels/2);
                path.lineTo(rightX-l, heightPixels/2);

                path.cubicTo(d -(d - rightX)*3.0f/4 -l, heightPixels * 1.0f/2, d - (d - rightX)* 1.0f/4-l, heightPixels*11.0f/16, d-l, heightPixels);
                c.drawPath(path,fadePaint);

                // Fade handles sit on the middle line, matching touchFadeY.
                c.drawCircle(leftX -l , heightPixels/2, pSplit, leftPaint);
                c.drawCircle(rightX-l, heightPixels /2, pSplit, leftPaint);
            }

            if (isPlay) {
                c.drawLine(playX, 0, playX, heightPixels, playPaint);
            }
        }
    }

    private void drawRuler(Canvas c) {
    }

    /**
     * Centres the text on x with its baseline at y; a float label prints as text such as 4.0.
     */
    public void drawTimeText(Canvas c, float str, float x, float y) {
        String text = str + "";
        float width = timePaint.measureText(text);

        c.drawText(text, x - width / 2, y, timePaint);
    }

    /**
     * Layout step from addWave that waits for the surface size; it is null once it has run.
     */
    private Runnable r_addWave;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        available = true;
        widthPixels = width;
        heightPixels = height;

        if (r_addWave != null) {
            r_addWave.run();
            r_addWave = null;
        }

        refreshCanvas();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The sizes are stored, the matrix, fade handle height and step limit follow the new
        // size, and the view is redrawn.
        widthPixels = width;
        heightPixels = height;
        touchFadeY = heightPixels / 2;
        matrix = null;
        if (wave != null) {
            // Keeps a fully zoomed-out view fully zoomed out. With mDuration 2000, a width change
            // from 1000 to 800 moves the limit from 10 to 12.5, and waveGet follows only if it was
            // at 10 or is now above the limit.
            boolean atMax = waveGet == waveMaxGet;
            waveMaxGet = mDuration * waveSpace / widthPixels;
            fullScreen = waveMaxGet > 1;
            if (waveMaxGet < 1) {
                waveMaxGet = 1;
            }
            if (atMax || waveGet > waveMaxGet) {
                waveGet = waveMaxGet;
            }
        }
        refreshCanvas();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEvent(event);
    }

    /**
     * Consumes every event. A single finger either drags a handle it landed on or scrolls, a
     * second finger switches to pinch zoom, and the result is reported once on ACTION_UP.
     */
    private boolean touchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                mDownX = event.getX(pointerId);
                mMoveX = mDownX;

                // Snapshot taken before any change: drawMove measures from downScalePosition, and
                // the pre values feed the Operator sent on finger up.
                downScalePosition = scalePosition;
                preScalePosition = scalePosition;
                preMoveMargin = mMoveMargin;
                preWaveGet = waveGet;
                oneOperate = true;
                once = true;

                if (isSplit) {
                    float x = event.getX(pointerId);
                    float y = event.getY(pointerId);

                    // Square of side 4 * pSplit around the touch; a handle is hit when its centre
                    // lies within 2 * pSplit, which is 60 px, on both axes. A touch at (110, 50)
                    // hits a handle at (100, 30). The left handle is checked first and wins when
                    // both are in range.
                    RectF r = new RectF(x - pSplit * 2, y - pSplit * 2, x + pSplit * 2, y + pSplit * 2);
                    int left = leftSplitPos / (int) waveGet - scalePosition;
                    int right = rightSplitPos / (int) waveGet - scalePosition;
                    int leftX = left * waveSpace - mMoveMargin;
                    int rightX = right * waveSpace - mMoveMargin;
                    if (r.contains(leftX, touchSplitY)) {
                        isSplitTouchLeft = true;
                        // Start position kept for the Operator's back.
                        preX = leftSplitPos;
                        refreshCanvas();
                    } else if (r.contains(rightX, touchSplitY)) {
                        isSplitTouchRight = true;
                        preX = rightSplitPos;
                        refreshCanvas();
                    }
                }
                if (isFade) {
                    float x = event.getX(pointerId);
                    float y = event.getY(pointerId);

                    // Same hit test, against the fade handles on the middle line.
                    RectF r = new RectF(x - pSplit * 2, y - pSplit * 2, x + pSplit * 2, y + pSplit * 2);
                    int left = leftFadePos / (int) waveGet - scalePosition;
                    int right = rightFadePos / (int) waveGet - scalePosition;
                    int leftX = left * waveSpace - mMoveMargin;
                    int rightX = right * waveSpace - mMoveMargin;
                    if (r.contains(leftX, touchFadeY)) {
                        isFadeTouchLeft = true;
                        preX = leftFadePos;
                        refreshCanvas();
                    } else if (r.contains(rightX, touchFadeY)) {
                        isFadeTouchRight = true;
                        preX = rightFadePos;
                        refreshCanvas();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Exactly one extra finger enables pinch, and a third finger turns it off until
                // the gesture ends. oneOperate is cleared so the first finger stops dragging.
                moreOperate++;
                if (moreOperate == 1) {
                    actionIndex1 = event.getActionIndex();
                    twoOperate = true;
                } else {
                    twoOperate = false;
                }
                oneOperate = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                moreOperate--;
                int i = event.getActionIndex();
                // Forgets the index of the lifted finger; once is cleared, so no more moves are
                // handled until a new ACTION_DOWN.
                if (i == actionIndex) {
                    actionIndex = -1;
                } else if (i == actionIndex1) {
                    actionIndex1 = -1;
                }
                once = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (once) {
                    if (oneOperate) {
                        float currentX = event.getX(event.getPointerId(actionIndex));
                        // Handle drags turn the pixel change since mMoveX into position units: 15
                        // px at step 10 is 15 * 10 / 5 = 30. The left handle stays between 0 and
                        // splitDiff bars before the right one, which is 200 units at step 10.
                        if (isSplit && isSplitTouchLeft) {
                            int x = (int) (leftSplitPos + (currentX - mMoveX) * (int)waveGet / waveSpace);
                            if (x == leftSplitPos || x < 0 || x > rightSplitPos - splitDiff * (int)waveGet) {
                                // Returning without updating mMoveX lets small or refused moves
                                // add up until they reach a whole unit within range.
                                return true;
                            }
                            leftSplitPos = x;
                            refreshCanvas();
                        } else if (isSplit && isSplitTouchRight) {
                            int x = (int) (rightSplitPos + (currentX - mMoveX) * (int)waveGet / waveSpace);
                            // The right handle stays between splitDiff bars after the left one and
                            // mDuration.
                            if (x == rightSplitPos || x < leftSplitPos + splitDiff * (int)waveGet || x > mDuration) {
                                return true;
                            }
                            rightSplitPos = x;
                            refreshCanvas();
                        } else if (isFade && isFadeTouchLeft) {
                            int x = (int) (leftFadePos + (currentX - mMoveX) * (int)waveGet / waveSpace);
                            if (x == leftFadePos || x < 0 || x > rightFadePos - splitDiff * (int)waveGet) {
                                return true;
                            }
                            leftFadePos = x;
                            refreshCanvas();
                        } else if (isFade && isFadeTouchRight) {
                            int x = (int) (rightFadePos + (currentX - mMoveX) * (int)waveGet / waveSpace);
                            if (x == rightFadePos || x < leftFadePos + splitDiff * (int)waveGet || x > mDuration) {
                                return true;
                            }
                            rightFadePos = x;
                            refreshCanvas();
                        } else {
                            // Not on a handle: scrolls by the finger's total travel since
                            // ACTION_DOWN.
                            drawMove(currentX);
                        }
                        mMoveX = currentX;
                    } else if (twoOperate && actionIndex != -1 && actionIndex1 != -1) {
                        float currentX = event.getX(event.getPointerId(actionIndex));
                        x1 = currentX;
                        currentX = event.getX(event.getPointerId(actionIndex1));
                        x2 = currentX;

                        // The first pinch move only records the spread and centre; later moves
                        // zoom against them.
                        if (mDownDiff == 0) {
                            mDownDiff = Math.abs(x1 - x2);
                            mDownCenter = (x1 + x2) / 2;
                        } else {
                            drawScale(Math.abs(x1 - x2));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mUpX = event.getX();
                // Sends at most one Operator per gesture, taking handle drags first, then
                // scrolling, then zooming.
                if (editListener != null) {
                    if (isSplitTouchLeft || isSplitTouchRight) {
                        performEvent(event_split_operate);
                    } else if (isFadeTouchLeft || isFadeTouchRight) {
                        performEvent(event_fade_operate);
                    } else if (isDrawMove) {
                        performEvent(event_move);
                    } else if (isDrawScale) {
                        performEvent(event_scaling);
                    }
                }
                // Resets all gesture state so the next ACTION_DOWN starts fresh.
                twoOperate = false;
                moreOperate = 0;
                oneOperate = false;
                actionIndex = -1;
                actionIndex1 = -1;
                mDownDiff = 0;
                mDownX = 0;
                once = false;
                isSplitTouchLeft = false;
                isSplitTouchRight = false;
                isFadeTouchLeft = false;
                isFadeTouchRight = false;
                isDrawMove = false;
                isDrawScale = false;
                break;
            //先执行ACTION_POINTER_DOWN，再执行ACTION_MOVE，如果抬起是最后一个点，则ACTION_POINTER_UP情况下不会执行，只会执行ACTION_UP
        }
        return true;
    }

    /**
     * Builds the Operator for an action code and passes it to editListener, which every caller
     * checks is set. Each Operator holds the values after the change and the values to restore.
     */
    private void performEvent(int action) {
        switch (action) {
            case event_split_on:
                // back sets split to !isSplit, its value before the toggle, and fade to what it
                // was before the toggle.
                editListener.action(new SplitEditor(isSplit, lastFade, this));
                break;
            case event_fade_on:
                editListener.action(new FadeEditor(lastSplit, isFade, this));
                break;
            case event_play_on:
                editListener.action(new PlayEditor(isPlay, this));
                break;
            case event_move:
                editListener.action(new MoveEditor(scalePosition, mMoveMargin, preScalePosition, preMoveMargin, this));
                break;
            case event_scaling:
                editListener.action(new ScaleEditor(scalePosition, waveGet, preScalePosition, preWaveGet, this));
                break;
            case event_split_operate:
                if (isSplitTouchLeft) {
                    // 0 marks the left handle and 1 the right; preX is the position at
                    // ACTION_DOWN.
                    editListener.action(new SplitOperateEditor(leftSplitPos, preX, 0, this));
                } else if (isSplitTouchRight) {
                    editListener.action(new SplitOperateEditor(rightSplitPos, preX, 1, this));
                }
                break;
            case event_fade_operate:
                if (isFadeTouchLeft) {
                    editListener.action(new FadeOperateEditor(leftFadePos, preX, 0, this));
                } else if (isFadeTouchRight) {
                    editListener.action(new FadeOperateEditor(rightFadePos, preX, 1, this));
                }
                break;
        }
    }

    /**
     * Replays or undoes a fade handle drag: forward sets the handle on side 0 (left) or 1 (right)
     * to its new position, and back sets it to its position at touch down.
     */
    private static class FadeOperateEditor implements AudioEditor.Operator {
        private final int x;
        private final AudioEditView view;
        private final int px;
        private final int side;

        public FadeOperateEditor(int leftSplitPos, int pl, int side, AudioEditView audioEditView) {
            x = leftSplitPos;
            px = pl;
            this.side = side;
            view = audioEditView;
        }

        @Override
        public void forward() {
            if (side == 0) {
                view.leftFadePos = x;
            } else if (side == 1) {
                view.rightFadePos = x;
            }
            view.refreshCanvas();
        }

        @Override
        public void back() {
            if (side == 0) {
                view.leftFadePos = px;
            } else if (side == 1) {
                view.rightFadePos = px;
            }
            view.refreshCanvas();
        }
    }

    /**
     * Same as FadeOperateEditor, but for the split handles.
     */
    private static class SplitOperateEditor implements AudioEditor.Operator {
        private final int x;
        private final AudioEditView view;
        private final int px;
        private final int side;

        public SplitOperateEditor(int leftSplitPos, int pl, int side, AudioEditView audioEditView) {
            x = leftSplitPos;
            px = pl;
            this.side = side;
            view = audioEditView;
        }

        @Override
        public void forward() {
            if (side == 0) {
                view.leftSplitPos = x;
            } else if (side == 1) {
                view.rightSplitPos = x;
            }
            view.refreshCanvas();
        }

        @Override
        public void back() {
            if (side == 0) {
                view.leftSplitPos = px;
            } else if (side == 1) {
                view.rightSplitPos = px;
            }
            view.refreshCanvas();
        }
    }

    /**
     * Replays or undoes a pinch zoom by restoring both the step and the leftmost bar, which
     * drawScale changes together.
     */
    private static class ScaleEditor implements AudioEditor.Operator {
        private final int scalePos;
        private final AudioEditView view;
        private final int preScalePos;
        private final float wave;
        private final float preWave;

        public ScaleEditor(int scalePosition, float waveGet, int preScalePosition, float preWaveGet, AudioEditView audioEditView) {
            scalePos = scalePosition;
            wave = waveGet;
            preScalePos = preScalePosition;
            preWave = preWaveGet;
            view = audioEditView;
        }

        @Override
        public void forward() {
            view.scalePosition = scalePos;
            view.waveGet = wave;
            view.refreshCanvas();
        }

        @Override
        public void back() {
            view.scalePosition = preScalePos;
            view.waveGet = preWave;
            view.refreshCanvas();
        }
    }

    /**
     * Replays or undoes a scroll by restoring the leftmost bar and the pixel offset.
     */
    private static class MoveEditor implements AudioEditor.Operator {
        private final int scalePos;
        private final AudioEditView view;
        private final int preScalePos;
        private final int moveMargin;
        private final int preMoveMargin;

        public MoveEditor(int scalePosition, int mMoveMargin, int preScalePosition, int preMoveMargin, AudioEditView audioEditView) {
            scalePos = scalePosition;
            moveMargin = mMoveMargin;
            preScalePos = preScalePosition;
            this.preMoveMargin = preMoveMargin;
            view = audioEditView;
        }

        @Override
        public void forward() {
            view.scalePosition = scalePos;
            view.mMoveMargin = moveMargin;
            view.refreshCanvas();
        }

        @Override
        public void back() {
            view.scalePosition = preScalePos;
            view.mMoveMargin = preMoveMargin;
            view.refreshCanvas();
        }
    }

    /**
     * back sets the opposite of the recorded state, which is the state before the toggle.
     */
    private static class PlayEditor implements AudioEditor.Operator {
        private final boolean play;
        private final AudioEditView view;

        public PlayEditor(boolean play, AudioEditView audioEditView) {
            this.play = play;
            view = audioEditView;
        }

        @Override
        public void forward() {
            view.isPlay = play;
            view.refreshCanvas();
        }

        @Override
        public void back() {
            view.isPlay = !play;
            view.refreshCanvas();
        }
    }

    /**
     * forward repeats the fade toggle and turns split off; back restores the split state saved
     * before the toggle and flips fade back.
     */
    private static class FadeEditor implements AudioEditor.Operator {
        private final boolean split;
        private final boolean fade;
        private final AudioEditView view;

        public FadeEditor(boolean split, boolean fade, AudioEditView audioEditView) {
            this.split = split;
            this.fade = fade;
            view = audioEditView;
        }

        @Override
        public void forward() {
            view.isSplit = false;
            view.isFade = fade;
            view.refreshCanvas();
        }

        @Override
        public void back() {
            view.isSplit = split;
            view.isFade = !fade;
            view.refreshCanvas();
        }
    }

    /**
     * forward repeats the split toggle and turns fade off; back flips split back and restores the
     * fade state saved before the toggle.
     */
    private static class SplitEditor implements AudioEditor.Operator {
        private final boolean split;
        private final boolean fade;
        private final AudioEditView view;

        public SplitEditor(boolean split, boolean fade, AudioEditView audioEditView) {
            this.split = split;
            this.fade = fade;
            this.view = audioEditView;
        }

        @Override
        public void forward() {
            view.isSplit = split;
            view.isFade = false;
            view.refreshCanvas();
        }

        @Override
        public void back() {
            view.isSplit = !split;
            view.isFade = fade;
            view.refreshCanvas();
        }
    }

    /**
     * Zooms one step for each 40 px change in finger spread, and only when the wave is wider than
     * the view. Fingers closing give direct 1 and raise the step for a wider view; fingers opening
     * lower it toward 1.
     */
    private void drawScale(float currentX) {
        if (!fullScreen) {
            return;
        }

        int diff = (int) (mDownDiff - currentX);
        int direct = diff > 0 ? 1 : -1;
        // Ignores spread changes under 40 px; mDownDiff advances only when a step is taken, so a
        // slow pinch still adds up.
        if (Math.abs(diff) < 40) {
            return;
        }
        // Stops at the limits: step 1 when zooming in, waveMaxGet when zooming out.
        if (waveGet == 1 && direct == -1 ||
                waveGet == waveMaxGet && direct == 1) {
            return;
        }
        mDownDiff = currentX;
        float oldWaveGet = waveGet;
        // Each step is a twentieth of the widest step: waveMaxGet 10 gives 0.5, so 4 becomes 4.5,
        // then the result is clamped to 1..waveMaxGet.
        waveGet = waveGet + direct * (waveMaxGet * 1.0f / 20);
        if (waveGet < 1) {
            waveGet = 1;
        } else if (waveGet > waveMaxGet) {
            waveGet = waveMaxGet;
        }
        int size = widthPixels / waveSpace;
        // keep the pinch center at the same place while zooming
        scalePosition = (int) ((scalePosition + (int) (mDownCenter / waveSpace)) * oldWaveGet / waveGet - mDownCenter / waveSpace);
        // Clamps so the last screen ends at the last bar and the first screen never starts before
        // bar 0.
        if (scalePosition >= wave.length / (int) waveGet - size) {
            scalePosition = wave.length / (int) waveGet - size;
        } else if (scalePosition < 0) {
            scalePosition = 0;
        }
        isDrawMove = false;
        isDrawScale = true;
        refreshCanvas();
    }

    /**
     * Scrolls by the total finger travel since ACTION_DOWN, split into whole bars added to
     * downScalePosition and a pixel remainder. 112 px of travel to the left gives 22 bars and a 2
     * px margin; 112 px to the right gives -22 and -2, because Java's remainder keeps the sign.
     */
    private void drawMove(float currentX) {
        if (!fullScreen) {
            return;
        }
        mMoveMargin = (int) ((mDownX - currentX) % waveSpace);
        scalePosition = downScalePosition + (int) ((mDownX - currentX) / waveSpace);
        int size = widthPixels / waveSpace;
        // At either end the margin is dropped so the edge bar lines up with the view edge.
        if (scalePosition >= wave.length / (int) waveGet - size) {
            scalePosition = wave.length / (int) waveGet - size;
            mMoveMargin = 0;
        } else if (scalePosition <= 0) {
            scalePosition = 0;
            mMoveMargin = 0;
        }
        isDrawScale = false;
        isDrawMove = true;
        refreshCanvas();
        // The margin applies only to the frame just drawn; the stored scroll state stays in whole
        // bars.
        mMoveMargin = 0;
    }

    /**
     * With no listener, no Operators are built, but gestures and toggles still change and redraw
     * the view.
     */
    public void setEditListener(EditListener el) {
        editListener = el;
    }

    /**
     * Receives one Operator per finished toggle or gesture; its forward and back set the view to
     * the state after or before that change.
     */
    public interface EditListener {
        void action(AudioEditor.Operator action);
    }
}
