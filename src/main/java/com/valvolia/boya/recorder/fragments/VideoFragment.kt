/*
 * Runs the video-recording camera screen: preview layout, exposure, zoom and focus gestures,
 * countdown, recording with an encoder, and an optional scrolling teleprompter overlay. Clicks and
 * bus events go through guards (click debounce, list-page check, pending permission) before
 * reaching startRecord or stopRecord. startRecord runs countDown, which then calls
 * startVideoRecorder, so the encoder only exists after the countdown ends. Timed UI work goes
 * either to coroutines on the fragment's MainScope or to messages on a main-looper handler, and
 * both are cut off in onDestroy. Many members rely on state set earlier: width and height come
 * from checkResolution, sf_camera comes from initView, and mTxtBean comes from start_record_use_.
 */
package com.valvolia.boya.recorder.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.activities.PlayVideoActivity
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.boya.recorder.util.DensityUtil
import com.valvolia.boya.recorder.views.BgChangeAVView
import com.valvolia.boya.recorder.views.IToast
import com.valvolia.boya.recorder.views.MyScrollView
import com.valvolia.boya.recorder.views.RecordingView2
import com.valvolia.libraryjiayzsdk.beans.TxtBean
import com.valvolia.libraryjiayzsdk.beans.VideoBean
import com.valvolia.libraryjiayzsdk.config.VideoSetting
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.utils.ScreenRotateUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.views.GridCameraView
import com.valvolia.libraryjiayzsdk.views.VerticalSeekBar
import com.valvolia.libraryjiayzsdk.views.guidview.DimenUtil
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.calsabex.opensdk.opengl.camera.CameraView
import com.calsabex.opensdk.opengl.encodec.MediaEncodec
import com.calsabex.opensdk.utils.DisplayUtil
import com.calsabex.opensdk.utils.FileUtil
import com.calsabex.opensdk.views.FocusRectView
import com.calsabex.richeditor.RichEditor

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own MainScope, so every launch without a dispatcher runs on the main thread,
 * and cancel() in onDestroy stops all pending delays and coroutines together.
 */
