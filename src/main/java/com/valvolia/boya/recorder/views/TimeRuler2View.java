/*
 * Draws an audio level waveform as rounded bars on a TextureView, in one of two modes. In
 * recording mode, callers feed levels and times; a point is appended every data_spacing time
 * units, written to two text files, and drawn scrolling so the newest bar sits at the centre line.
 * In file mode, the same text files are parsed into arrays, and the bars up to currentProgress are
 * drawn ending at the right edge. Dragging scrubs and flinging seeks progress, and the mark
 * circles along the bottom can be dragged away to delete the mark. drawRecordStart must run before
 * refreshCanvas(Long), and set_pcm_data plus drawSeekbar switch to file mode; all frames are
 * rendered on the single drawingThread.
 */
package com.valvolia.boya.recorder.views;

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
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;

import com.valvolia.boya.recorder.R;
import com.valvolia.libraryjiayzsdk.beans.AudioPosition;
import com.valvolia.libraryjiayzsdk.listener.OnTimeRulerSeekListener;
import com.valvolia.libraryjiayzsdk.utils.CUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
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
 *  录音波形2
 */
public class TimeRuler2View extends TextureView implements TextureView.SurfaceTextureListener
{

    private static final String TAG = "TimeRuler2View";

    // 所有PCM数据存储路径
    private BufferedWriter record_bw;
    // 标记
    private BufferedWriter mark_bw;
    /**
     * Level file that set_pcm_data parses into pcm_play_points, one integer per line.
     */
    private String path;
    /**
     * Mark file, one 0/1 digit per line; set_pcm_data reads it and mend_mark_data overwrites
     * single digits in place.
     */
    private String markPath;

    /**
     * Single-thread executor that locks, draws and posts every record-mode and file-mode frame, so
     * frames never overlap; it is recreated on attach or in set_pcm_data if it has been shut down.
     */
    private ExecutorService drawingThread;
    // 滑动速度追踪
    private VelocityTracker mVelocityTracker;

    /**
     * Single-thread executor for fling loops and mark-file writes; because tasks run one at a
     * time, a mark write queued during a fling waits until the fling loop ends.
     */
    private ExecutorService touchThread;

    /**
     * Paint for ordinary level bars in both modes.
     */
    private Paint recordingPCMPain;
    /**
     * Paint for marked bars, mark circles and the growing mark line.
     */
    private Paint markPain;
    // 标记选中画笔
    private Paint markPain_big;

    // pcm每个采样区间间隔
    private int data_spacing = 100;

    // 最后一个PCM记录时间，主要用于绘制定位
    private long lastPcmRecordTime = 0;
    // pcm向量点集合，主要记载稍后绘制所需PCM点坐标、时间、名字(标记)
    private LinkedList<AudioPosition> pcmRecordingPoints = new LinkedList<>();

    //屏幕参数
    private int widthPixels = 1;
    private int heightPixels = 1;

    //背景颜色
    private int bg_color = Color.rgb(51, 55, 64);
    //体验波相关颜色
    private int text_color = Color.rgb(79, 221, 247);

    /**
     * One paint drawn twice per frame, recoloured between the two halves of the centre line.
     */
    private Paint centerRedPain;

    private int red_color_left = Color.argb(255, 81, 86, 96);
    private int red_color_right = Color.argb(255, 34, 37, 44);

    // 标记颜色
    private int markColor = Color.parseColor("#FF9A00");

    // 绘制状态
    private final int DRAW_STATE_RECORD = 0;
    private final int DRAW_STATE_FILE = 1;
    private final int DRAW_STATE_IDLE = 2;
    private int drawStates = DRAW_STATE_IDLE;

    /**
     * A draw task skips its frame when this is false; refreshCanvas() uses the same flag from the
     * calling thread.
     */
    private Boolean isDrawFinished = true;
    // 是否准备标记
    private boolean toMark = false;

    /**
     * Suffix for recorded mark names; reset to 0 by drawRecordStart and resetTimeRule.
     */
    private int markIndex = 0;
    /**
     * Any point name containing this string counts as a mark when drawing and when checking
     * spacing.
     */
    private final String mark = "Mark";

    /**
     * Playback position, in the same units as the duration passed to drawSeekbar; it is clamped to
     * 0..fileDuration by the drag and fling code and in drawFile.
     */
    private long currentProgress = 0;
    private long fileDuration = 0;

    // 步长（录制时每毫秒对应的横向像素）
    private float interval_step_factor = 0.12f;

    /**
     * Latest level from drawRecordUpdate; addPoint turns it into a half-height of heightPixels *
     * level * 0.95, e.g. 400 px * 0.5 * 0.95 = 190.
     */
    private double dbRecording = 0;

