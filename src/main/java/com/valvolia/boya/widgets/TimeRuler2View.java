/*
 * Draws an audio level waveform on a TextureView in one of two modes chosen by drawStates, and
 * records or edits that waveform in two parallel text files. In recording mode, drawRecordUpdate
 * stores the latest level and each refreshCanvas(time) tick may add one point, append its level
 * and 0/1 mark flag to the files opened by drawRecordStart, and redraw the points so the newest
 * sits on a center line. In file mode, set_pcm_data loads those files into arrays, drawSeekbar
 * sets the progress, and drawFile draws the points ending near the right edge with draggable mark
 * circles underneath. Canvas work and file loading run on one single-thread executor, while fling
 * animation and mark-file patches run on a second one. Touches either seek by dragging or flinging
 * (reported to the seek listener), drag a mark circle off-screen to remove it, or, while
 * recording, tap left of center to mark a point.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;

import com.valvolia.boya.widgets.bean.AudioPosition;
import com.valvolia.common.listener.OnTimeRulerSeekListener;
import com.valvolia.common.utils.CUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;

/**
 * Registers itself as its own surface listener, so surface availability clears the canvas before
 * any data arrives.
 */
public class TimeRuler2View extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "TimeRuler2View";

    private Paint recordingPCMPain;
    private Paint markPain;
    private Paint markPain_big;
    private Paint centerRedPain;

    private int bg_color;
    private int text_color;

    /**
     * Serializes every canvas update and the file loading in set_pcm_data, so a draw queued after
     * set_pcm_data sees the loaded arrays.
     */
    private ExecutorService drawingThread;
    /**
     * Runs the fling loop and the mark-file patches; a patch queued during a fling waits until the
     * loop ends.
     */
    private ExecutorService touchThread;
    /**
     * Draw tasks do nothing while this is false, so a request that arrives mid-frame is dropped
     * rather than queued.
     */
    private Boolean isDrawFinished = true;

    //像素点间时间间隔
    private int data_spacing = 100;
    private OnTimeRulerSeekListener seekListener;
    /**
     * Recent recording points, oldest first. Access in addPoint, drawRecordingPCM and the clears
     * goes through pcmRecordingPoints_lock because ticks and drawing run on different threads.
     */
    private LinkedList<AudioPosition> pcmRecordingPoints = new LinkedList<>();

    private int widthPixels = 1;
    private int heightPixels = 1;
    /**
     * Set by drawMark while recording and consumed by the next addPoint that finds more than three
     * points.
     */
    private boolean toMark = false;
    /**
     * Numeric suffix appended to "Mark" for each new recording mark; reset when recording starts
     * or the ruler is reset.
     */
    private int markIndex = 0;
    private final String mark = "Mark";
    private int markColor;
    /**
     * Playback position in milliseconds, clamped to 0..fileDuration by the seek paths.
     */
    private long currentProgress = 0;
    private long fileDuration = 0;
    /**
     * 录制波形中每毫秒对应的像素数
     */
    private float interval_step_factor = 0.12f;

    /**
     * Mode values for drawStates: recording draws scrolling live points, file draws the loaded
     * arrays, and idle draws nothing but the background.
     */
    private static final int DRAW_STATE_RECORD = 0;
    private static final int DRAW_STATE_FILE = 1;
    private static final int DRAW_STATE_IDLE = 2;
    private int drawStates = DRAW_STATE_IDLE;

    /**
     * Time of the latest tick; recording points are positioned by their age relative to this
     * value.
     */
    private long lastPcmRecordTime = 0;
    /**
     * One half-height per 100 ms step, loaded from the level file; drawFile indexes it alongside
     * pcm_play_mark_points.
     */
    private int[] pcm_play_points;
    /**
     * One flag per step, 1 where the step is marked; edited in memory and patched into the mark
     * file.
     */
    private byte[] pcm_play_mark_points;
    /**
     * Two shades used for the two strokes of the center line drawn while recording.
     */
    private int red_color_left;
    private int red_color_right;
    /**
     * True while the fling loop runs; drawSeekbar and dragging ignore input until it clears.
     */
    private boolean value_start;
    /**
     * True once a drag has moved more than 5 px in one event; drawSeekbar ignores player updates
     * meanwhile.
     */
    private boolean action_move;
    /**
     * Level and mark writers for the current recording; each write is flushed at once so the files
     * stay line-aligned.
     */
    private BufferedWriter record_bw;
    private BufferedWriter mark_bw;
    private StringBuilder sb;
    private String path;
    private String markPath;
    private int recording_point_count;
    /**
     * Last index drawn by drawFile; drawMark uses it to place a new mark relative to what is on
     * screen.
     */
    private int visible_last_index;
    private String recording_mark_path;
    private float down_x;
    private float down_y;
    private float move_x;
    private float move_y;
    private VelocityTracker mVelocityTracker;
    private int xVelocity;
    /**
     * Milliseconds moved per fling step, fileDuration / 1600.
     */
    private int seek_interval;
    /**
     * The sign gives the fling direction and the magnitude is the number of remaining 5-unit
     * steps.
     */
    private int fling_value;//累计滑动值
    private double dbRecording = 0;
    /**
     * Half a bar width in pixels. Recording bars sit 12 px apart per 100 ms (data_spacing 100 ×
     * 0.12), and file bars sit dot_half_width × 5 = 10 px apart.
     */
    private int dot_half_width = 2;
    /**
     * Starts the growing center-line flash when the newest recording point is a mark.
     */
    private boolean jumping = false;
    /**
     * Decided on ACTION_UP of a circle drag: true when the finger ends outside the inner area,
     * which deletes the mark.
     */
    private boolean remove_drag_circle = true;
    /**
     * draw_file_action values: 0 (down), 2 (move) and 1 (up) are set by draggingCircle, and the
     * restore constants drive the return and shrink animation in drawFile.
     */
    private final int drag_circle_idle = -1;
    private final int drag_circle_restore_flag = 0x00010001;
    private final int drag_circle_restore_enlarge = 0x00010002;
    private final int drag_circle_restore_minish = 0x00010003;
    private int draw_file_action = drag_circle_idle;
    /**
     * Current center of the grabbed circle while it is being dragged or animated back.
     */
    private float drag_circle_x;
    private float drag_circle_y;
    /**
     * While true, refreshCanvasFileInTime skips the frames that animations schedule for
     * themselves.
     */
    private boolean play_condition = false;
    /**
     * Scale and growth direction of a pulsing circle; the pulse runs from 1.0 up to 2.0 and back.
     */
    private float drag_circle_size_factor = 1.0f;
    private int drag_circle_size_direction = 1;

    public TimeRuler2View(Context context) {
        this(context, null);
    }

    public TimeRuler2View(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public boolean isForbidTouch() {
        return forbidTouch;
    }

    public void setForbidTouch(boolean forbidTouch) {
        this.forbidTouch = forbidTouch;
    }

    /**
     * Executors and the velocity tracker are recreated here because onDetachedFromWindow shuts
     * them down, so a re-attached view gets working threads again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (drawingThread == null || drawingThread.isShutdown())
            drawingThread = Executors.newSingleThreadExecutor();
        if (touchThread == null || touchThread.isShutdown())
            touchThread = Executors.newSingleThreadExecutor();

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // shutdown lets tasks already queued finish but rejects new ones; callers check isShutdown
        // before executing.
        drawingThread.shutdown();
        touchThread.shutdown();
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * Reads the background and bar colors from attributes, falling back to fixed defaults, then
     * builds the paints.
     */
    public TimeRuler2View(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray ruler = context.obtainStyledAttributes(attributeSet, R.styleable.TimeRuler2View);
        this.bg_color = Color.rgb(51, 55, 64);
        this.bg_color = ruler.getColor(R.styleable.TimeRuler2View_ruler_bg_color, this.bg_color);
        this.text_color = Color.parseColor("#5D91E2");
        this.text_color = ruler.getColor(R.styleable.TimeRuler2View_ruler_text_color, this.text_color);
        this.red_color_left = Color.argb(255, 81, 86, 96);
        this.red_color_right = Color.argb(255, 34, 37, 44);
        this.markColor = Color.parseColor("#FFD01D");

        setSurfaceTextureListener(this);

        initPaint();

        ruler.recycle();
    }

    /**
     * 初始化画笔函数
     */
    private void initPaint() {
        // Builds four paints: bars in the text color, the center line whose color is switched per
        // stroke, filled marks, and an outlined mark paint.
        recordingPCMPain = new Paint();
        recordingPCMPain.setColor(text_color);
        recordingPCMPain.setStrokeWidth(4.0f);
        recordingPCMPain.setAntiAlias(true);
        recordingPCMPain.setFilterBitmap(true);
        recordingPCMPain.setStyle(Paint.Style.FILL);

        centerRedPain = new Paint();
        centerRedPain.setStrokeWidth(2.0f);
        centerRedPain.setAntiAlias(true);
        centerRedPain.setFilterBitmap(true);
        centerRedPain.setStyle(Paint.Style.FILL);

        markPain = new Paint();
        markPain.setColor(markColor);
        markPain.setStrokeWidth(4.0f);
        markPain.setAntiAlias(true);
        markPain.setFilterBitmap(true);
        markPain.setStyle(Paint.Style.FILL);

        markPain_big = new Paint();
        markPain_big.setColor(markColor);
        markPain_big.setStrokeWidth(1.0f);
        markPain_big.setAntiAlias(true);
        markPain_big.setStyle(Paint.Style.STROKE);

        // Converts circle radius and its distance from the bottom edge to pixels, replacing the
        // field defaults.
        drag_circle_size = CUtils.dip2px(4.0f);
        drag_circle_bottom = CUtils.dip2px(40.0f);
    }

    /**
     * 改变view大小函数
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for the drawing thread; both stay at 1 until the first layout.
        super.onSizeChanged(w, h, oldw, oldh);
        widthPixels = getWidth();
        heightPixels = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes whatever their mode, so wrap_content takes all the space offered.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // handleTouchEvent returns true on every path, so this view consumes all touches, even in
        // idle mode.
        boolean eventProcessed = handleTouchEvent(event);
        return eventProcessed;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Repaints the file view after the window regains focus; the other modes are not redrawn
        // here.
        if (hasWindowFocus && drawStates == DRAW_STATE_FILE) {
            refreshCanvasFile();
        }
    }

    public boolean hadData() {
        return pcm_play_points != null && pcm_play_points.length > 0;
    }

    /**
     * Stores the paths, then parses both files on the drawing thread so that later draws queue
     * behind the load. Each line becomes one int; a file that fails to read leaves its array as it
     * was. drawFile reads both arrays with the same index, so the files need matching line counts.
     */
    public void set_pcm_data(String path, String markPath) {
        this.path = path;
        this.markPath = markPath;
        if (drawingThread == null || drawingThread.isShutdown())
            drawingThread = Executors.newSingleThreadExecutor();
        drawingThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> strings = FileUtils.readLines(new File(TimeRuler2View.this.markPath));
                    // Mark lines are 0 or 1, so a byte per entry is enough.
                    pcm_play_mark_points = new byte[strings.size()];
                    for (int i = 0; i < strings.size(); i++) {
                        int index = Integer.parseInt(strings.get(i));
                        pcm_play_mark_points[i] = (byte) index;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    List<String> strings = FileUtils.readLines(new File(TimeRuler2View.this.path));
                    pcm_play_points = new int[strings.size()];
                    for (int i = 0; i < strings.size(); i++) {
                        pcm_play_points[i] = Integer.parseInt(strings.get(i));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switches to file mode and repaints at the player's position. Updates are ignored while the
     * user drags or a fling runs, so player ticks don't fight the user's seek.
     */
    public void drawSeekbar(long currentTime, long totalDuration) {
        if (totalDuration <= 0) return;
        if (action_move) return; //正在移动滑块，不更新。
        if (value_start) return; //正在惯性打滚数值，不更新。
        drawStates = DRAW_STATE_FILE;
        currentProgress = currentTime;
        fileDuration = totalDuration;
        refreshCanvasFile();
    }

    public void refreshCanvas(Long time) {
        calcRecordingPCM(time);
    }

    /**
     * Adds at most one point per tick. The first tick adds time 0; after that a point is added
     * only once the tick is at least 100 ms past the last point, and its time is last + 100. For
     * example, with last point 300, a tick at 420 adds 400, and a tick at 450 adds nothing.
     */
    private void calcRecordingPCM(Long time) {
        if (drawStates != DRAW_STATE_RECORD) return;

        lastPcmRecordTime = time;
        if (pcmRecordingPoints.size() > 0) {
            long pcmPreviousTime = pcmRecordingPoints.get(pcmRecordingPoints.size() - 1).getTime();
            if (time - pcmPreviousTime >= data_spacing) {
                addPoint(pcmPreviousTime + data_spacing);
            }
        } else {
            addPoint(0);
        }
        // Executing on a shut-down executor would throw RejectedExecutionException, so ticks after
        // detach only update the list.
        if (drawingThread.isShutdown())
            return;
        drawingThread.execute(() -> {
            if (isDrawFinished) {
                isDrawFinished = false;
                Canvas canvas = lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(bg_color);
                    drawRecordingPCM(canvas);
                }
                unlockCanvasAndPost(canvas);
                isDrawFinished = true;
            }
        });
    }

    /**
     * Converts the stored level to a half-height in pixels, at least 1. For example, height 400
     * and level 0.25 give 95, drawn 95 px above and below the middle. Then adds the point, trims
     * the list and appends one line to each file.
     */
    private void addPoint(long previousTime) {
        int db = (int) (heightPixels * dbRecording * 0.95f);
        if (db < 1) db = 1;
        String markName = null;
        synchronized (pcmRecordingPoints_lock) {
            // A mark needs more than three points; with three or fewer, toMark stays set and
            // applies to a later point.
            if (toMark && pcmRecordingPoints.size() > 3) {
                toMark = false;
                boolean markFound = false;
                // Rejects a mark if any of the last three points is already marked, keeping marks
                // at least 300 ms apart.
                for (int i = pcmRecordingPoints.size() - 3; i < pcmRecordingPoints.size(); i++) {
                    String name = pcmRecordingPoints.get(i).getName();
                    if (!TextUtils.isEmpty(name) && name.contains(mark)) {
                        markFound = true;
                        break;
                    }
                }
                if (!markFound) {
                    markName = mark + markIndex;
                    pcmRecordingPoints.add(new AudioPosition(db, previousTime, markName));
                    markIndex++;
                } else {
                    pcmRecordingPoints.add(new AudioPosition(db, previousTime, ""));
                }
            } else {
                pcmRecordingPoints.add(new AudioPosition(db, previousTime, ""));
            }
            // Once the point's time × 0.12 passes half the width, each add drops the oldest point,
            // so the list length stops growing. With width 1080 that happens after 4500 ms, about
            // 46 points.
            double value = interval_step_factor * previousTime;
            if (value > widthPixels / 2f) {
                pcmRecordingPoints.pop();
            }
        }
        recording_point_count++;
        try {
            sb.delete(0, sb.length());
            // Writes 1 only when this point got a mark name; each line is one digit and a newline,
            // which lets line i be patched at byte 2 × i.
            if (markName != null)
                sb.append(1);
            else
                sb.append(0);
            mark_bw.write(sb.toString());
            mark_bw.newLine();
            mark_bw.flush();

            sb.delete(0, sb.length());
            sb.append(db);
            record_bw.write(sb.toString());
            record_bw.newLine();
            record_bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the surface with the background only; called from the UI thread and, while a frame is
     * in progress, does nothing.
     */
    private void refreshCanvas() {
        if (isDrawFinished) {
            isDrawFinished = false;
            Canvas canvas = lockCanvas();
            if (canvas != null)
                canvas.drawColor(bg_color);
            isDrawFinished = true;
            unlockCanvasAndPost(canvas);
        }
    }

    private void refreshCanvasFile() {
        if (drawingThread.isShutdown())
            return;
        drawingThread.execute(new Runnable() {
            @Override
            public void run() {
                if (isDrawFinished) {
                    isDrawFinished = false;
                    Canvas canvas = lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(bg_color);
                        drawFile(canvas);
                    }
                    isDrawFinished = true;
                    unlockCanvasAndPost(canvas);
                }
            }
        });
    }

    /**
     * Requests the next animation or drag frame; while play_condition is true only direct
     * refreshCanvasFile calls, such as drawSeekbar, repaint.
     */
    private void refreshCanvasFileInTime() {
        if (!play_condition)
            refreshCanvasFile();
    }

    /**
     * Opens the first argument as the level file and the second as the mark file, truncating both.
     * If either fails, the mode stays unchanged and no recording starts.
     */
    public void drawRecordStart(String folderName, String markName) {
        this.recording_mark_path = markName;
        try {
            record_bw = new BufferedWriter(new FileWriter(folderName));
            mark_bw = new BufferedWriter(new FileWriter(markName));
            sb = new StringBuilder();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        drawStates = DRAW_STATE_RECORD;
        synchronized (pcmRecordingPoints_lock) {
            if (pcmRecordingPoints != null)
                pcmRecordingPoints.clear();
        }
        markIndex = 0;
    }

    /**
     * Closes the writers, returns to idle, drops the points and both loaded arrays, then clears
     * the surface.
     */
    public void resetTimeRule() {
        try {
            if (record_bw != null)
                record_bw.close();
            if (mark_bw != null)
                mark_bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recording_mark_path = null;
        recording_point_count = 0;
        drawStates = DRAW_STATE_IDLE;

        synchronized (pcmRecordingPoints_lock) {
            if (pcmRecordingPoints != null)
                pcmRecordingPoints.clear();
        }
        // Both branches yield null, so the loaded arrays are released.
        pcm_play_mark_points = pcm_play_mark_points == null ? null : null;
        pcm_play_points = pcm_play_points == null ? null : null;
        markIndex = 0;

        refreshCanvas();
    }

    /**
     * Places each point by its age: x = center − (lastPcmRecordTime − time) × 0.12 − 2. A point
     * 1000 ms older than the latest tick lands 120 px left of center.
     */
    private void drawRecordingPCM(Canvas canvas) {
        synchronized (pcmRecordingPoints_lock) {
            if (pcmRecordingPoints.size() > 0) {
                for (int i = 0; i < pcmRecordingPoints.size(); i++) {
                    AudioPosition audioPosition = pcmRecordingPoints.get(i);
                    RectF rectf = new RectF();
                    rectf.top = heightPixels / 2f + audioPosition.getDb();
                    rectf.left = widthPixels / 2f - (float) ((lastPcmRecordTime - audioPosition.getTime()) * interval_step_factor) - dot_half_width;
                    rectf.right = rectf.left + dot_half_width * 2;
                    rectf.bottom = heightPixels / 2f - audioPosition.getDb();
                    if (!TextUtils.isEmpty(audioPosition.getName()) && audioPosition.getName().contains(mark)) {
                        canvas.drawRoundRect(rectf, dot_half_width, dot_half_width, markPain);
                        // Only a mark on the newest point starts the flash, so it runs once when
                        // the mark is created.
                        if (i == pcmRecordingPoints.size() - 1) {
                            jumping = true;
                        }
                    } else {
                        canvas.drawRoundRect(rectf, dot_half_width, dot_half_width, recordingPCMPain);
                    }
                }
            }
        }

        // Draws the center line as two 2 px strokes, one pixel either side of center, spanning the
        // middle half of the height.
        int quarterHeight = heightPixels / 4;
        centerRedPain.setColor(red_color_left);
        canvas.drawLine(widthPixels / 2f - 1, quarterHeight, widthPixels / 2f - 1, quarterHeight * 3, centerRedPain);
        centerRedPain.setColor(red_color_right);
        canvas.drawLine(widthPixels / 2f + 1, quarterHeight, widthPixels / 2f + 1, quarterHeight * 3, centerRedPain);
        // The flash grows 15 px per frame until it passes a quarter of the height, then resets.
        // Frames only come from ticks and record taps, so it advances at that rate.
        if (jumping) {
            if (h_y <= quarterHeight) {
                h_y += 15;
                canvas.drawLine(widthPixels / 2f, heightPixels / 2f - h_y, widthPixels / 2f, heightPixels / 2f + h_y, markPain);
            } else {
                h_y = 0;
                jumping = false;
            }
        }
    }

    /**
     * While recording, defers to the next addPoint. In file mode it checks indices
     * visible_last_index − 3 through + 3 for an existing mark and, if none, marks index
     * visible_last_index − 4. For example, 50 checks 47..53 and marks 46, which needs at least 54
     * entries. The new mark pulses through addPoint.
     */
    public void drawMark() {
        if (drawStates == DRAW_STATE_RECORD) {
            toMark = true;
        } else if (drawStates == DRAW_STATE_FILE && pcm_play_mark_points != null) {
            if (pcm_play_mark_points.length <= visible_last_index || visible_last_index - 3 < 0 || visible_last_index + 4 > pcm_play_mark_points.length)
                return;
            boolean markHigh = false;
            for (int i = visible_last_index - 3; i < visible_last_index + 4; i++) {
                if (pcm_play_mark_points[i] == 1) {
                    markHigh = true;
                    break;
                }
            }
            if (!markHigh) {
                int draw_index = visible_last_index - 4;
                if (draw_index > 0) {
                    pcm_play_mark_points[draw_index] = 1;
                    mend_mark_data(draw_index, true);
                    addPoint = new DragPoint(draw_index, 0);
                    drag_circle_size_factor = 1.0f;
                    drag_circle_size_direction = 1;
                    refreshCanvasFileInTime();
                }
            }
        }
    }

    /**
     * A mark's array index and the x pixel of its circle center on the last drawn frame.
     */
    public static class DragPoint {
        public int index;
        public int position;

        public DragPoint(int index, int position) {
            this.index = index;
            this.position = position;
        }
    }

    private boolean forbidTouch = false;

    /**
     * Rebuilt by each drawFile with the visible marks, and read by the touch hit test.
     */
    private ArrayList<DragPoint> dragPoints = new ArrayList<>();
    /**
     * The mark whose circle the user grabbed; drawFile skips its resting circle while this is set.
     */
    private DragPoint dragPoint = null;
    /**
     * The mark just added by drawMark, drawn pulsing until its pulse ends.
     */
    private DragPoint addPoint = null;
    private int drag_circle_size = 8;
    private int drag_circle_bottom = 120;
    /**
     * Whether the current gesture began on a circle; later events of that gesture follow the same
     * route.
     */
    private boolean hit_circle;

    /**
     * Index math with data_spacing 100: progress 12345 gives last_index 123 and mod 45. width / 8
     * + 1 points (136 for width 1080) cover 1360 px at 10 px each, so the left edge is always
     * filled. A bar's left is width − ((last − i + mod / 100) × 10 − 2); point 120 then sits at
     * 1080 − 32.5 = 1047.5.
     */
    private synchronized void drawFile(Canvas canvas) {
        if (drawStates != DRAW_STATE_FILE) return;
        try {
            if (currentProgress > fileDuration) currentProgress = fileDuration;

            int last_index = (int) (currentProgress / data_spacing);
            int mod = (int) (currentProgress % data_spacing);
            int visibleWidth = (widthPixels / (dot_half_width * 4) + 1);

            int start_index;
            if (last_index < visibleWidth) {
                start_index = 0;
            } else {
                start_index = last_index - visibleWidth;
            }

            // Cleared before the range check, so a frame past the data leaves no hittable circles.
            dragPoints.clear();

            if (pcm_play_points == null || last_index > pcm_play_points.length - 1) return;

            for (int i = start_index; i <= last_index; i++) {
                visible_last_index = last_index; //记录最后可见点的索引，供 drawMark 使用
                if (pcm_play_points == null) return;
                int db_rect = pcm_play_points[i];
                RectF rectf = new RectF();
                rectf.top = heightPixels / 2f + db_rect;
                rectf.left = widthPixels - ((last_index - i + mod * 1.0f / (float) data_spacing) * dot_half_width * 5 - dot_half_width);
                rectf.right = rectf.left + dot_half_width * 2;
                rectf.bottom = heightPixels / 2f - db_rect;
                if (pcm_play_mark_points[i] == 1) {
                    canvas.drawRoundRect(rectf, 2, 2, markPain);
                    if (dragPoint == null || i != dragPoint.index) {
                        if (addPoint != null && i == addPoint.index) {
                            // Each frame grows the pulse by 0.025 up to 2.0 and then shrinks it
                            // back below 1.0, about 40 frames each way, before addPoint is
                            // cleared.
                            canvas.drawCircle((rectf.left + rectf.right) / 2f, canvas.getHeight() - drag_circle_bottom, drag_circle_size * drag_circle_size_factor, markPain);
                            if (drag_circle_size_direction == 1) {
                                drag_circle_size_factor += 0.025f;
                                if (drag_circle_size_factor >= 2f) {
                                    drag_circle_size_direction = -1;
                                }
                            } else if (drag_circle_size_direction == -1) {
                                drag_circle_size_factor -= 0.025f;
                                if (drag_circle_size_factor < 1f) {
                                    draw_file_action = drag_circle_idle;
                                    addPoint = null;
                                }
                            }
                            refreshCanvasFileInTime();
                        } else {
                            canvas.drawCircle((rectf.left + rectf.right) / 2f, canvas.getHeight() - drag_circle_bottom, drag_circle_size, markPain);
                        }
                    }
                    DragPoint dragPoint = new DragPoint(i, (int) ((rectf.left + rectf.right) / 2f));
                    dragPoints.add(dragPoint);
                } else {
                    canvas.drawRoundRect(rectf, 2, 2, recordingPCMPain);
                }
            }

            // Handles the grabbed circle after the bars: it follows the finger while down or
            // moving, and on release it is either removed or animated back.
            if (dragPoint != null) {
                switch (draw_file_action) {
                    case 0:
                    case 2:
                        canvas.drawCircle(drag_circle_x, drag_circle_y, drag_circle_size * 2, markPain);
                        break;
                    case 1:
                        // Removal clears the flag in memory and in the file, then repaints that
                        // bar in the level color over the mark-colored one.
                        if (remove_drag_circle) {
                            pcm_play_mark_points[dragPoint.index] = 0;
                            mend_mark_data(dragPoint.index, false);
                            draw_file_action = drag_circle_idle;
                            int db_rect = pcm_play_points[dragPoint.index];
                            RectF rectf = new RectF();
                            rectf.top = heightPixels / 2f + db_rect;
                            rectf.left = widthPixels - ((last_index - dragPoint.index + mod * 1.0f / (float) data_spacing) * dot_half_width * 5 - dot_half_width);
                            rectf.right = rectf.left + dot_half_width * 2;
                            rectf.bottom = heightPixels / 2f - db_rect;
                            canvas.drawRoundRect(rectf, 2, 2, recordingPCMPain);
                            dragPoint = null;
                        } else {
                            Log.e(TAG, "drawFile: currentProgress = " + currentProgress);
                            // At progress 0 the circle is dropped without the return animation.
                            if (currentProgress == 0) {
                                refreshCanvas();
                                dragPoint = null;
                            } else {
                                draw_file_action = drag_circle_restore_flag;
                                refreshCanvasFileInTime();
                            }
                        }
                        hit_circle = false;
                        break;
                    case drag_circle_restore_flag:
                        // The target is the bar's center, its left edge plus 2 px, at the circle
                        // baseline.
                        float x = widthPixels - (last_index - dragPoint.index + mod * 1.0f / (float) data_spacing) * dot_half_width * 5 + dot_half_width * 2;
                        float y = canvas.getHeight() - drag_circle_bottom;
                        // A circle far left of the view snaps straight to the target.
                        if (drag_circle_x < -40) {
                            drag_circle_x = x;
                            drag_circle_y = y;
                        }
                        float x_distance = x - drag_circle_x;
                        float y_distance = y - drag_circle_y;
                        double distance = Math.sqrt(x_distance * x_distance + y_distance * y_distance);
                        // Divides the distance into 2 px steps, so each frame moves the circle
                        // about 2 px toward the target. At 100 px away, count is 50 and each frame
                        // covers 1/50 of the gap.
                        int count = (int) distance / 2;
                        drag_circle_x += x_distance / count;
                        drag_circle_y += y_distance / count;
                        canvas.drawCircle(drag_circle_x, drag_circle_y, drag_circle_size * 2, markPain);

                        // Once within 3.5 px, the circle switches to shrinking from double size.
                        if (distance <= 3.5) {
                            drag_circle_size_factor = 2.0f;
                            draw_file_action = drag_circle_restore_minish;
                            refreshCanvasFileInTime();
                        } else {
                            draw_file_action = drag_circle_restore_flag;
                            refreshCanvasFileInTime();
                        }
                        break;
                    case drag_circle_restore_enlarge:
                        break;
                    case drag_circle_restore_minish:
                        float x1 = widthPixels - (last_index - dragPoint.index + mod * 1.0f / (float) data_spacing) * dot_half_width * 5 + dot_half_width * 2;
                        float y1 = canvas.getHeight() - drag_circle_bottom;
                        canvas.drawCircle(x1, y1, drag_circle_size * drag_circle_size_factor, markPain);
                        // Shrinks by 0.02 per frame from 2.0 (about 50 frames) and releases the
                        // grab once the factor drops below 1.
                        if (drag_circle_size_factor >= 1) {
                            refreshCanvasFileInTime();
                        } else {
                            draw_file_action = drag_circle_idle;
                            dragPoint = null;
                        }
                        drag_circle_size_factor -= 0.02f;
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites one digit in place at byte index × 2 on the touch thread, relying on the
     * one-digit-per-line layout addPoint writes. For example, index 46 is byte 92.
     */
    private void mend_mark_data(int index, boolean high) {
        touchThread.execute(() -> {
            try {
                RandomAccessFile file = new RandomAccessFile(this.markPath, "rw");
                long position = index * 2;
                file.seek(position);
                StringBuilder builder = new StringBuilder();
                if (high) {
                    builder.append(1);
                } else {
                    builder.append(0);
                }
                file.writeBytes(builder.toString());
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same single-byte patch, applied to the mark file of the active recording; does nothing when
     * no recording is open.
     */
    private void add_mark_data(int index) {
        if (TextUtils.isEmpty(recording_mark_path)) return;
        touchThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RandomAccessFile file = new RandomAccessFile(recording_mark_path, "rw");
                    long position = index * 2;
                    file.seek(position);
                    file.writeBytes(new StringBuilder().append(1).toString());
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private final Object pcmRecordingPoints_lock = new Object();

    /**
     * Only stores the level; the next addPoint turns it into a point.
     */
    public void drawRecordUpdate(double dbRecording) {
        this.dbRecording = dbRecording;
    }

    private float h_y = 0;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        refreshCanvas();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the surface texture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setOnTimeRulerSeekListener(OnTimeRulerSeekListener onTimeRulerSeekListener) {
        this.seekListener = onTimeRulerSeekListener;
    }

    /**
     * In file mode, a press near the circle baseline is hit-tested against each visible circle
     * with a square of 6 × drag_circle_size. With an 8 px radius, that is a 48 px square, and the
     * band starts 24 px above the baseline.
     */
    private boolean handleTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        if (drawStates == DRAW_STATE_FILE) {
            if (forbidTouch) return true;
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int centerLineY = getHeight() - drag_circle_bottom;
                if (y > centerLineY - drag_circle_size * 3) {
                    Rect rect;
                    hit_circle = false;
                    for (int i = 0; i < dragPoints.size(); i++) {
                        DragPoint dragPoint = dragPoints.get(i);
                        rect = new Rect(dragPoint.position - drag_circle_size * 3, centerLineY - drag_circle_size * 3,
                                dragPoint.position + drag_circle_size * 3, centerLineY + drag_circle_size * 3);
                        if (rect.contains(x, y)) {
                            this.dragPoint = dragPoint;
                            hit_circle = true;
                            break;
                        }
                    }
                    if (hit_circle) {
                        draggingCircle(motionEvent);
                    } else {
                        dragging(motionEvent);
                    }
                } else {
                    dragging(motionEvent);
                }
            } else {
                // Moves and releases keep the route chosen by the press.
                if (hit_circle) {
                    draggingCircle(motionEvent);
                } else {
                    dragging(motionEvent);
                }
            }
        } else if (drawStates == DRAW_STATE_RECORD) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A tap left of center counts back whole 12 px point slots. With width 1080 and x
                // = 300, (540 − 300 − 2) / 12 = 19, so the tap hits the point 19 before the newest
                // one and file line lastPcmRecordTime / 100 − 19.
                if (x < widthPixels / 2f) {
                    int refresh_count = (int) ((widthPixels / 2f - x - dot_half_width) / (data_spacing * interval_step_factor));
                    int index = (int) (lastPcmRecordTime / data_spacing - refresh_count);
                    if (index < 0) return true;
                    int click_index = pcmRecordingPoints.size() - 1 - refresh_count;
                    if (click_index < 0) return true;
                    boolean markHigh = false;
                    // Rejects the tap if any point from 5 before to 4 after is already marked. The
                    // newest point can't be marked this way.
                    for (int i = click_index - 5; i < click_index + 5; i++) {
                        if (i < 0 || i >= pcmRecordingPoints.size())
                            continue;
                        String name = pcmRecordingPoints.get(i).getName();
                        if (!TextUtils.isEmpty(name) && name.contains(mark)) {
                            markHigh = true;
                            break;
                        }
                    }
                    if (!markHigh && click_index < pcmRecordingPoints.size() - 1) {
                        String markName = mark + markIndex;
                        pcmRecordingPoints.get(click_index).setName(markName);
                        markIndex++;
                        add_mark_data(index);
                        drawingThread.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (isDrawFinished) {
                                    isDrawFinished = false;
                                    Canvas canvas = lockCanvas();
                                    if (canvas != null) {
                                        canvas.drawColor(bg_color);
                                        drawRecordingPCM(canvas);
                                    }
                                    unlockCanvasAndPost(canvas);
                                    isDrawFinished = true;
                                }
                            }
                        });
                    }
                }
            }
        }
        return true;
    }

    private void draggingCircle(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drag_circle_x = x;
                drag_circle_y = y;
                draw_file_action = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                drag_circle_x = x;
                drag_circle_y = y;
                draw_file_action = 2;
                break;
            case MotionEvent.ACTION_UP:
                // Releasing inside the band from y = 20 to height − 10 keeps the mark; dropping it
                // above or below that band deletes it.
                remove_drag_circle = !new Rect(0, 20, widthPixels, getHeight() - 10).contains(x, y);
                draw_file_action = 1;
                break;
        }
        refreshCanvasFileInTime();
    }

    /**
     * Ignores input while a fling runs. seekListener must be set before file-mode touches reach
     * here.
     */
    private void dragging(MotionEvent motionEvent) {
        if (value_start) return;
        mVelocityTracker.addMovement(motionEvent);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y);
                seekListener.onTouch(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                xVelocity = (int) mVelocityTracker.getXVelocity();
                // Turns velocity into fling steps: −xVelocity / 10, clamped to ±400. A flick in
                // the same direction as a fling in progress adds to its remaining steps, while an
                // opposite one replaces them.
                int dynamic_value = -xVelocity / 10;
                if (dynamic_value > 400) {
                    dynamic_value = 400;
                } else if (dynamic_value < -400) {
                    dynamic_value = -400;
                }
                synchronized (TAG) {
                    if (dynamic_value >= 0 && fling_value >= 0) {
                        fling_value = fling_value + dynamic_value;
                    } else if (dynamic_value >= 0) {
                        fling_value = dynamic_value;
                    } else if (fling_value >= 0) {
                        fling_value = dynamic_value;
                    } else {
                        fling_value = fling_value + dynamic_value;
                    }
                }

                // Each loop step uses 5 fling units and moves progress by duration / 1600 every 5
                // ms. A 160 000 ms file flung with value 250 takes 50 steps of 100 ms, 5000 ms in
                // all. Listener calls are posted to the UI thread.
                if (Math.abs(xVelocity) > 200) { //惯性滑动
                    seek_interval = (int) (fileDuration * 1.0f / 1600);
                    touchThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            value_start = true;
                            int seek_v;
                            while (true) {
                                synchronized (TAG) {
                                    if (fling_value > 0) {
                                        fling_value -= 5;
                                        if (fling_value < 0) fling_value = 0;
                                        seek_v = seek_interval;
                                    } else if (fling_value < 0) {
                                        fling_value += 5;
                                        if (fling_value > 0) fling_value = 0;
                                        seek_v = -seek_interval;
                                    } else {
                                        break;
                                    }
                                }
                                currentProgress += seek_v;
                                if (currentProgress < 0) {
                                    currentProgress = 0;
                                } else {
                                    if (currentProgress > fileDuration) {
                                        currentProgress = fileDuration;
                                    }
                                }
                                refreshCanvasFile();
                                TimeRuler2View.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        seekListener.onSeekPositionTime(currentProgress, currentProgress * 1.0 / fileDuration);
                                    }
                                });
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            value_start = false;
                            TimeRuler2View.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    seekListener.onSeekPositionPlay(currentProgress);
                                }
                            });
                        }
                    });
                } else {
                    // Both branches report the final position for playback.
                    if (action_move) {
                        seekListener.onSeekPositionPlay(currentProgress);
                    } else {
                        seekListener.onSeekPositionPlay(currentProgress);
                    }
                }
                onUp(x, y);
                break;
        }
    }


    /**
     * Only a move of more than 5 px since the last event seeks, at 12.5 ms per pixel against the
     * finger: 20 px to the right moves back 250 ms. move_x updates on every event, so very slow
     * drags don't seek.
     */
    private void onMove(float x, float y) {
        float mChanged = x - move_x;
        move_x = x;
        move_y = y;
        if (Math.abs(mChanged) > 5) { //偏移一下
            action_move = true;
            float value = -mChanged * data_spacing / 8f;
            currentProgress = (long) (currentProgress + value);
            if (currentProgress < 0) {
                currentProgress = 0;
            } else {
                if (currentProgress > fileDuration) {
                    currentProgress = fileDuration;
                }
            }

            refreshCanvasFile();

            seekListener.onSeekPositionTime(currentProgress, currentProgress * 1.0 / fileDuration);
        }
    }

    private void onUp(float x, float y) {
        action_move = false;
    }


    /**
     * Resets the move baseline so the first move measures from the press point.
     */
    private void onDown(float x, float y) {
        action_move = false;
        down_x = x;
        down_y = y;
        move_x = x;
        move_y = y;
    }

    /**
     * Set from outside the view; while true, the view's self-scheduled animation frames are
     * skipped.
     */
    public void set_pcm_play_condition(boolean play_condition) {
        this.play_condition = play_condition;
    }
}