class VideoFragment : BaseFragment(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Holds the latest result of the video database query in updateAlbumBG; only its first entry
     * is used, for the album thumbnail and mVideoBean.
     */
    private var videofiles: ArrayList<VideoBean>? = null
    /**
     * True while the countdown flow is being collected; quitRecord returns early while it is set,
     * so stop requests during a countdown are ignored.
     */
    private var countDownRunning = false
    //视频宽
    var width = 1080
    //视频高
    var height = 1920
    /**
     * Takes one of 0, 90, 180 or 270, set by the orientation listener; startVideoRecorder turns it
     * into encoder size and rotation.
     */
    private var rotationFlag = 0
    private var rotationRecord = 0
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Mirrors the fragment's visibility from onHiddenChanged; the orientation listener ignores all
     * callbacks while it is false.
     */
    private var isShow = true
    /**
     * Taken from the first child of ll_sf_camera in initView and stays null if that layout has no
     * child, which turns most camera calls into no-ops.
     */
    var sf_camera: CameraView? = null
    /**
     * Set when runtime permissions were denied; onClick and setFlashLight then re-request
     * permissions instead of acting.
     */
    var permissionRequest = false
    private var mAppConfig = AppConfig.getInstance()
    private var mVideoSetting = VideoSetting.getInstance()
    private var position = 0
    private var angle = 0
    private var slid_y_h = 0
    /**
     * Icons cycled by the countdown button; the drawable id currently shown is also stored as the
     * view's tag, and onClick compares against that tag to pick the next step.
     */
    private val countDownBitmaps: Array<Int> = arrayOf(
        R.drawable.count_down,
        R.drawable.count_down_3s,
        R.drawable.count_down_5s,
        R.drawable.count_down_10s
    )

    /**
     * Exposure range from the camera, cached by isSupportExposure; the brightness bar progress is
     * mapped linearly between minRange and maxRange.
     */
    var maxRange = 0
    var minRange = 0
    private var samplingRate = 0
    private var numChannels = 0
    private var fileFormat = 0
    private var editorHeight = 0
    private var drawHight = 0
    private var viewHight = 0
    private var viewWith = 0

    private var percent = 0f
    private var slid_y = 0

    /**
     * Gate for putPCM: audio is forwarded to the encoder only while this is true, between encoder
     * start and stopRecord or stopRecord4Quit.
     */
    private var isSaveVideo = false
    /**
     * Finger distance at the last applied zoom step; the pinch handler measures change against it
     * and resets it only when a zoom step is applied.
     */
    private var startDis = 0f
    private val MODE_ZOOM = 1

    private var mode = 0
    var record_start_time: Long = 0

    private var mPlayerSetting: PlayerSetting? = null
    /**
     * Messages sent here run on the main looper; this file sends what codes 0, 1, 3, 5, 7, 8 and
     * 9, plus countdown messages with arg1 2, 5 or 6.
     */
    private var mHandler: Handler = VideoFragmentHandler(this, Looper.getMainLooper())

    private var recordTime = 0

    var supportExposure = false

    private var firstClick: Long = 0

    //------Ti-------
    private var mainActivity: MainActivity? = null
    /**
     * True from startVideoRecorder until stopRecord; the stop events in onEvent do nothing unless
     * it is set.
     */
    private var flagRecord = false

    /**
     * Teleprompter settings supplied by start_record_use_; startVideoRecorder reads it with
     * non-null assertions when the teleprompter is requested, and stopRecord clears it.
     */
    private var mTxtBean: TxtBean? = null
    private var bg_color = 0

    private var mVideoBean: VideoBean? = null
    /**
     * Created fresh in each startVideoRecorder call and stays null before the first recording; the
     * camera switch uses its null state to decide whether to reset the flash.
     */
    private var valvoliaMediaEncodec: MediaEncodec? = null

    /**
     * Set by startSlip and cleared by setAngle, which uses it to choose between handler message 7
     * or 8 and message 9.
     */
    private var isSliding = false
    /**
     * Time stamp shared by focus taps and setAngle; setAngle skips its relayout if less than 500
     * ms have passed since the last stamp.
     */
    private var firstTime: Long = 0

    /**
     * Points at this fragment itself, assigned in onCreate, so launches through it live and die
     * with the fragment's MainScope.
     */
    private lateinit var mainScope: CoroutineScope

    /**
     * Receives bus posts on the main thread; String messages drive grid, stop, resolution and
     * album updates, and EventNotification call-state names other than idle stop recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {

        when (event) {
            is String -> {
                when {
                    event == "MSG_GRID" -> {
                        upadataGrid()
                    }
                    (event == "MSG_STOP_RECORD" || event == "MSG_STOP_RECORD_VIDEO" || event == "MSG_PAUSE_RECORD") -> {
                        Log.d(TAG, "onEvent: MSG_STOP_RECORD_VIDEO $flagRecord")
                        // Stop requests only act while recording, and the stop is held until at
                        // least 500 ms after start: an event 200 ms in waits 300 ms more.
                        if (flagRecord) {
                            val time = System.currentTimeMillis()
                            if ((time - record_start_time) > 500) {
                                timeToStopRecord(0)
                            } else {
                                timeToStopRecord(500 - (time - record_start_time))
                            }
                        }
                    }
                    // Recomputes the recording size from the stored video power: 0 gives 720x1280,
                    // 1 gives 1080x1920, 2 gives 2160x3840, and any other value leaves the size
                    // unchanged.
                    event == "MSG_VIDEO_RECORD_RESOLUTION_CHANGE" -> {
                        Log.d(TAG, "onEvent: EventMsg.MSG_VIDEO_RECORD_RESOLUTION_CHANGE")
                        if (mAppConfig.getVideoPower() == 0) {
                            width = 720
                            height = 1280
                        } else if (mAppConfig.getVideoPower() == 1) {
                            width = 1080
                            height = 1920
                        } else if (mAppConfig.getVideoPower() == 2) {
                            width = 2160
                            height = 3840
                        }

                        // Pushes the new size to the camera right away; unlike checkResolution,
                        // this path does not change the stored camera id.
                        sf_camera?.camera?.setWidth(width)
                        sf_camera?.camera?.setHeight(height)
                    }

                    // Sent after a video is deleted, so the album thumbnail is rebuilt from the
                    // current database contents.
                    event == "MSG_DELETE" -> {
                        updateAlbumBG()
                    }
                }
            }
            is EventNotification -> {
                val name = event.name
                when (name) {
                    "com.valvolia.boya.record.audio.CALL_STATE_IDLE" -> {
                    }
                    "com.valvolia.boya.record.audio.CALL_STATE_RINGING" -> {
                        // A ringing or answered call goes through quitRecord, so during a
                        // countdown it is ignored just like the stop button.
                        quitRecord()
                    }
                    "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                        quitRecord()
                    }
                }
            }
        }

    }


    /**
     * Registering with the bus here pairs with unregister in onDestroy, so events arrive for the
     * whole fragment lifetime, even while it is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any launch through mainScope, because the lateinit field would throw if
        // read uninitialised.
        mainScope = this
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be MainActivity, or the cast throws; many methods later dereference
        // mainActivity with non-null assertions.
        mainActivity = activity as MainActivity
        StatusBarUtils.setStatusBar(mainActivity!!, false, true)
        return View.inflate(activity, R.layout.fragment_video, null)
    }


    /**
     * initView needs the inflated view, and mScreenRotateUtil must exist before rotationUIListener
     * enables callbacks that call rotation().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)

        // Screen size is cached once here; the teleprompter layout in updateBgPos and setAngle
        // sizes its boxes from these values.
        mScreenRotateUtil = ScreenRotateUtil(context)
        viewHight = DisplayUtil.getScreenHeight(context)
        viewWith = DisplayUtil.getScreenWidth(context)
        rotationUIListener()

        mPlayerSetting = PlayerSetting.getInstance()
    }


    /**
     * Entry point for recording with the teleprompter; storing the bean first matters because
     * startVideoRecorder reads it with non-null assertions.
     */
    fun start_record_use_(txtBean: TxtBean) {
        mTxtBean = txtBean
        checkVideoRecord(true)
    }

    /**
     * Every click first passes a shared 300 ms debounce held on the activity, then is dropped
     * while the list page is showing or permissions are pending.
     */
    override fun onClick(v: View?) {

        val time = System.currentTimeMillis()
        // The time stamp is shared with the activity, so a touch recorded there also blocks a
        // click here within 300 ms.
        if (time - mainActivity!!.getTouch_temp_time() < 300) return
        mainActivity!!.setTouch_temp_time(time)

        if (mainActivity!!.isListFragment) {
            return
        }

        // While permissions are missing, any click only re-requests them and does nothing else.
        if (permissionRequest) {
            requestPermission()
            return
        }
        when (v?.id) {

            R.id.iv_video_record ->
                checkVideoRecord(false)
            // The stop button only acts more than 1000 ms after recording started, so a quick
            // double tap cannot stop a recording that has just begun.
            R.id.iv_video_record_stop ->
                if (System.currentTimeMillis() - record_start_time > 1000) {
                    quitRecord()
                }
            // Camera switches are throttled to one per second through firstClick.
            R.id.iv_change_camera -> {
                if (System.currentTimeMillis() - firstClick > 1000) {
                    // When leaving camera id 1, video power is set to 1 before the switch, so
                    // checkResolution below starts the other camera at 1080x1920.
                    if (sf_camera != null && sf_camera!!.camera != null && sf_camera!!.camera.cameraId == 1) {
                        mAppConfig.setVideoPower(1)
                    }
                    // The returned value picks the icon direction and the flash handling: for 1,
                    // flash is turned off outright; for anything else, flash is reset only when no
                    // encoder has been created yet.
                    if (sf_camera != null && sf_camera!!.changeCamera() == 1) {
                        requireView().findViewById<ImageView>(R.id.iv_change_camera)?.animate()
                            ?.rotationBy(180f)!!
                            .setDuration(300)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                        mainActivity?.updateFlashLightView(false)
                        mAppConfig?.setFlashLight(0)
                        updataFlashLight(true)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_change_camera)
                            ?.animate()
                            ?.rotationBy(-180f)!!
                            .setDuration(300)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                        mainActivity?.updateFlashLightView(true)
                        if (null == valvoliaMediaEncodec) {
                            mAppConfig.setFlashLight(0)
                            updataFlashLight(true)
                        }
                    }

                    // Brightness on its 0..255 scale is turned into a 0..100 value for the camera,
                    // for example 127 / 255 * 100 = 49.8, passed as 49.
                    val progress = 1.0f * brightness / 255 * 100
                    sf_camera?.setCameraExposuer(progress.toInt())


                    firstClick = System.currentTimeMillis()

                    // Re-derives camera id and size after the switch, and the size is then pushed
                    // to the camera.
                    checkResolution()


                    sf_camera?.camera?.setWidth(width)
                    sf_camera?.camera?.setHeight(height)
                }
            }

            // Opens playback only when the album has a newest video; the preview is stopped and
            // the video bean saved before the activity is launched.
            R.id.rl_goto_album -> {
                if (mPlayerSetting != null && mVideoBean != null) {
                    mainActivity?.unbind()
                    hidden2()
                    mPlayerSetting!!.saveCurentVideoBean(mVideoBean)
                    startActivity(PlayVideoActivity::class.java)
                }
            }
            // Toggles the grid kind between 0 and 1, leaves other values untouched, and lets the
            // bus post drive the redraw.
            R.id.iv_wg -> {
                if (mAppConfig?.getGridKind() == 0) {

                    mAppConfig?.setGridKind(1)
                } else if (mAppConfig?.getGridKind() == 1) {

                    mAppConfig?.setGridKind(0)
                }
                // The grid is not redrawn here; the post comes back through onEvent on the main
                // thread and calls upadataGrid.
                EventBus.getDefault().post("MSG_GRID")
            }
            // Steps through the countdown presets off, 3 s, 5 s, 10 s and back to off, keeping the
            // icon, its tag and countDownTime in step.
            R.id.iv_countdown -> {
                // The tag is set in initView, so a null tag means the view is not set up yet and
                // the click is ignored.
                if (requireView().findViewById<ImageView>(R.id.iv_countdown)?.tag == null) {
                    return
                }
                when {
                    requireView().findViewById<ImageView>(R.id.iv_countdown)
                        ?.tag == countDownBitmaps[0] -> {
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setImageResource(countDownBitmaps[1])
                        countDownTime = 3
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setTag(countDownBitmaps[1])
                    }
                    requireView().findViewById<ImageView>(R.id.iv_countdown)
                        ?.tag == countDownBitmaps[1] -> {
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setImageResource(countDownBitmaps[2])
                        countDownTime = 5
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setTag(countDownBitmaps[2])
                    }
                    requireView().findViewById<ImageView>(R.id.iv_countdown)
                        ?.tag == countDownBitmaps[2] -> {
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setImageResource(countDownBitmaps[3])
                        countDownTime = 10
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setTag(countDownBitmaps[3])
                    }
                    requireView().findViewById<ImageView>(R.id.iv_countdown)
                        ?.tag == countDownBitmaps[3] -> {
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setImageResource(countDownBitmaps[0])
                        countDownTime = 0
                        requireView().findViewById<ImageView>(R.id.iv_countdown)
                            ?.setTag(countDownBitmaps[0])
                    }
                }

            }
            // Opens the teleprompter dialog on the activity and marks the button as active.
            R.id.iv_ti -> {
                mainActivity?.showTxtRightDialog()
                requireView().findViewById<ImageView>(R.id.iv_ti).setImageResource(R.drawable.icon_ti_blue)
            }

        }


    }


    /**
     * Used by the stop button and call events; skipped entirely while the countdown runs, because
     * the encoder does not exist yet.
     */
    private fun quitRecord() {
        if (countDownRunning) {
            return
        }
        timeToStopRecord(0)
    }

    /**
     * Delays the stop on the fragment's main scope; if the fragment is destroyed first, the
     * cancelled scope means stopRecord never runs.
     */
    private fun timeToStopRecord(time: Long) {
        mainScope.launch {
            delay(time)
            stopRecord()
        }
    }

    /**
     * Binds click and touch handlers, sets up the exposure bar, resets the countdown preset, and
     * pushes the control bar below the status bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {

        // The camera view is expected as the first child of ll_sf_camera; if the container is
        // empty, sf_camera stays null.
        if (requireView().findViewById<LinearLayout>(R.id.ll_sf_camera)
                .childCount > 0
        ) {
            sf_camera = requireView().findViewById<LinearLayout>(R.id.ll_sf_camera)
                .getChildAt(0) as CameraView
        }

        requireView().findViewById<ImageView>(R.id.iv_wg)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_change_camera)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.rl_goto_album)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_video_record)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_video_record_stop)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_countdown)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_ti)?.setOnClickListener(this)
        requireView().findViewById<FocusRectView>(R.id.faceView)
            ?.setOnTouchListener(sf_cameraOnTouchListener)

        // Maps bar progress into the camera's exposure range, for example with range -12..12 at
        // progress 127 of 255: 127 / 255 * 24 - 12 = -0.05, passed as 0; it only runs when
        // exposure is supported.
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (supportExposure) {
                        val exposure =
                            (1.0f * progress) / requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)
                                .getMax() *
                                    (maxRange - minRange) + minRange
                        sf_camera?.setExposure(exposure.toInt())
                        // Keeps the bar position so setSupportExposure and the camera switch can
                        // reapply the same exposure later.
                        brightness = progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

        // countDownTime lives in the companion object, so it is reset here together with the icon
        // tag so both start in the off state.
        countDownTime = 0
        requireView().findViewById<ImageView>(R.id.iv_countdown)
            ?.setTag(countDownBitmaps[0])
        // A status bar height of 0 leaves the layout as inflated; otherwise the control row gets
        // that height as its top margin.
        val statusHeight = StatusBarUtils.getStatusBarHeight(context)
        if (statusHeight != 0) {
            val layoutParams =
                requireView().findViewById<LinearLayout>(R.id.ll_video_control)
                    .getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.topMargin = statusHeight
            requireView().findViewById<LinearLayout>(R.id.ll_video_control)
                .setLayoutParams(layoutParams)
        }

        //-----Ti-----
        requireView().findViewById<ImageView>(R.id.iv_ti).visibility = View.GONE

    }

    /**
     * Only counts 0 to 2 are applied; the stub's weight becomes count + 3.5, so 3.5 when idle and
     * 5.5 while recording.
     */
    private fun hideControlStub(count: Int) {
        if (count <= 2 && count >= 0) {
            val layoutParams =
                requireView().findViewById<View>(R.id.control_stub)
                    .getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.weight = count + 3.5f
            requireView().findViewById<View>(R.id.control_stub)
                .setLayoutParams(layoutParams)
        }
    }

    /**
     * Single-finger taps set focus and show the exposure bar; two-finger moves change the zoom;
     * the handler always consumes the event.
     */
    private val sf_cameraOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {

        var X = 0f
        var Y = 0f

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            // A single pointer drives tap-to-focus; with more pointers the focus frame is moved to
            // (-100, -100), off the view.
            if (event != null && event.pointerCount == 1) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    X = event.x
                    Y = event.y

                    // Exposure support is re-read on every touch-down, so minRange and maxRange
                    // follow the current camera.
                    isSupportExposure()

                    if (supportExposure) {
                        enable_bright_change_bar()
                    }
                } else if (event.action == MotionEvent.ACTION_MOVE) {

                } else if (event.action == MotionEvent.ACTION_UP) {
                    // A lift more than 50 px away from the touch-down point in either axis counts
                    // as a drag and returns before focusing and before the zoom code below.
                    if (Math.abs(event.x - X) > 50 || Math.abs(event.y - Y) > 50) {
                        // not click
                        return true
                    }
                    sf_camera?.setFocusMeter(event)
                    //人脸框
                    val point = Point()
                    point.x = event.x.toInt()
                    point.y = event.y.toInt()

                    requireView().findViewById<FocusRectView>(R.id.faceView)
                        ?.setIAutoFocus(point)
                    firstTime = System.currentTimeMillis()
                    // The tap time feeds setAngle's 500 ms throttle, and message 3 is queued to
                    // arrive 2 s after the tap.
                    mHandler.sendEmptyMessageDelayed(3, 2000)

                }
            } else {
                val point = Point()
                point.x = -100
                point.y = -100
                requireView().findViewById<FocusRectView>(R.id.faceView)?.setIAutoFocus(point)

            }

            // The masked action separates the second finger's pointer-down, which turns on zoom
            // mode, from the plain down that resets it.
            when (event?.action?.and(MotionEvent.ACTION_MASK)) {

                MotionEvent.ACTION_DOWN ->
                    mode = 0
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode = MODE_ZOOM
                    // Distance between the two fingers when the second finger lands, the baseline
                    // for the zoom steps.
                    startDis = DisplayUtil.twoPointDistance(event).toFloat()
                }

                MotionEvent.ACTION_MOVE -> {
                    //多指的

                    isMove = true

                    if (mode == MODE_ZOOM) {
                        //双指缩放逻辑
                        if (event!!.pointerCount < 2) {
                            return true
                        }
                        val endDis = DisplayUtil.twoPointDistance(event)

                        // One zoom step per 10 px of distance change, truncated: 200 to 235 px
                        // gives 3, while changes under 10 px give 0 and are skipped, so slow
                        // pinches add up until a step fires.
                        val i = ((endDis - startDis) / 10).toInt()
                        if (i < 1 && i > -1) {
                            return true
                        }
                        // The new zoom is clamped to 0..getMaxZoom() before it is applied.
                        var changeZoom = sf_camera?.getCameraZoom()!! + i
                        if (changeZoom > sf_camera?.getMaxZoom()!!) {
                            changeZoom = sf_camera?.getMaxZoom()!!
                        }
                        if (changeZoom < 0) {
                            changeZoom = 0
                        }
                        sf_camera?.setCameraZoom(changeZoom)
                        // The baseline moves only after a step is applied, so the next step is
                        // measured from here.
                        startDis = endDis.toFloat()
                    }
                }
            }
            return true
        }

    }

    /**
     * A range of [0, 0] means no exposure control; any other pair is cached as minRange and
     * maxRange.
     */
    private fun isSupportExposure() {
        val expRange = sf_camera?.getExposureRange()
        if (expRange!![0] == 0 && expRange[1] == 0) {
            supportExposure = false
        } else {
            supportExposure = true
            minRange = expRange[0]
            maxRange = expRange[1]
        }
    }

    /**
     * adjust exposure
     */
    var bright_changed = false
    /**
     * Current position of the exposure bar on a 0..255 scale, with 127 as the starting value.
     */
    var brightness = 127

    /**
     * Shows the bar for 2 s per touch burst; bright_changed blocks re-entry, so touches inside
     * that window do not extend it.
     */
    private fun enable_bright_change_bar() {
        if (bright_changed) {
            return
        }
        val btn_bright_value = brightness
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar).setMax(255)
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)
            .setProgress(btn_bright_value)
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)
            .setVisibility(View.VISIBLE)
        bright_changed = true
        // Runs on the main scope; once the 2 s are up the bar hides and the next touch can show it
        // again.
        mainScope.launch {
            delay(2000)
            requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)
                .setVisibility(View.GONE)
            bright_changed = false
        }
    }

    private var isMove = false


    /**
     * Switches the controls to recording mode before the countdown, so the UI changes even while
     * the encoder has not started yet.
     */
    fun startRecord(useTeleprompter: Boolean) {
        mainActivity?.hideList()
        requireView().findViewById<ImageView>(R.id.iv_video_record)?.visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.iv_change_camera)?.visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.iv_video_record_stop)?.visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.fl_ti).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_countdown).visibility = View.GONE
        // Weight 5.5 while recording, undone by hideControlStub(0) in stopRecord.
        hideControlStub(2)
        requireView().findViewById<RecordingView2>(R.id.rv_animation)?.startAnimation()
        requireView().findViewById<RecordingView2>(R.id.rv_animation)?.setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView>(R.id.rl_goto_album)?.setVisibility(View.INVISIBLE)
        countDown(useTeleprompter)

    }

    /**
     * 0 hides both digit views; 1 to 9 sets the unit digit and hides the tens; any other value,
     * such as 10 or a negative number, shows number1 over number0.
     */
    fun showBigNumber(number: Int) {
        var dragDrawable = R.drawable.number0
        var decadeDrawable = 0
        if (requireView().findViewById<ImageView>(R.id.iv_countdown) != null) {
            when (number) {
                0 -> {
                    dragDrawable = 0
                    decadeDrawable = 0
                }
                1 -> dragDrawable = R.drawable.number1
                2 -> dragDrawable = R.drawable.number2
                3 -> dragDrawable = R.drawable.number3
                4 -> dragDrawable = R.drawable.number4
                5 -> dragDrawable = R.drawable.number5
                6 -> dragDrawable = R.drawable.number6
                7 -> dragDrawable = R.drawable.number7
                8 -> dragDrawable = R.drawable.number8
                9 -> {
                    dragDrawable = R.drawable.number9
                }
                else -> {
                    // Any value outside 0..9 gets the same two-digit image, so 15 would also show
                    // as 10.
                    decadeDrawable = R.drawable.number1
                    dragDrawable = R.drawable.number0
                }
            }

            requireView().findViewById<ImageView>(R.id.iv_unit)
                ?.let {
                    it.setImageResource(dragDrawable)
                    // The unit view is only ever hidden here and never made visible again in this
                    // method.
                    if (dragDrawable == 0 && decadeDrawable == 0) {
                        it.visibility = View.GONE
                    }
                }
            requireView().findViewById<ImageView>(R.id.iv_decade)
                ?.let {

                    if (decadeDrawable != 0) {
                        it.setImageResource(decadeDrawable)
                    } else {
                        it.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * Emits the remaining time in tenths of a second, counting down every 100 ms: for 3 s it emits
     * 29 down to 0, thirty values in all.
     */
    suspend fun timer(): Flow<Int> = flow {
        //<0.1s>
        val sum = countDownTime * 10
        for (i in 0 until sum) {
            // Pause is checked before each wait; on pause it emits -1 and stops, so no later
            // values follow.
            if (mainActivity!!.is_pause()) {
                emit(-1)
                break
            }
            delay(100)
            // The first value comes after the first 100 ms delay, and the last one emitted is 0.
            emit(sum - i - 1)
        }
    }

    /**
     * With a preset of 0, recording starts at once; otherwise a toast is shown and the timer runs
     * on the IO dispatcher, then recording starts on the main thread if there was no pause.
     */
    private fun countDown(useTeleprompter: Boolean) {

        if (countDownTime != 0) {

            IToast.show(
                context,
                String.format(
                    getString(R.string.count_down_to_record, countDownTime.toString())
                ),
                Toast.LENGTH_SHORT
            )

            countDownRunning = true
            // Each timer value is sent to the main-looper handler instead of touching views from
            // the IO thread.
            mainScope.launch(Dispatchers.IO) {
                var paused = false
                timer().collect {
                    val msg = Message.obtain()
                    msg.obj = it
                    msg.arg1 = 2

                    when {
                        // return@collect only ends handling of this value. The flow itself stops
                        // after -1; countDownRunning is then cleared but startVideoRecorder is
                        // not called.
                        it == -1 -> {
                            paused = true
                            msg.arg1 = 6
                            mHandler.sendMessage(msg)
                            return@collect
                        }
                        // arg1 stays 2 only when the value equals (countDownTime * 10 - 1) / 10,
                        // which is 2 for a 3 s preset; all other ticks are sent with arg1 5.
                        it != (countDownTime * 10 - 1) / 10 -> {
                            msg.arg1 = 5
                        }
                    }
                    // Values other than -1 reach this send; -1 is sent inside its own branch with
                    // arg1 6.
                    mHandler.sendMessage(msg)
                }

                // Cleared before the paused check, so stop requests work again even when the
                // countdown was cut short.
                countDownRunning = false
                if (paused) return@launch
                withContext(Dispatchers.Main) {
                    startVideoRecorder(useTeleprompter)
                }
            }
            return

        }


        startVideoRecorder(useTeleprompter)
    }


    /**
     * Stops the encoder and cuts off audio without resetting any UI or recording flags.
     */
    fun stopRecord4Quit() {
        isSaveVideo = false
        valvoliaMediaEncodec?.stopRecord()
    }

    //视频录制结束，释放多媒体资源
    fun stopRecord() {
        // Audio forwarding is turned off before the encoder stops, so putPCM stops feeding it from
        // this point on.
        isSaveVideo = false
        valvoliaMediaEncodec?.stopRecord()
        //视频录制结束之后，隐藏录制时间，并将计数置0
        requireView().findViewById<RecordingView2>(R.id.rv_animation)?.stopAnimation()
        requireView().findViewById<RecordingView2>(R.id.rv_animation)?.setVisibility(View.GONE)
        // Resets the teleprompter scroll and layout state, so the next startSlip starts from the
        // top.
        slid_y_h = 0
        slid_y = 0
        requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.visibility = View.GONE;
        isSliding = false
        mTxtBean = null
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)?.setHtml("");
        requireView().findViewById<FrameLayout>(R.id.fl_ti).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_change_camera).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.fl_countdown).visibility = View.VISIBLE
        hideControlStub(0)
        // Pairs with the keep-screen-on flag added in startVideoRecorder.
        mainActivity?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireView().findViewById<ImageView>(R.id.iv_video_record)?.setVisibility(View.VISIBLE);
        requireView().findViewById<ImageView>(R.id.iv_video_record_stop)?.setVisibility(View.GONE);
        requireView().findViewById<ImageView>(R.id.rl_goto_album)?.setVisibility(View.VISIBLE);
        flagRecord = false;

    }

    /**
     * Checks the camera on the IO dispatcher, then hands back to the main scope for the UI work;
     * with no camera, the click does nothing.
     */
    private fun checkVideoRecord(useTeleprompter: Boolean) {
        mainScope.launch(Dispatchers.IO) {

            // Both the view and its camera must exist; otherwise the launch ends quietly and
            // recording never starts.
            if (
                sf_camera == null || sf_camera!!.camera == null
            ) return@launch
            mainScope.launch {
                startRecord(useTeleprompter)
            }
        }
    }

    /**
     * Order matters here: the encoder is built from the camera texture, set up, and started before
     * isSaveVideo lets audio through; the teleprompter is laid out after that.
     */
    fun startVideoRecorder(useTeleprompter: Boolean) {
        mainActivity?.getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        flagRecord = true
        record_start_time = System.currentTimeMillis()

        // File names come from the start time at one-second resolution, for example
        // 2020-01-02-03-04-05.mp4.
        val timeMS = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
        val date = Date(record_start_time)

        val videoDir: String = mVideoSetting.getVideoRecordDir()
        FileUtil.createOrExistsDir(videoDir)
        val videoFullName: String = timeMS.format(date) + ".mp4"
        // No separator is inserted, so the file lands inside the directory only if the returned
        // directory string ends with one.
        val videoAbsPath: String = videoDir + timeMS.format(date) + ".mp4"
        // Each recording gets a new encoder, which renders from the camera's texture id; sf_camera
        // must be non-null here.
        valvoliaMediaEncodec =
            MediaEncodec(
                activity,
                sf_camera!!.textureId
            )
        valvoliaMediaEncodec?.setOnMediaInfoListener(
            MediaInfoListener(
                this,
                videoFullName,
                videoAbsPath
            )
        )

        samplingRate = mVideoSetting.getVideoSampleRateInHz()
        numChannels = mVideoSetting.getVideoChannel()
        fileFormat = mVideoSetting.getVideoFormat()


        // Passes whether the device is held at rotationFlag 0 when recording begins.
        mainActivity?.startRecordVideo(rotationFlag == 0)

        var previewWidth = 0
        var previewHeight = 0
        var degree = 0

        // Sideways holds swap the encoder size and pass a rotation: rotationFlag 90 with 1080x1920
        // gives 1920x1080 at 270 degrees, while 270 gives the same size at 90 degrees.
        if (rotationFlag == 90) {

            previewWidth = height
            previewHeight = width
            degree = 270
            requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.vf_iv_red_show_right)?.visibility =
                View.VISIBLE

        } else if (rotationFlag == 0) {
            previewWidth = width
            previewHeight = height
            degree = 0
        } else if (rotationFlag == 180) {
            previewWidth = width
            previewHeight = height
            degree = 180
        } else if (rotationFlag == 270) {
            previewWidth = height
            previewHeight = width
            degree = 90
            requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
                .setVisibility(View.VISIBLE);
            requireView().findViewById<ImageView>(R.id.vf_iv_red_show_left)?.visibility =
                View.VISIBLE
        }


        // Shares the camera's EGL context, so the encoder can read the preview texture; audio
        // settings come from VideoSetting.
        valvoliaMediaEncodec?.initEncodec(
            sf_camera?.eglContext,
            videoAbsPath,
            previewWidth,
            previewHeight,
            degree,
            samplingRate,
            numChannels
        )

        valvoliaMediaEncodec?.startRecord()
        // From here on putPCM forwards audio buffers to the encoder.
        isSaveVideo = true

        //-----Ti-----------
        if (useTeleprompter) {

            requireView().findViewById<RichEditor>(R.id.v_editor_preview)?.clearFocusEditor();

            // All three values come from mTxtBean with non-null assertions, so a teleprompter
            // recording needs start_record_use_ first.
            angle = mTxtBean?.getAngle()!!
            position = mTxtBean?.getPosition()!!
            bg_color = mTxtBean?.getBg_color()!!
            // The box height is twice the bean's stored height; a bean height of 100 gives a 200
            // px box.
            drawHight = if (mTxtBean == null) 0 else mTxtBean?.getBghight()!! * 2
            updateBgPos()
            startSlip(mTxtBean!!)
            setAngle()

        }

    }

    /**
     * Takes the elapsed time in ms and acts only when more than 500 ms have passed since the value
     * stored on the activity; each accepted call flips the red-dot counter.
     */
    fun updateVideoRecordTime(time: Int) {
        if ((time - mainActivity!!.getVideoRecordTime()) > 500) {
            mainActivity!!.setVideoRecordTime(time)
            mainActivity!!.setVideoRedSum(mainActivity!!.getVideoRedSum() + 1)

            // On even counts the dots show and the time text updates; on odd counts the dots hide,
            // so the text changes only on every second accepted call.
            if (mainActivity!!.getVideoRedSum() % 2 == 0) {
                val format = SimpleDateFormat("HH:mm:ss")
                // A GMT time zone makes the elapsed ms read as a duration: 65000 formats as
                // 00:01:05.
                format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
                mainActivity!!.findViewById<ImageView>(R.id.iv_red_show)
                    ?.setVisibility(View.VISIBLE)

                mainActivity!!.findViewById<TextView>(R.id.tv_video_record_time)?.text =
                    format.format(time)
                //取一半显示
                requireView().findViewById<ImageView>(R.id.vf_iv_red_show_left)
                    ?.setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.vf_tv_video_record_time_left)?.text =
                    format.format(time)

                requireView().findViewById<ImageView>(R.id.vf_iv_red_show_right)?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.vf_tv_video_record_time_right)?.text =
                    format.format(time)
            } else {
                mainActivity!!.findViewById<ImageView>(R.id.iv_red_show)?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.vf_iv_red_show_left)?.visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.vf_iv_red_show_right)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Sizes the edit box to screen width by drawHight and aligns it by position: 0 top, 1 center,
     * and any other value bottom.
     */
    private fun updateBgPos() {
        //上下左右*位置
        if (position == 0) {
            //上
            val params = LinearLayout.LayoutParams(viewWith, drawHight)
            requireView().findViewById<RelativeLayout>(R.id.rl_bg_edit)?.setLayoutParams(params);
            requireView().findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity = Gravity.TOP;
        } else if (position == 1) {
            //中
            val params = LinearLayout.LayoutParams(viewWith, drawHight)

            requireView().findViewById<RelativeLayout>(R.id.rl_bg_edit)?.setLayoutParams(params);
            requireView().findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity =
                Gravity.CENTER;
        } else {
            //下
            val params = LinearLayout.LayoutParams(viewWith, drawHight)

            requireView().findViewById<RelativeLayout>(R.id.rl_bg_edit)?.setLayoutParams(params);
            requireView().findViewById<LinearLayout>(R.id.ll_bg_edit)?.gravity =
                Gravity.BOTTOM;
        }
    }

    /**
     * Loads the teleprompter text and colors into the preview editor and marks a fresh scroll,
     * with percent reset and isSliding set.
     */
    fun startSlip(mTxtBean: TxtBean) {

        percent = 0f
        isSliding = true


        requireView().findViewById<RichEditor>(R.id.v_editor_preview)?.clearFocusEditor();
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)
            ?.setEditorFontColor(mTxtBean.getTxtcolor());
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)
            ?.setEditorFontSize(mTxtBean.getTxtsize());
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)
            ?.setHtml(mTxtBean.getTitle());
        // Top padding is half the box height, turned from px to dp, so the text starts lower in
        // the visible area.
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)
            ?.setPadding(
                15,
                DimenUtil.px2dp(context, (drawHight / 2).toFloat()),
                5,
                20
            );
        // Background alpha is 255 - bg_color: 0 gives opaque black and 255 gives fully clear.
        requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
            ?.setBackgroundColor(Color.argb(255 - bg_color, 0, 0, 0));
        requireView().findViewById<RichEditor>(R.id.v_editor_preview)
            ?.setBackgroundColor(Color.argb(0, 0, 0, 0));
        requireView().findViewById<RelativeLayout>(R.id.v_rl_bg_edit)
            ?.setVisibility(View.VISIBLE);

    }

    private lateinit var mScreenRotateUtil: ScreenRotateUtil
    /**
     * Rotates the teleprompter box by angle and lays it out for 0 or 90 degrees modulo 360; other
     * angles get only the rotation, with no relayout and no handler message.
     */
    private fun setAngle() {
        //角度*上下左右*高度
        if (mTxtBean == null) {
            return
        }
        requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit).visibility = View.VISIBLE
        //防止卡顿
        val time = System.currentTimeMillis()
        // Calls less than 500 ms after the last stamp skip all layout; firstTime is also stamped
        // by focus taps, so a tap right before also skips it.
        if (time - firstTime > 500) {
            mScreenRotateUtil.setViewRotation(
                requireView().findViewById<RelativeLayout>(R.id.v_rl_bg_edit),
                angle
            )
            // Re-reads the height from mTxtBean, undoing any cap from an earlier 90-degree pass.
            drawHight = mTxtBean?.getBghight()!! * 2

            // Upright: the box spans the screen width at drawHight and is aligned by position,
            // with the scroll view centered inside.
            if (angle % 360 == 0) {

                val params = LinearLayout.LayoutParams(viewWith, drawHight)

                requireView().findViewById<RelativeLayout>(R.id.v_rl_bg_edit)
                    ?.layoutParams = params;


                run {

                    val layoutParams =
                        requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                            ?.layoutParams as RelativeLayout.LayoutParams

                    layoutParams.width = viewWith
                    layoutParams.height = drawHight
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                    requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                        ?.layoutParams = layoutParams
                }
                //上下左右
                if (position == 0) {
                    //上
                    requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.gravity =
                        Gravity.TOP;
                } else if (position == 1) {
                    //中
                    requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.gravity =
                        Gravity.CENTER;
                } else if (position == 2) {
                    //下
                    requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.gravity =
                        Gravity.BOTTOM;
                }
                //竖版横版缩放
                requireView().findViewById<RichEditor>(R.id.v_editor_preview)
                    ?.setPadding(
                        15,
                        DimenUtil.px2dp(context, (drawHight / 2).toFloat()),
                        5,
                        20
                    );
                // The first layout after startSlip sends message 7 and clears isSliding; later
                // layouts send 9, both after 500 ms.
                if (isSliding) {
                    isSliding = false
                    mHandler.sendEmptyMessageDelayed(7, 500)
                } else {
                    mHandler.sendEmptyMessageDelayed(9, 500)
                }

            } else if (angle % 360 == 90) {

                // Rotated a quarter turn, the box height is capped at the screen width.
                if (drawHight > viewWith) {
                    drawHight = viewWith
                }

                // Rotated box size is viewHight * 36 / 49 by viewWith; a 1920 px tall screen gives
                // 69120 / 49 = 1410 px.
                val params = LinearLayout.LayoutParams(viewHight * 36 / 49, viewWith)

                requireView().findViewById<RelativeLayout>(R.id.v_rl_bg_edit)?.layoutParams =
                    params;

                //上下左右
                requireView().findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.gravity =
                    Gravity.CENTER;
                // Here the scroll view is aligned to the parent's top, center or bottom, while the
                // outer gravity stays centered.
                if (position == 0) {
                    //上
                    val layoutParams =
                        requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                            ?.layoutParams as RelativeLayout.LayoutParams

                    layoutParams.width = viewHight * 36 / 49
                    layoutParams.height = drawHight
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)

                    requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                        ?.layoutParams = layoutParams
                } else if (position == 1) {
                    //中
                    val layoutParams =
                        requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                            ?.layoutParams as RelativeLayout.LayoutParams

                    layoutParams.width = viewHight * 36 / 49
                    layoutParams.height = drawHight
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                    requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                        ?.layoutParams = layoutParams


                } else if (position == 2) {
                    //下
                    val layoutParams =
                        requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                            ?.layoutParams as RelativeLayout.LayoutParams

                    layoutParams.width = viewHight * 36 / 49
                    layoutParams.height = drawHight
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                    requireView().findViewById<MyScrollView>(R.id.v_scv_edit)
                        ?.layoutParams = layoutParams


                }
                //竖版横版缩放
                requireView().findViewById<RichEditor>(R.id.v_editor_preview)
                    ?.setPadding(
                        15,
                        DimenUtil.px2dp(context, (drawHight / 2).toFloat()),
                        5,
                        20
                    );


                if (isSliding) {
                    isSliding = false
                    mHandler.sendEmptyMessageDelayed(8, 500)
                } else {
                    mHandler.sendEmptyMessageDelayed(9, 500)
                }

            }
        }
        // Stamped on every call, including throttled ones, so rapid calls keep pushing the next
        // relayout back.
        firstTime = System.currentTimeMillis()


    }

    /**
     * Forwards an audio buffer only while isSaveVideo is set; buffers arriving before start or
     * after stop are dropped.
     */
    fun putPCM(buffer: ByteArray?) {
        if (isSaveVideo) {

            valvoliaMediaEncodec?.putPCMData(buffer, buffer!!.size)
        }
    }

    /**
     * Loads all stored videos; the first entry's thumbnail becomes the album icon, or the default
     * icon is used when the list is empty.
     */
    fun updateAlbumBG() {
        // 有本地视频时用第一个视频的图片作相册图标，否则显示默认图标
        val size = RecordDBUtils.queryAllVideo(
            mainActivity,
            "valvolia",
            "BoyaRecorder"
        ).also {
            videofiles = it
        }!!.size
        if (size > 0) {
            // mVideoBean is what the album click opens, so it must follow the same list entry as
            // the thumbnail.
            mVideoBean = videofiles?.get(0)
            mainScope.launch(Dispatchers.IO) {
                val thumpPath: String? = videofiles!![0].mImagePath
                // Decoded on the IO dispatcher; a missing or null path gives a null bitmap, which
                // clears the icon.
                val thumpImage: Bitmap? =
                    if (thumpPath != null && File(thumpPath).exists()) {
                        BitmapFactory.decodeFile(thumpPath)
                    } else {
                        null
                    }
                withContext(Dispatchers.Main) {
                    requireView().findViewById<ImageView>(R.id.rl_goto_album)
                        ?.setImageBitmap(thumpImage)
                }

            }
        } else {
            // With no videos, the album click finds no bean and does nothing.
            mVideoBean = null
            requireView().findViewById<ImageView>(R.id.rl_goto_album)
                .setImageResource(R.drawable.bg_album)
        }
    }

    /**
     * Cycles the stored flash mode 0 to 3, 3 to 0 and 2 to 0, then applies it; only for camera id
     * 0.
     */
    fun setFlashLight() {

        if (permissionRequest) {
            requestPermission()
            return
        }

        // Camera id 0 is checked first; any other camera leaves the flash setting alone.
        if (sf_camera != null && sf_camera!!.cameraId == 0) {
            if (mAppConfig?.getFlashLight() == 0) {
                mAppConfig?.setFlashLight(3)
            } else if (mAppConfig?.getFlashLight() == 3) {
                mAppConfig?.setFlashLight(0)
            } else if (mAppConfig?.getFlashLight() == 2) {
                mAppConfig?.setFlashLight(0)
            }
            updataFlashLight(true)
        }
    }


    /**
     * Always refreshes the activity's flash icon; with isNow false, message 5 is queued for 1 s
     * later instead of setting the camera mode.
     */
    fun updataFlashLight(isNow: Boolean) {

        mainActivity?.updataFlashLight()
        if (isNow) {

            sf_camera?.setFlashMode(mAppConfig?.getFlashLight()!!)
        } else {

            mHandler.sendEmptyMessageDelayed(5, 1000)
        }
    }


    /**
     * Maps grid kind 0 to no grid and kind 1 to the grid with its icon; other values leave the
     * view as it is.
     */
    private fun upadataGrid() {

        if (mAppConfig?.getGridKind() == 0) {
            requireView().findViewById<GridCameraView>(R.id.gcv_grid)
                ?.setGridMode(0)
            requireView().findViewById<ImageView>(R.id.iv_wg)
                ?.setImageResource(R.drawable.no_grid)
        } else if (mAppConfig?.getGridKind() == 1) {

            requireView().findViewById<GridCameraView>(R.id.gcv_grid)
                ?.setGridMode(1)
            requireView().findViewById<ImageView>(R.id.iv_wg)
                ?.setImageResource(R.drawable.grid)
        }

    }


    /**
     * Stops the preview, cancels the scope so pending delayed stops and bar hides never run, and
     * undoes the orientation and bus registrations.
     */
    override fun onDestroy() {
        super.onDestroy()
        sf_camera?.stopPreView()
        cancel()
        orientationEventListener.disable()
        EventBus.getDefault().unregister(this);
    }

    /**
     * isShow gates the orientation listener; becoming visible goes through the permission request,
     * which calls show() once permissions are granted.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShow = !hidden
        if (!hidden) {

            requestPermission()
        } else {
            hidden()
        }
    }


    /**
     * Set after the first show(), which is what lets show2 and hidden2 start and stop the preview.
     */
    private var init = false;
    /**
     * Restarts the preview only after show() has run once, then reapplies exposure from the saved
     * bar position.
     */
    fun show2() {
        if (init) {
            sf_camera?.startPreView()
        }
        setSupportExposure()
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)?.setProgress(brightness);
    }

    /**
     * Stops the preview and resets the icon rotation before another screen takes over.
     */
    fun hidden2() {
        if (init) {
            sf_camera?.stopPreView()
        }
        rotation(0)
    }

    /**
     * The first call fits the camera and focus views to the recording ratio and sets up the
     * camera; later calls send message 0 instead.
     */
    fun show() {
        checkResolution()
        if (!init) {
            val layoutParams: ViewGroup.LayoutParams? = sf_camera?.getLayoutParams()
            if (null != layoutParams) {
                // Compares width/height ratios: 1080x1920 (0.5625) on a 1080x2340 screen (0.46) is
                // wider, so width matches the parent and height becomes 1920 * 1080 / 1080 = 1920;
                // otherwise height matches the parent.
                if ((1f * width / height) > (1f * DensityUtil.getWith(context) / DensityUtil.getHeight(
                        context
                    ))
                ) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height =
                        (height * (1f * DensityUtil.getWith(context) / width)).toInt()
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width =
                        (width * (1f * DensityUtil.getHeight(context) / height)).toInt()
                }
                sf_camera?.setLayoutParams(layoutParams)

                val faceView = requireView().findViewById<FocusRectView>(R.id.faceView)
                val faceParams = faceView?.getLayoutParams()
                if (null != faceParams) {
                    faceParams.width = layoutParams.width
                    faceParams.height = layoutParams.height
                    requireView().findViewById<FocusRectView>(R.id.faceView)?.setLayoutParams(
                        faceParams
                    )
                }
            }


            sf_camera?.init(width, height)

        } else {
            // Repeat calls do no setup here and leave it to the handler.
            mHandler.sendEmptyMessage(0)
        }
        init = true
        updateAlbumBG();
        var gridView = requireView().findViewById<GridCameraView>(R.id.gcv_grid)
        var layoutParams = gridView.layoutParams
        // The grid height follows the recording ratio at screen width: 1920 / 1080 * 1080 = 1920
        // px.
        layoutParams.height =
            (1f * height / width * DensityUtil.getWith(
                context
            )).toInt()
        requireView().findViewById<GridCameraView>(R.id.gcv_grid).layoutParams = layoutParams;
        upadataGrid();

        AppConfig.getInstance()?.setShowPage(1)

        setSupportExposure()
        requireView().findViewById<VerticalSeekBar>(R.id.bright_bar)?.setProgress(brightness)
    }

    /**
     * Asks for storage, audio and camera permissions, continuing past the rationale without
     * prompting; success leads to show().
     */
    private fun requestPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .rationale(Rationale<List<String>> { _, _, executor -> executor.execute() })
            .onGranted(Action<List<String>> { permissions ->
                permissionRequest = false
                // The pending flag is cleared before show(), so clicks work normally again.
                show()
            })
            .onDenied(Action<List<String>> { permissions ->
                var isAllGranted = true
                // The denied list is checked again, so if every listed permission turns out
                // granted the flow still goes on to show().
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(requireContext(), permission)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        isAllGranted = false
                        break
                    }
                }
                if (isAllGranted) {
                    permissionRequest = false
                    show()
                } else {
                    // Marks permissions as pending, so the next click or flash toggle asks again.
                    permissionRequest = true
                    // Permanently denied permissions open the settings screen with request code
                    // 290; otherwise a toast is shown.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        AndPermission.with(this)
                            .runtime()
                            .setting()
                            .start(290)
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.user_reject_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }).start()
    }

    /**
     * Camera id 1 forces video power 0 and stores camera id 1; any other state stores camera id 0;
     * the size then follows the power.
     */
    private fun checkResolution() {
        if (sf_camera != null && sf_camera!!.camera != null && sf_camera!!.camera.cameraId == 1) {
            mAppConfig.setVideoPower(0)
            mAppConfig.setCameraId(1)
        } else {
            mAppConfig.setCameraId(0)
        }
        // Power 0 gives 720x1280, 1 gives 1080x1920, 2 gives 2160x3840; other values keep the
        // previous size.
        if (mAppConfig.getVideoPower() == 0) {
            width = 720
            height = 1280
        } else if (mAppConfig.getVideoPower() == 1) {
            width = 1080
            height = 1920
        } else if (mAppConfig.getVideoPower() == 2) {

            width = 2160
            height = 3840
        }
    }

    /**
     * Sends message 1 and returns the icons to upright.
     */
    fun hidden() {
        mHandler.sendEmptyMessage(1)
        rotation(0)
    }

    /**
     * Sorts device orientation into four quarters, rotates the icons only when the quarter
     * changes, and while recording shows the time label that matches the quarter.
     */
    private fun rotationUIListener() {

        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(mOrientation: Int) {
                if (isShow) {
                    val orientation = mOrientation
                    // Readings above 45 and below 315 are sideways or upside down; all others,
                    // including the -1 the listener reports when orientation is unknown, count as
                    // upright.
                    if (orientation > 45 && orientation < 315) {
                        // Ranges are checked in order, so a boundary value such as 225 falls in
                        // the first range that contains it.
                        if (orientation in 225..315) {
                            if (rotationFlag != 90) {
                                rotationRecord = 0
                                rotationFlag = 90
                                rotation(1)
                            }
                            // The label update runs on every callback while recording, even when
                            // the quarter did not change.
                            if (mainActivity!!.getStart_record()) {
                                mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time)
                                    ?.setVisibility(View.GONE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
                                    .setVisibility(View.GONE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
                                    .setVisibility(View.VISIBLE);
                            }
                        } else if (orientation in 135..225) {
                            if (rotationFlag != 180) {
                                rotationRecord = 270
                                rotationFlag = 180
                                rotation(2)
                            }
                            if (mainActivity!!.getStart_record()) {
                                mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time)
                                    ?.setVisibility(View.VISIBLE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
                                    .setVisibility(View.GONE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
                                    .setVisibility(View.GONE);
                            }
                        } else if (orientation in 45..135) {
                            if (rotationFlag != 270) {
                                rotationRecord = 180
                                rotationFlag = 270
                                rotation(3)
                            }
                            if (mainActivity!!.getStart_record()) {
                                mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time)
                                    ?.setVisibility(View.GONE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
                                    .setVisibility(View.VISIBLE);
                                requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
                                    .setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Upright, the activity's time label is used, and both side labels are
                        // hidden.
                        if (rotationFlag != 0) {
                            rotationRecord = 90
                            rotationFlag = 0
                            rotation(0)
                        }
                        if (mainActivity!!.getStart_record()) {
                            mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time)
                                ?.setVisibility(View.VISIBLE);
                            requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left)
                                .setVisibility(View.GONE);
                            requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right)
                                .setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Once enabled, callbacks run until onDestroy disables the listener.
        orientationEventListener.enable()
    }

    /**
     * Types 0, 1 and 2 rotate the controls by 0, 90 and 180 degrees, and any other type by 270;
     * each type also rotates the time label used for that hold.
     */
    private fun rotation(type: Int) {
        when (type) {
            0 -> {
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_video_flash),
                    0
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_list),
                    0
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_setting),
                    0
                )

                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_wg),
                    0
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_ti),
                    0
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_countdown),
                    0
                )
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.rl_goto_album),
                    0
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_change_camera),
                    0
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<LinearLayout>(R.id.ll_number),
                    0
                );

                // The background view is rotated with setRotation directly rather than through
                // mScreenRotateUtil.
                mainActivity?.findViewById<BgChangeAVView>(R.id.bg_av)?.setRotation(0);
                // Types 0 and 2 rotate the activity's time label, while types 1 and 3 rotate the
                // fragment's side labels.
                mScreenRotateUtil.setViewRotation(
                    mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time),
                    0
                );
            }

            1 -> {
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_video_flash),
                    90
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_list),
                    90
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_setting),
                    90
                )
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_wg),
                    90
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_ti),
                    90
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_countdown),
                    90
                )
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.rl_goto_album),
                    90
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_change_camera),
                    90
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<LinearLayout>(R.id.ll_number),
                    90
                );
                mainActivity?.findViewById<BgChangeAVView>(R.id.bg_av)?.setRotation(90);

                // At 90 degrees the right-side label is the one shown, so only that one is
                // rotated.
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_right),
                    90
                );
            }
            2 -> {
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_video_flash),
                    180
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_list),
                    180
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_setting),
                    180
                )

                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_wg),
                    180
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_ti),
                    180
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_countdown),
                    180
                )
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.rl_goto_album),
                    180
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_change_camera),
                    180
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<LinearLayout>(R.id.ll_number),
                    180
                );

                mainActivity?.findViewById<BgChangeAVView>(R.id.bg_av)?.setRotation(180);
                mScreenRotateUtil.setViewRotation(
                    mainActivity!!.findViewById<RelativeLayout>(R.id.rl_video_record_time),
                    180
                );
            }
            else -> {
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_video_flash),
                    270
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_list),
                    270
                )
                mScreenRotateUtil.setViewRotation(
                    mainActivity?.findViewById<ImageView>(R.id.iv_setting),
                    270
                )

                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_wg),
                    270
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_ti),
                    270
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_countdown),
                    270
                )
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.rl_goto_album),
                    270
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<ImageView>(R.id.iv_change_camera),
                    270
                );
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<LinearLayout>(R.id.ll_number),
                    270
                );

                mainActivity?.findViewById<BgChangeAVView>(R.id.bg_av)?.setRotation(270);

                // At 270 degrees the left-side label is the one shown, so only that one is
                // rotated.
                mScreenRotateUtil.setViewRotation(
                    requireView().findViewById<RelativeLayout>(R.id.vf_rl_video_record_time_left),
                    270
                );
            }
        }

    }

    /**
     * Reads the mode from the camera itself, not from AppConfig: 1 and 3 read as on, while 0, 2
     * and any other value read as off; sf_camera must be non-null.
     */
    fun getFlashLightString(): String {
        var res = "off"
        val mode: Int = sf_camera!!.getFlashMode()
        when (mode) {
            1, 3 -> res = "on"
            0, 2 -> res = "off"
        }
        return res
    }

    /**
     * Lock and time stamp used only by setSupportExposure to drop calls that land less than 200 ms
     * apart.
     */
    val lock_exposure = Any()
    var lock_time = 0L
    /**
     * Reapplies exposure 500 ms after the call; show() and show2() both call it, so a second call
     * landing within 200 ms of the first is dropped.
     */
    fun setSupportExposure() {
        mainScope.launch {
            delay(500)

            synchronized(lock_exposure) {


                val nowTime = System.currentTimeMillis()
                // Skipped calls still move lock_time forward, so a steady run of calls closer than
                // 200 ms apart keeps being dropped.
                if (nowTime - lock_time < 200) {

                    lock_time = nowTime
                    return@launch
                }
                lock_time = nowTime

                // Uses the same linear mapping as the bar listener, from progress over getMax()
                // into minRange..maxRange.
                if (supportExposure) {
                    val progress = 1.0f * brightness / requireView().findViewById<VerticalSeekBar>(
                        R.id.bright_bar
                    ).getMax() * (maxRange - minRange) + minRange
                    sf_camera?.setExposure(progress.toInt())
                }
            }
        }
    }

    /**
     * Members here are static, so they are shared by every instance of this fragment.
     */
    companion object {

        private const val TAG = "VideoFragment"

        /**
         * The countdown preset outlives a single fragment instance; initView resets it to 0 each
         * time a view is created.
         */
        private var countDownTime: Int = 0
    }
}