    // 高度
    private float h_y = 0;
    /**
     * Bars are twice this wide (4 px); file-mode bars are spaced five times this (10 px) apart.
     */
    private int dot_half_width = 2;

    /**
     * Turned on while the newest recorded point is a mark, and runs the growing centre-line
     * animation.
     */
    private boolean jumping = false;
    /**
     * Decided on finger-up in draggingCircle: true when the circle is released outside the inset
     * rectangle, which deletes the mark; false makes it fly back.
     */
    private boolean remove_drag_circle = true;

    private final int drag_circle_idle = -1;// 无事件
    private final int drag_circle_restore_flag = 65537;// 标记已被选中（画在标记中间）
    private final int drag_circle_restore_enlarge = 65538;// 标记已被选中（画在标记中间,变大）
    private final int drag_circle_restore_minish = 65539;// 标记已被选中（画在标记中间,变小）
    /**
     * Drag/animation state read by drawFile while dragPoint is set: idle, a restore value, or 0, 2
     * or 1, which draggingCircle writes for down, move and up.
     */
    private int draw_file_action = drag_circle_idle;

    //图像是否在播放
    private boolean play_condition = false;
    /**
     * Radius multiplier for mark circles: the pulse steps 1 to 2 by 0.025 and back; the return
     * shrink steps 2 down by 0.02.
     */
    private float drag_circle_size_factor = 1;

    // 可视区域最后的位置
    private int visible_last_index = 0;

    private OnTimeRulerSeekListener seekListener;
    private int xVelocity;

    // 1：增大，-1 ： 缩小
    private int drag_circle_size_direction = 1;

    /**
     * Guards pcmRecordingPoints between the thread calling addPoint and the drawing thread
     * iterating it.
     */
    private final Object pcmRecordingPoints_lock = new Object();
    /**
     * One byte per sample, 1 meaning a mark, aligned by index with pcm_play_points; the two arrays
     * may differ in length, so reads check the bounds.
     */
    private byte[] pcm_play_mark_points;
    /**
     * Parsed from the level file in the one-integer-per-line format that addPoint writes.
     */
    private int[] pcm_play_points;  // pcm向量点集合，主要记载稍后绘制所需PCM点坐标、时间

    /**
     * True once a drag moves more than 5 px; while set, drawSeekbar ignores progress coming from
     * outside.
     */
    private boolean action_move;

    // 惯性滑动
    private boolean value_start;
    /**
     * Remaining fling budget; the sign gives the direction, and each 5 ms tick of the loop
     * consumes 5.
     */
    private int fling_value;
    /**
     * Progress step per fling tick, fileDuration / 1600; e.g. a duration of 160000 gives 100 per
     * tick.
     */
    private int seek_interval;


    // 拖动圆点集合
    private ArrayList<DragPoint> dragPoints = new ArrayList<>();
    // 拖动圆点
    private DragPoint dragPoint = null;
    // 增加圆点
    private DragPoint addPoint = null;

    // 圆点大小
    private int drag_circle_size = 8;
    // 距离底部高度
    private int drag_circle_bottom = 120;

    /**
     * Decided on ACTION_DOWN; routes the rest of the gesture to draggingCircle instead of
     * dragging.
     */
    private boolean hit_circle;
    private float down_x = 0;
    private float down_y = 0;
    /**
     * Last finger position; onMove measures each step's delta from it.
     */
    private float move_x = 0;
    private float move_y = 0;

    /**
     * Centre of the drawn drag circle: it follows the finger, then is stepped toward the mark's
     * bar while it returns.
     */
    private float drag_circle_x;
    private float drag_circle_y;

    public TimeRuler2View(Context context) {
        this(context, null);
    }

    public TimeRuler2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads style attribute index 0 as the background colour, and registers itself as the surface
     * listener so the background is painted once the surface exists.
     */
    public TimeRuler2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取样式资源
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeRuler2View);
        bg_color = a.getColor(0, bg_color);
        setSurfaceTextureListener(this);
        //笔初始化
        initPaint();

        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        // Executors and the velocity tracker are created here because onDetachedFromWindow shuts
        // them down, so a view that is attached again gets fresh ones.
        super.onAttachedToWindow();

        //创建单线程池
        if (drawingThread == null || drawingThread.isShutdown()) {
            drawingThread = Executors.newSingleThreadExecutor();
        }
        if (touchThread == null || touchThread.isShutdown()) {
            touchThread = Executors.newSingleThreadExecutor();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Shutdown lets queued tasks finish; after it, refreshCanvasFile and calcRecordingPCM
        // return early on their isShutdown checks.
        drawingThread.shutdown();
        touchThread.shutdown();
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    //笔初始化
    private void initPaint() {
        //绘制录音区域的Paint
        recordingPCMPain = new Paint();
        recordingPCMPain.setColor(text_color);
        recordingPCMPain.setStrokeWidth(4);
        recordingPCMPain.setAntiAlias(true);
        recordingPCMPain.setFilterBitmap(true);
        recordingPCMPain.setStyle(Paint.Style.FILL);

        //绘制中间线的Paint
        centerRedPain = new Paint();
        centerRedPain.setStrokeWidth(2);
        centerRedPain.setAntiAlias(true);
        centerRedPain.setFilterBitmap(true);
        centerRedPain.setStyle(Paint.Style.FILL);

        // 标记画笔
        markPain = new Paint();
        markPain.setColor(markColor);
        markPain.setStrokeWidth(4);
        markPain.setAntiAlias(true);
        markPain.setFilterBitmap(true);
        markPain.setStyle(Paint.Style.FILL);

        // 标记选中画笔
        markPain_big = new Paint();
        markPain_big.setColor(markColor);
        markPain_big.setStrokeWidth(1);
        markPain_big.setAntiAlias(true);
        markPain_big.setStyle(Paint.Style.STROKE);

        // Converts the circle size and bottom offset to pixels, overriding the field defaults.
        drag_circle_size = CUtils.dip2px(4);
        drag_circle_bottom = CUtils.dip2px(40);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        widthPixels = getWidth();
        heightPixels = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes as they are, so an AT_MOST spec (wrap_content) makes the view take
        // the parent's full offered size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSpecSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always reports the event as consumed, including in recording and idle modes, where
        // handleTouchEvent does nothing.
        return handleTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Queues a file-mode repaint whenever window focus returns.
        if (hasWindowFocus) {
            if (drawStates == DRAW_STATE_FILE) {
                refreshCanvasFile();
            }
        }
    }

    public boolean hadData() {
        // False until set_pcm_data's background parse has filled the level array, and again after
        // resetTimeRule clears it.
        return pcm_play_points != null && pcm_play_points.length > 0;
    }

    /**
     * pcm文件路径
     *
     * @param pcm_file_path pcm文件路径
     * @param mark_file_path mark文件路径
     */
    public void set_pcm_data(String pcm_file_path, String mark_file_path) {

        // Paths are stored at once, while parsing runs on drawingThread, so any frame queued after
        // this call sees the loaded arrays.
        path = pcm_file_path;
        markPath = mark_file_path;

        if (drawingThread == null || drawingThread.isShutdown()) {
            drawingThread = Executors.newSingleThreadExecutor();
        }
        drawingThread.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // 标记
                    List<String> mark_strings = FileUtils.readLines(new File(markPath));
                    pcm_play_mark_points = new byte[mark_strings.size()];
                    for (int i = 0; i < mark_strings.size(); i++) {
                        // Each line becomes a byte; the file holds 0/1 digits written by addPoint
                        // and mend_mark_data.
                        pcm_play_mark_points[i] = (byte) Integer.parseInt(mark_strings.get(i));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    //PCM所有数据
                    List<String> strings = FileUtils.readLines(new File(path));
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
     *  绘制进度条
     *
     * @param cTime    当前长度
     * @param duration 总时长
     */
    public void drawSeekbar(long cTime, long duration) {
        // Updates from outside are ignored while the user drags or a fling runs, so playback ticks
        // don't fight the scrub; any accepted call switches to file mode.
        if (duration <= 0) {
            return;
        }

        if (action_move) {
            return;
        }

        if (value_start) {
            return;
        }

        drawStates = DRAW_STATE_FILE;

        currentProgress = cTime;
        fileDuration = duration;

        refreshCanvasFile();
    }

    /**
     * 录制时的绘制
     *
     * @param cTime 当前时间
     */
    public void refreshCanvas(Long cTime) {
        // Entry point for recording frames; the actual work only happens in recording mode.
        calcRecordingPCM(cTime);
    }

    /**
     * 展示录制PCM  ,添加向量点
     */
    private void calcRecordingPCM(final Long cTime) {
        // At most one point is added per call, always exactly data_spacing after the previous one:
        // last point 1200 with cTime 1290 adds nothing, cTime 1300 adds 1300, and a jump to cTime
        // 1650 still adds only 1300.
        if (drawStates != DRAW_STATE_RECORD) {
            return;
        }
        // 记住最后录制PCM的时间
        lastPcmRecordTime = cTime;
        if (pcmRecordingPoints.size() > 0) {
            AudioPosition audioPosition = pcmRecordingPoints.get(pcmRecordingPoints.size() - 1);
            long time = audioPosition.getTime();
            if ((cTime - time) >= data_spacing) {
                time = time + data_spacing;
                // 添加向量点
                addPoint(time);
            }
        } else {
            // The first point always gets time 0, whatever cTime is.
            addPoint(0);
        }

        if (drawingThread.isShutdown())
            return;
        // A frame is queued even when no point was added, so the bars keep sliding left as
        // lastPcmRecordTime advances.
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

    /**
     * 添加向量点
     *
     * @param time 时间戳
     */
    private void addPoint(long time) {
        // The half-height has a floor of 1, so silence still draws a 2 px bar.
        int db = (int) (heightPixels * dbRecording * 0.95f);
        if (db < 1) {
            db = 1;
        }
        String pcmName = null;

        synchronized (pcmRecordingPoints_lock) {
            // A requested mark needs more than three points; until then toMark stays pending. If
            // any of the last three points is already a mark, the new point stays plain, so marks
            // are at least four points apart.
            if (toMark && pcmRecordingPoints.size() > 3) {
                toMark = false;

                boolean hadMark = false;
                int size = pcmRecordingPoints.size();
                for (int i = size - 3; i < size; i++) {
                    AudioPosition audio = pcmRecordingPoints.get(i);
                    String name = audio.getName();
                    if (!TextUtils.isEmpty(name)) {
                        // 只要3个点范围内有包含Mark字符串，应该除去标记点
                        if (name.contains(mark)) {
                            hadMark = true;
                            break;
                        }
                    }
                }

                if (!hadMark) {
                    pcmName = mark + markIndex;
                    AudioPosition pp = new AudioPosition(db, time, pcmName);
                    pcmRecordingPoints.add(pp);
                    markIndex++;
                } else {
                    AudioPosition pp = new AudioPosition(db, time, "");
                    pcmRecordingPoints.add(pp);
                }

            } else {
                AudioPosition pp = new AudioPosition(db, time, "");
                pcmRecordingPoints.add(pp);
            }

            //把超出界面的向量点从列表中移除
            if ((time) * interval_step_factor > widthPixels / 2f) {
                pcmRecordingPoints.pop();
            }
        }

        // Every point writes one line to each file, even after it scrolls off the display list, so
        // line i of both files describes sample i. Each mark line is one digit plus a "\n" (two
        // bytes), which is what mend_mark_data's index*2 seek relies on.
        try {
            sb.delete(0, sb.length());
            if (pcmName == null) {
                sb.append(0);
            } else {
                sb.append(1);
            }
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
     * 绘制纯色画布
     */
    private void refreshCanvas() {
        // Paints the plain background on the calling thread rather than on drawingThread.
        if (isDrawFinished) {
            isDrawFinished = false;
            Canvas canvas = lockCanvas();
            if (canvas != null) {
                canvas.drawColor(bg_color);
            }
            isDrawFinished = true;
            unlockCanvasAndPost(canvas);
        }
    }

    /**
     * 绘制 PCM 文件
     */
    private void refreshCanvasFile() {
        // Returns silently after detach, when the executor is shut down.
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
     * Used by the animations in drawFile to request their next frame, which keeps each animation
     * running frame by frame.
     */
    private void refreshCanvasFileInTime() {
        if (!play_condition) {
            refreshCanvasFile();
        }
    }

    /**
     * 录制开始
     */
    public void drawRecordStart(String record_file_path, String mark_file_path) {
        // FileWriter truncates both files. If opening fails the method returns before the mode
        // switch, so recording calls stay inert; sb is created here for addPoint.
        try {
            record_bw = new BufferedWriter(new FileWriter(record_file_path));
            mark_bw = new BufferedWriter(new FileWriter(mark_file_path));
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

    //重置时间轴
    public void resetTimeRule() {

        // Closes the recording writers, returns to idle, drops the loaded arrays so hadData()
        // turns false, and paints the background on the calling thread.
        try {
            if (record_bw != null) {
                record_bw.close();
            }
            if (mark_bw != null) {
                mark_bw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        drawStates = DRAW_STATE_IDLE;

        synchronized (pcmRecordingPoints_lock) {
            if (pcmRecordingPoints != null)
                pcmRecordingPoints.clear();
        }

        if (pcm_play_mark_points != null)
            pcm_play_mark_points = null;
        if (pcm_play_points != null)
            pcm_play_points = null;

        markIndex = 0;
        refreshCanvas();
    }

    /**
     * 绘制录制PCM点
     *
     * @param canvas canvas
     */
    private void drawRecordingPCM(Canvas canvas) {

        //绘制录制的PCM数据
        synchronized (pcmRecordingPoints_lock) {
            // Example: with width 1080, lastPcmRecordTime 5030 and a point at 4900, left = 540 -
            // 130 * 0.12 - 2 = 522.4; each bar spans db pixels above and below the centre.
            if (pcmRecordingPoints.size() > 0) {
                for (int i = 0; i < pcmRecordingPoints.size(); i++) {
                    AudioPosition pp = pcmRecordingPoints.get(i);
                    RectF rectf = new RectF();
                    rectf.top = heightPixels / 2f + pp.getDb();
                    rectf.left = widthPixels / 2f - (lastPcmRecordTime - pp.getTime()) * interval_step_factor - dot_half_width;
                    rectf.right = rectf.left + dot_half_width * 2;
                    rectf.bottom = heightPixels / 2f - pp.getDb();
                    if (!TextUtils.isEmpty(pp.getName()) && pp.getName().contains(mark)) {
                        // 绘制标记
                        canvas.drawRoundRect(rectf, dot_half_width, dot_half_width, markPain);
                        // 正在跳动
                        if (pcmRecordingPoints.size() - 1 == i) {
                            jumping = true;
                        }
                    } else {
                        canvas.drawRoundRect(rectf, dot_half_width, dot_half_width, recordingPCMPain);
                    }
                }
            }
        }

        //绘制中间线
        int top = heightPixels / 4;
        int bottom = top * 3;
        centerRedPain.setColor(red_color_left);
        canvas.drawLine(widthPixels / 2f - 1, top, widthPixels / 2f - 1, bottom, centerRedPain);
        centerRedPain.setColor(red_color_right);
        canvas.drawLine(widthPixels / 2f + 1, top, widthPixels / 2f + 1, bottom, centerRedPain);

        // Frames come only from recording calls. The line grows 2 px per frame past a quarter of
        // the height, then resets; if the mark is still the newest point, the next frame sets
        // jumping again and the animation repeats.
        if (jumping) {
            if (h_y <= top) {
                h_y += 2;
                canvas.drawLine(widthPixels / 2f, heightPixels / 2f - h_y, widthPixels / 2f, heightPixels / 2f + h_y, markPain);
            } else {
                h_y = 0;
                jumping = false;
            }
        }
    }

    /**
     *  向量点处于指针中心标记
     *
     * 录制 ： 在指针最前端标记
     * 播放：在指针后第4个点标注
     */
    public void drawMark() {

        // In recording mode it only sets a flag. In file mode, the seven indexes
        // visible_last_index-3 to +3 must all lie inside the array, otherwise nothing happens;
        // e.g. index 50 checks 47..53 and, if none is marked, marks 46. Index 0 can never be
        // marked this way.
        if (drawStates == DRAW_STATE_RECORD) {
            toMark = true;
        } else if (drawStates == DRAW_STATE_FILE) {
            if (pcm_play_mark_points != null && pcm_play_mark_points.length > visible_last_index) {
                //判断附近的点内是否已经有标记
                boolean hadMark = false;
                int start = visible_last_index - 3;
                int end = visible_last_index + 4;
                if (start < 0 || end > pcm_play_mark_points.length) {
                    return;
                }
                for (int i = start; i < end; i++) {
                    if (pcm_play_mark_points[i] == 1) {
                        hadMark = true;
                        break;
                    }
                }

                if (!hadMark) {
                    // 自动标记在指针后第4个点标注
                    int index = visible_last_index - 4;
                    if (index > 0) {

                        pcm_play_mark_points[index] = 1;
                        mend_mark_data(index, true);
                        addPoint = new DragPoint(index, 0);

                        drag_circle_size_factor = 1f;
                        drag_circle_size_direction = 1;
                        refreshCanvasFileInTime();
                    }
                }
            }
        }
    }


    /**
     * 绘制PCM文件
     *
     * @param canvas canvas
     */
    private void drawFile(Canvas canvas) {
        if (drawStates != DRAW_STATE_FILE) {
            return;
        }

        //绘制PCM
        if (currentProgress > fileDuration) {
            // Clamped here as well, because drawSeekbar passes cTime through without a check.
            currentProgress = fileDuration;
        }

        //计算出相对点位置 - 偏移量
        int index = (int) (currentProgress / data_spacing);
        int interval_remainder = (int) (currentProgress % data_spacing);
        //计算出画面可容纳的条数
        int point_visible_length = widthPixels / (dot_half_width * 4) + 1;
        int startIndex;
        if (index < point_visible_length) {
            startIndex = 0;
        } else {
            startIndex = index - point_visible_length;
        }

        dragPoints.clear();

        // With no data, or with progress past the last sample, only the background is drawn and
        // dragPoints stays empty, so no circle can be hit.
        if (pcm_play_points == null || index > pcm_play_points.length - 1) {
        } else {
            //绘制所有PCM数据
            for (int i = startIndex; i <= index; i++) {

                visible_last_index = index;

                int db = pcm_play_points[i];

                // 计算向量点位置
                RectF rect = new RectF();
                rect.top = heightPixels / 2f + db;
                // Example: width 1080, index 23, remainder 50: bar 23 gets left 1080 - 0.5 * 10 +
                // 2 = 1077, and bar 22 gets 1067.
                rect.left = widthPixels - ((index - i) + interval_remainder * 1.0f / data_spacing) * (dot_half_width * 5) + dot_half_width;
                rect.right = rect.left + dot_half_width * 2;
                rect.bottom = heightPixels / 2f - db;

                if (pcm_play_mark_points != null && i < pcm_play_mark_points.length && pcm_play_mark_points[i] == 1) {
                    // 绘制标记
                    canvas.drawRoundRect(rect, 2, 2, markPain);

                    // The dragged mark's circle is drawn by the switch below instead.
                    if (dragPoint == null || i != dragPoint.index) {

                        // The pulse grows 0.025 per frame up to 2 (about 40 frames), then shrinks
                        // until below 1, where addPoint is cleared; each step requests another
                        // frame.
                        if (addPoint != null && i == addPoint.index) {
                            canvas.drawCircle((rect.left + rect.right) / 2, canvas.getHeight() - drag_circle_bottom, drag_circle_size *  drag_circle_size_factor, markPain);
                            if (drag_circle_size_direction == 1) {
                                drag_circle_size_factor += 0.025f;
                                if (drag_circle_size_factor >= 2) {
                                    drag_circle_size_direction = -1;
                                }
                            } else if (drag_circle_size_direction == -1) {
                                drag_circle_size_factor = drag_circle_size_factor - 0.025f;
                                if (drag_circle_size_factor < 1) {
                                    draw_file_action = drag_circle_idle;
                                    addPoint = null;
                                }
                            }
                            refreshCanvasFileInTime();
                        } else {
                            canvas.drawCircle((rect.left + rect.right) / 2, canvas.getHeight() - drag_circle_bottom, drag_circle_size, markPain);
                        }
                    }

                    // Stores the circle centre x, which equals the bar centre, for ACTION_DOWN hit
                    // tests.
                    DragPoint point = new DragPoint(i, (int) ((rect.left + rect.right) / 2));
                    dragPoints.add(point);

                } else {
                    canvas.drawRoundRect(rect, 2, 2, recordingPCMPain);
                }
            }

            // 正在操作
            if (dragPoint != null) {

                switch (draw_file_action) {
                    case drag_circle_restore_flag:

                        // The target is the mark bar's centre, the same as the bar's left plus
                        // dot_half_width.
                        float target_x = widthPixels - (((index - dragPoint.index) + interval_remainder * 1.0f / data_spacing) * (dot_half_width * 5)) + (dot_half_width * 2);
                        float target_y = canvas.getHeight() - drag_circle_bottom;

                        // A start position more than 40 px left of the view jumps straight to the
                        // target instead of gliding.
                        if (drag_circle_x < -40) {
                            drag_circle_x = target_x;
                            drag_circle_y = target_y;
                        }

                        float x = target_x - drag_circle_x;
                        float y = target_y - drag_circle_y;
                        double distance = Math.sqrt((x * x) + (y * y));

                        // Dividing the offset by half the integer distance moves the circle about
                        // 2 px per frame; e.g. a distance of 100 gives 50 steps of 2 px.
                        float steps = (int) (distance) / 2;
                        drag_circle_x += x / steps;
                        drag_circle_y += y / steps;
                        canvas.drawCircle(drag_circle_x, drag_circle_y, drag_circle_size * 2, markPain);

                        // Within 3.5 px, it switches to the shrink phase starting from double
                        // size.
                        if (distance <= 3.5) {
                            drag_circle_size_factor = 2f;
                            draw_file_action = drag_circle_restore_minish;
                            refreshCanvasFileInTime();
                        } else {
                            draw_file_action = drag_circle_restore_flag;
                            refreshCanvasFileInTime();
                        }

                        break;
                    case drag_circle_restore_minish:

                        // The shrink phase draws at the bar centre, losing 0.02 per frame from 2;
                        // below 1, dragPoint is cleared and the resting circle returns in the
                        // normal pass.
                        float cx = widthPixels - (((index - dragPoint.index) + interval_remainder * 1.0f / data_spacing) * (dot_half_width * 5)) + (dot_half_width * 2);
                        float cy = canvas.getHeight() - drag_circle_bottom;

                        canvas.drawCircle(cx, cy, drag_circle_size * drag_circle_size_factor, markPain);
                        if (drag_circle_size_factor >= 1) {
                            refreshCanvasFileInTime();
                        } else {
                            draw_file_action = drag_circle_idle;
                            dragPoint = null;
                        }

                        drag_circle_size_factor -= 0.02f;
                        break;

                    // Down (0) and move (2): a double-size circle follows the finger.
                    case 0:
                    case 2:

                        // 圆跟随手指位置
                        canvas.drawCircle(drag_circle_x, drag_circle_y, drag_circle_size * 2, markPain);
                        break;
                    // Finger up (1): released outside the inset rectangle, the mark is cleared in
                    // memory and in the file, and the bar is redrawn plain over the mark bar drawn
                    // earlier in this pass; otherwise the circle starts flying back.
                    case 1:
                        if (remove_drag_circle) {
                            // 移除标记
                            pcm_play_mark_points[dragPoint.index] = 0;
                            mend_mark_data(dragPoint.index, false);

                            draw_file_action = drag_circle_idle;

                            // 绘制点
                            int dbb = pcm_play_points[dragPoint.index];
                            // 计算向量点位置
                            RectF rec = new RectF();
                            rec.top = heightPixels / 2f + dbb;
                            rec.left = widthPixels - ((index - dragPoint.index) + interval_remainder * 1.0f / data_spacing) * (dot_half_width * 5) + dot_half_width;
                            rec.right = rec.left + dot_half_width * 2;
                            rec.bottom = heightPixels / 2f - dbb;
                            canvas.drawRoundRect(rec, 2, 2, recordingPCMPain);

                            dragPoint = null;
                        } else {
                            draw_file_action = drag_circle_restore_flag;
                            refreshCanvasFileInTime();
                        }
                        hit_circle = false;
                        break;

                }
            }
        }
    }

    /**
     *
     * 修改内存和对应的文件
     *
     * @param index 索引
     * @param add 标记
     */
    private void mend_mark_data(final int index, final boolean add) {
        // Runs on touchThread and reopens the file on every call. It seeks to index*2 and
        // overwrites a single ASCII digit, so the file length never changes; e.g. index 46 writes
        // at byte 92.
        touchThread.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    RandomAccessFile random = new RandomAccessFile(markPath, "rw");
                    random.seek(index * 2);
                    StringBuilder sb = new StringBuilder();
                    if (add) {
                        sb.append(1);
                    } else {
                        sb.append(0);
                    }
                    random.writeBytes(sb.toString());
                    random.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Paints the background on the UI thread as soon as the surface is ready.
        refreshCanvas();
    }

    public void drawRecordUpdate(double db) {
        // Only the latest value is kept; addPoint samples it when a point is added, so values
        // reported between points are lost.
        dbRecording = db;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setOnTimeRulerSeekListener(OnTimeRulerSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * 触摸事件
     *
     * @param event 当前事件
     */
    private boolean handleTouchEvent(MotionEvent event) {
        // Active only in file mode. ACTION_DOWN within three circle sizes above the circle row
        // hit-tests each mark with a square of side 6 * drag_circle_size around its circle, and
        // the first hit wins; hit_circle then routes the rest of the gesture.
        if (drawStates == DRAW_STATE_FILE) {

            // 获取坐标点
            int x = (int) event.getX();
            int y = (int) event.getY();

            // 判断事件类型
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 最底部圆的Y值
                    int cicle_y = getHeight() - drag_circle_bottom;

                    if (y > cicle_y - (drag_circle_size * 3)) {
                        hit_circle = false;
                        for (int i = 0; i < dragPoints.size(); i++) {
                            DragPoint point = dragPoints.get(i);
                            Rect rect = new Rect(point.position - (drag_circle_size * 3),
                                    cicle_y - (drag_circle_size * 3),
                                    point.position + (drag_circle_size * 3),
                                    cicle_y + (drag_circle_size * 3));

                            boolean contains = rect.contains(x, y);
                            if (contains) {
                                dragPoint = point;
                                hit_circle = true;
                                break;
                            }
                        }

                        if (hit_circle) {
                            draggingCircle(event);
                        } else {
                            dragging(event);
                        }
                    } else {
                        dragging(event);
                    }
                    break;

                default:
                    if (hit_circle) {
                        draggingCircle(event);
                    } else {
                        dragging(event);
                    }
                    break;
            }
        }
        return true;
    }


    /**
     * Maps down, move and up onto the draw_file_action states 0, 2 and 1. Other actions leave the
     * state alone but still request a frame.
     */
    private void draggingCircle(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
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
                // 移出框
                Rect rect = new Rect(0, 20, widthPixels, getHeight() - 10);
                remove_drag_circle = !rect.contains(x, y);
                draw_file_action = 1;
                break;
        }

        refreshCanvasFileInTime();
    }


    /**
     * The listener is called without a null check, so setOnTimeRulerSeekListener must run before
     * any touch in file mode.
     */
    private void dragging(MotionEvent event) {
        if (value_start) {
            return;
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y);

                // 触摸
                seekListener.onTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(x, y);
                break;
            case MotionEvent.ACTION_UP:

                // Velocity is in px/s; the fling amount is -v/10 clamped to ±400, e.g. a left
                // flick at -2500 px/s gives +250, which moves progress forward.
                mVelocityTracker.computeCurrentVelocity(1000);
                xVelocity = (int) mVelocityTracker.getXVelocity();

                int final_x_volume = -(xVelocity / 10);
                if (final_x_volume > 400) {
                    final_x_volume = 400;
                } else if (final_x_volume < -400) {
                    final_x_volume = -400;
                }

                // The UI thread and the fling loop lock the same string literal, so fling_value is
                // never updated and consumed at once; a fling in the same direction adds to the
                // budget, an opposite one replaces it.
                synchronized ("TimeRuler2View") {
                    if (final_x_volume >= 0) {
                        if (fling_value >= 0) {
                            fling_value += final_x_volume;
                        } else {
                            fling_value = final_x_volume;
                        }
                    } else {
                        if (fling_value >= 0) {
                            fling_value = final_x_volume;
                        } else {
                            fling_value += final_x_volume;
                        }
                    }
                }

                // Only flings faster than 200 px/s seek. A budget of 250 takes 50 ticks of 5 ms;
                // with a step of 100 per tick that moves progress by 5000.
                if (Math.abs(xVelocity) > 200) {
                    seek_interval = (int) (fileDuration * 1.0f / 1600);

                    // Each fling queues a new task; if an earlier loop has already used up the
                    // added budget, the later task finds zero, exits at once and only reports the
                    // play position.
                    touchThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            value_start = true;
                            while (true) {

                                int tValue = 0;
                                synchronized ("TimeRuler2View") {
                                    if (fling_value > 0) {
                                        tValue = seek_interval;
                                        fling_value -= 5;
                                        if (fling_value < 0) {
                                            fling_value = 0;
                                        }
                                    } else if (fling_value < 0) {
                                        tValue = -seek_interval;
                                        fling_value += 5;
                                        if (fling_value > 0) {
                                            fling_value = 0;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                currentProgress = currentProgress + tValue;
                                if (currentProgress < 0) {
                                    currentProgress = 0;
                                } else if (currentProgress > fileDuration) {
                                    currentProgress = fileDuration;
                                }

                                refreshCanvasFile();
                                // Listener calls are posted to the UI thread, because this loop
                                // runs on touchThread.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        seekListener.onSeekPositonTime(currentProgress, currentProgress * 1.0f / fileDuration);
                                    }
                                });
                                try {
                                    Thread.sleep(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            //结束快速滑动
                            value_start = false;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    seekListener.onSeekPositionPlay(currentProgress * 1.0f / fileDuration);
                                }
                            });
                        }
                    });
                } else {
                    //滑动结束
                    if (action_move) {
                        seekListener.onSeekPositionPlay(currentProgress * 1.0f / fileDuration);
                    }
                }

                onUp(x, y);
                break;
        }
    }

    private void onMove(float x, float y) {
        float x_value = x - move_x;
        move_x = x;
        move_y = y;
        // move_x is updated even for moves of 5 px or less, so small steps are dropped rather than
        // added up.
        if (Math.abs(x_value) > 5) {
            action_move = true;

            // Each pixel is worth -100 / 8 = -12.5 progress; dragging right by 8 px moves back one
            // sample.
            x_value = -x_value * ((int) data_spacing) / 8;

            currentProgress = (long) (currentProgress + x_value);

            if (currentProgress < 0) {
                currentProgress = 0;
            } else if (currentProgress > fileDuration) {
                currentProgress = fileDuration;
            }

            refreshCanvasFile();

            seekListener.onSeekPositonTime(currentProgress, currentProgress * 1.0f / fileDuration);
        }
    }


    private void onUp(float x, float y) {
        action_move = false;
    }

    private void onDown(float x, float y) {
        // A new gesture starts as not moving, and later deltas are measured from the down point.
        action_move = false;
        down_x = x;
        down_y = y;

        move_x = x;
        move_y = y;
    }


    public void set_pcm_play_condition(boolean play_condition) {
        // While true, self-rescheduled animation frames are not queued.
        this.play_condition = play_condition;
    }

    /**
     * Pairs a sample index with the x centre of its circle in pixels; drawMark passes 0 for the
     * position because only the index is used for the pulse.
     */
    public static class DragPoint {

        public int index;
        public int position;

        public DragPoint(int index, int position) {
            this.index = index;
            this.position = position;
        }
    }

    /**
     * Reused by addPoint for both file lines and created in drawRecordStart; mend_mark_data uses
     * its own local builder.
     */
    private StringBuilder sb;

}
