/*
 * Runs the camera screen: preview, video with microphone sound through MediaEncoder, and photos,
 * all driven by one CameraView2Manager. Commands, device changes and camera results arrive as
 * objects on the default EventBus and are handled on the main thread by onEvent. The camera is
 * only set up after the media service connects, permissions are requested and permissionsGranted
 * calls initCamera; every camera call afterwards checks cameraInitialized first. Shared flags
 * (start_record, countDownRunning, readyToTakePhoto, isStartPreView and a non-null mediaEncoder)
 * keep a recording, a countdown and a photo from overlapping, and block leaving the screen while
 * one runs.
 */
package com.valvolia.boya.main.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.idst.nui.CommonUtils
import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.utils.PhotoUtils
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.boya.main.adapters.CameraFilterAdapter
import com.valvolia.boya.main.adapters.TxtAdapter
import com.valvolia.boya.main.adapters.bean.TxtRvBean
import com.valvolia.boya.main.databinding.ActivityVideoRecordBinding
import com.valvolia.boya.main.utils.DirUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.main.utils.PerUtils
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.db.PlayerSetting
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.media.services.AudioService
import com.valvolia.boya.media.services.DevListenerService
import com.valvolia.boya.media.services.DevListenerServiceHuaweiOs
import com.valvolia.boya.media.services.PhoneListenService
import com.valvolia.boya.subtitle.srt.SpeechTranscriber
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.boya.widgets.MyScrollView
import com.valvolia.common.base.BaseApp
import com.valvolia.common.base.Env
import com.valvolia.common.beans.TxtBean
import com.valvolia.common.db.AppConfig
import com.valvolia.common.db.BaseDBUtils
import com.valvolia.common.utils.BlurBuilder
import com.valvolia.common.utils.CUtils
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.DimenUtil
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.checkNetWork
import com.valvolia.common.utils.isHuaweiOs
import com.valvolia.common.utils.loge
import com.valvolia.opensdk.opengl.MediaEncoder
import com.valvolia.opensdk.opengl.camera2.Camera2Manager
import com.valvolia.opensdk.opengl.camera2.CameraView2Manager
import com.valvolia.opensdk.opengl.camera2.OnCameraRenderListener
import com.valvolia.opensdk.opengl.camera2.TextureID
import com.valvolia.opensdk.opengl.filter.BeautyType
import com.valvolia.opensdk.utils.FileUtil
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reposts every message it gets on the main thread to the default EventBus, where onEvent handles
 * it in its Message branch; initCamera hands this handler to the camera manager, so photo results
 * come back this way.
 */
val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        EventBus.getDefault().post(msg)
    }
}

/**
 * The video recorder (route /main/VideoRecordActivity): the camera preview, recording video with
 * sound into the video folder (and the media database), photos into the photo folder, countdown,
 * grid, zoom, exposure, flash, filters, the teleprompter texts, and the ways to the settings,
 * the file list, the album, the player and the audio recorder. Screens it leaves for are
 * opened after it finishes, so the camera is released (VideoSetting.isCameraView2ManagerDestroy)
 * before they can open it again.
 */
class VideoRecorder : BaseVMActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    val binding: ActivityVideoRecordBinding by lazy(
        VideoRecorderBindingLambda<ActivityVideoRecordBinding>(this, R.layout.activity_video_record)
    )
    val video_model: VideoViewModel by lazy(VideoRecorderVideoViewModelLambda(this, null, null))
    val mediaModel: MediaViewModel by lazy(VideoRecorderMediaViewModelLambda(this, null, null))
    val cameraView2Manager: CameraView2Manager by lazy(VideoRecorderCameraView2ManagerLambda)

    /**
     * Set to this in create; showSettings and the album picture helper read it.
     */
    lateinit var context: Context
    var mAppConfig: AppConfig? = AppConfig.getInstance()
    val mVideoSetting: VideoSetting = VideoSetting.getInstance()
    var mediaConfig: MediaConfig? = MediaConfig.getInstance()
    /**
     * The newest video from updateAlbumBG, or null when there is none; the album button opens it
     * in the player.
     */
    var mVideoBean: VideoBean? = null
    var videofiles: ArrayList<VideoBean>? = null
    /**
     * Non-null from the start of a recording; startRecord and startVideoRecorder refuse to begin
     * while it is set, and stopRecord stops it without clearing it (here only onDestroy and a
     * failed start null it).
     */
    var mediaEncoder: MediaEncoder? = null
    /**
     * Read right after encoder.startRecord() to tell whether the start took, and by putPCM to
     * decide whether sound is passed on.
     */
    var isSaveVideo = false
    var recordTime = 0
    /**
     * True while a photo or video countdown runs; it blocks leaving the screen, the filters, the
     * mode switch and the stop events.
     */
    var countDownRunning = false
    /**
     * False from the start of a capture until the photo result Message or the end of a recording;
     * it also blocks the photo album and the mode switch.
     */
    var readyToTakePhoto = true
    /**
     * Cleared when the camera is paused, switched or moved to the other lens; startRecord,
     * takePhoto, the fov button and the bright bar need it.
     */
    var isStartPreView = false

    /** The preview's size on the screen, in pixels. */
    var width = 0
    /**
     * uiChanged compares against both to skip a relayout when nothing changed, and initCamera
     * applies the ratio itself only once width is above zero.
     */
    var height = 0
    var hitchcock_progress = 0
    /**
     * Cleared on pause and on every stop.
     */
    var is_hitchcock_running = false

    /** The last sound chunk cut for speech to text. */
    var mBytes: Array<ByteArray>? = null
    var byteChanged = false
    var index = 0
    var lastTime = 0L
    /**
     * Set when an encoder is created and cleared by stopRecordVideo, by a failed start or by
     * onDestroy; only this class can write it.
     */
    var start_record = false
        private set
    /**
     * Read fresh each time; uiChanged makes the preview height width x ratio, and initCamera makes
     * the long side short side x ratio (1080 x 16/9 = 1920).
     */
    val currentFrameRatio: Float
        get() = mVideoSetting.frameRatio

    private var pause = false
    /**
     * Set through setStopRecordWhenCountDown; startVideoRecorder checks it and resets the screen
     * instead of recording.
     */
    private var stopRecordWhenCountDown = false
    /**
     * Set by initCamera and cleared in onDestroy; each camera call is skipped while it is false,
     * so nothing touches the camera before permissions are granted.
     */
    private var cameraInitialized = false
    /**
     * The first onResume does not reopen the camera; later ones do, after onPause closed it.
     */
    private var firstResume = true
    /**
     * Starts in the middle of 0..255; the exposure sent is progress x 100 / 255, so 127 gives 49.
     */
    private var brightness = 127
    private var brightBarShowing = false
    private var record_start_time = 0L
    private var videoRecordTime = 0L
    private var videoRedSum = 0
    /**
     * 0, 90, 180 or 270 from onDeviceOrientation; it sets the encoder's rotation and where the
     * clock shows.
     */
    private var rotationFlag = 0
    /**
     * onClick drops taps within 300 ms of the last accepted one.
     */
    private var lastClickTime = 0L
    /**
     * changeCamera ignores a switch within a second of the last one.
     */
    private var changeCameraTime = 0L
    /**
     * onBackPressed exits only on a second press within a second of this time.
     */
    private var firstBackTime = 0L
    /**
     * The last audio device name reported: "mic", "head" or a peripheral's name; a toast shows
     * only when it changes.
     */
    private var voice_origin = "mic"
    /**
     * The text chosen in the text dialog; stopRecord clears it, so each recording with a
     * teleprompter needs a new choice.
     */
    private var mTxtBean: TxtBean? = null
    /** The teleprompter band while recording: its height, the editor's, and how far it has scrolled. */
    private var drawHight = 0
    private var editorHeight = 0
    /**
     * Pixels scrolled so far; the scroll loop counts it up from 0.
     */
    private var slid_y = 0
    /**
     * The scroll loop in startSlip runs only while this is true; stopRecord clears it.
     */
    private var isSliding = false
    private var txtDialog: AlertDialog? = null
    private var txtAdapter: TxtAdapter? = null
    /**
     * The list TxtAdapter shows; updateTxtData refills this same list in place, so the adapter
     * sees the change.
     */
    private val txtList: MutableList<TxtRvBean> = ArrayList()
    private var filterAdapter: CameraFilterAdapter? = null
    /**
     * The two beauty slider values; both are sent together as one BeautyType whenever either
     * moves.
     */
    private var whiteness = 0
    private var sharpen = 0
    private lateinit var orientationListener: OrientationEventListener

    /**
     * When the media service connects, permissions are requested, and granting them leads to
     * initCamera, so the camera comes up only after binding.
     */
    private val serviceOn = object : ServiceOn {
        override fun connect() {
            launch { requestPermission() }
        }
    }
    /**
     * Registered with the service in bindService and unregistered in unBindService.
     */
    private val recordInfo = VideoRecorderRecordInfo(this)

    /**
     * Runs on the main thread for each object posted to the default bus: strings are commands,
     * Messages come from the camera handler, DeviceMsg reports calls and audio devices; anything
     * else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is String -> when (event) {
                "MSG_STOP_RECORD", "MSG_STOP_RECORD_VIDEO", "MSG_PAUSE_RECORD" -> {
                    if (start_record && !countDownRunning) {
                        // a stop is held back until 500 ms after the recording began
                        val since = System.currentTimeMillis() - record_start_time
                        launch {
                            // Example: a stop 200 ms after the start waits 300 ms more; one 800 ms
                            // after it runs at once.
                            delay(if (since > 500) 0 else 500 - since)
                            stopRecord()
                        }
                    }
                }
                "MSG_GRID" -> updateGrid()
                "MSG_DELETE" -> updateAlbumBG()
                "MSG_VOICE_TO_TEXT" -> {
                    // 1 sets up speech to text, any other value stops it.
                    if (mVideoSetting.voiceToText == 1) initAliYuYin() else stopDialog()
                }
                "MSG_VIDEO_PLAYER_STOP" -> {
                    // Opens the camera again after the player is done, unless this screen is
                    // paused or the camera was never set up.
                    if (cameraInitialized && !pause) cameraView2Manager.openCamera()
                }
            }
            is Message -> {
                if (event.what == CameraView2Manager.TAKE_PIC_SUCCESS) {
                    // The saved photo's path comes in obj.
                    photoSaved(event.obj as String)
                } else if (event.what == CameraView2Manager.TAKE_PIC_FAIL) {
                    ContinueToast.getInstance().show(this, getString(R.string.video_photo_failed), Toast.LENGTH_SHORT)
                }
                // Success or failure, the next capture is allowed and the controls come back.
                readyToTakePhoto = true
                showRecordingControls(false)
            }
            is DeviceMsg -> {
                when (event.name) {
                    "com.valvolia.boya.record.audio.CALL_STATE_RINGING",
                    "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                        // a call ends the recording, but not a countdown in progress
                        if (start_record && !countDownRunning) stopRecord()
                    }
                    DeviceMsg.AUDIO_DEVICE_MODIFICATION -> {
                        // A bundle without voice_origin ends the handling here, so the mic label
                        // is not refreshed either.
                        val name = event.bundle.getString("voice_origin") ?: return
                        loge("VideoRecord", VideoRecorderDeviceNameMessage(name))
                        if (name != voice_origin) {
                            voice_origin = name
                            when (name) {
                                "head" -> ContinueToast.getInstance().show(this, getString(R.string.ear_phone_inserted), Toast.LENGTH_SHORT)
                                "mic" -> ContinueToast.getInstance().show(this, String.format(getString(R.string.audio_device_pull_out), name), Toast.LENGTH_SHORT)
                                else -> ContinueToast.getInstance().show(this, String.format(getString(R.string.peripheral_inserted), name), Toast.LENGTH_SHORT)
                            }
                        }
                        // The mic label is refreshed on every change report, even when the name is
                        // the same.
                        initMicSource()
                    }
                    DeviceMsg.AUDIO_DEVICE_TOGGLE -> {
                        // A toggle updates the name without a toast.
                        event.bundle.getString("voice_origin")?.let { voice_origin = it }
                    }
                }
            }
        }
    }

    /**
     * Registers for events, switches the media mode to video, sets up speech to text when enabled,
     * gives the bgVv switch its three icons and binds the service, whose connection leads on to
     * the permissions and the camera.
     */
    override fun create(savedInstanceState: Bundle?) {
        context = this
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBar(this, false, true)
        mediaConfig?.setMediaMode(MediaConfig.mediamode_video)
        MediaHelper.setMediaModel(this, mediaModel.model)
        if (mVideoSetting.voiceToText == 1) {
            initAliYuYin()
        }
        // The drawable must exist; a missing one throws here.
        val arrow = ContextCompat.getDrawable(applicationContext, R.drawable.arrow)!!
        binding.bgVv.setArrowBitmap(arrow.toBitmap(CUtils.dip2px(15.6f), CUtils.dip2px(12.8f)))
        val camera = ContextCompat.getDrawable(applicationContext, R.drawable.camera)!!
        binding.bgVv.setVideoBitmap(camera.toBitmap(CUtils.dip2px(19.2f), CUtils.dip2px(15.6f)))
        val microphone = ContextCompat.getDrawable(applicationContext, R.drawable.microphone)!!
        val audioBitmap = microphone.toBitmap(CUtils.dip2px(19.2f), CUtils.dip2px(19.2f))
        binding.bgVv.setAudioBitmap(audioBitmap)
        binding.bgVv.setOnAvChanged(AvChangedListener(this, audioBitmap))
        video_model.initFilterList(this)
        bindService()
    }

    override fun startObserve() {
        // Each of these LiveData values is a one-shot request: it is set back to false first, so a
        // true delivered again to a new observer does not act twice.
        video_model.goVideoSetting.observe(this) {
            if (it) {
                video_model.goVideoSetting.value = false
                // Leaving is refused without all permissions, while recording or during a
                // countdown.
                if (!allPermissionsGranted() || start_record || countDownRunning) return@observe
                mediaConfig?.setMediaMode(MediaConfig.mediamode_video)
                BlurBuilder.snapShotWithoutStatusBar(this)
                ARouter.getInstance().build("/main/SettingActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                finish()
            }
        }
        video_model.goFileManage.observe(this) {
            if (it) {
                video_model.goFileManage.value = false
                if (!allPermissionsGranted() || start_record || countDownRunning) return@observe
                ARouter.getInstance().build("/main/FileManagerActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                finish()
            }
        }
        video_model.changeCamera.observe(this) {
            if (it) {
                video_model.changeCamera.value = false
                changeCamera()
            }
        }
        video_model.flashlightRequest.observe(this) {
            if (it) {
                video_model.flashlightRequest.value = false
                toggleFlash()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.videoModel = video_model
        // All these views share onClick, which debounces taps and dispatches by id.
        for (v in listOf<View>(binding.ivVideoRecord, binding.flVideoRecordStop, binding.ivTakePhoto,
            binding.ivWg, binding.ivCountdown, binding.ivTi, binding.ivFilter, binding.rlHideFilter,
            binding.ivHitchcock, binding.ivFov, binding.rlGotoAlbum, binding.ivPhotoAlbum,
            binding.rlActive, binding.rlReady, binding.rlFilterF, binding.rlFilterBeauty)) {
            v.setOnClickListener(this)
        }
        binding.seekbarHitchcock.setOnSeekBarChangeListener(VideoRecorderSeekBarListener(this))
        // Progress 0..255 is turned into 0..100 for the exposure: 255 gives 100, 127 gives 49.
        binding.brightBar.max = 255
        binding.brightBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the user's own drags while the preview runs change the exposure; progress
                // set through the model does not.
                if (fromUser && isStartPreView) {
                    brightness = progress
                    cameraView2Manager.setCameraExposuer((progress * 100f / 255).toInt())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        video_model.bright_progress.value = brightness
        val beautyListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // One listener serves both sliders: the bar that moved picks which value changes,
                // the other keeps its last value.
                if (seekBar === binding.seekbarFilterWhite) whiteness = progress else sharpen = progress
                video_model.tv_beauty_value.value = progress.toString()
                // Before the camera is set up only the values are kept.
                if (cameraInitialized) {
                    cameraView2Manager.cameraRender2?.setEnumType(BeautyType(whiteness, sharpen))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        binding.seekbarFilterWhite.setOnSeekBarChangeListener(beautyListener)
        binding.seekbarFilterSharpen.setOnSeekBarChangeListener(beautyListener)

        // The adapter starts on the filter list; a tap goes to selectFilter.
        filterAdapter = CameraFilterAdapter(video_model.filter_list, this).also { adapter ->
            adapter.setOnItemClickListener { _, _, position -> selectFilter(position) }
        }
        binding.rvFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = filterAdapter
        filterAdapter?.select(AppConfig.getSelectFilterIndex())

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        val statusHeight = StatusBarUtils.getStatusBarHeight()
        // Moves the top controls below the status bar; a height of 0 leaves the layout as it is.
        if (statusHeight != 0) {
            val params = binding.llVideoControl.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = statusHeight
            binding.llVideoControl.layoutParams = params
        }

        video_model.rv_animation.value = false
        video_model.fl_filter.value = true
        // The hitchcock control shows only when the setting is 1.
        video_model.fl_hitchcock.value = mAppConfig?.hitchcock == 1
        // The lens switch shows only with more than one back camera.
        video_model.fl_fov.value = backCameraCount() > 1
        video_model.iv_ti.value = true
        video_model.iv_countdown.value = countDownImage(VideoSetting.countDown)
        // The countdown digits stay hidden until a countdown starts.
        binding.ivUnit.visibility = View.GONE
        binding.ivDecade.visibility = View.GONE
        updateGrid()
        showCaptureMode()
        initMicSource()
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                onDeviceOrientation(orientation)
            }
        }
        // Without an orientation sensor rotationFlag stays 0.
        if (orientationListener.canDetectOrientation()) orientationListener.enable()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The album picture is looked up on the main thread; the photo thumbnail is decoded on the
        // IO dispatcher, and showPhotoThumbnail sets it back on the main thread.
        updateAlbumBG()
        launch(Dispatchers.IO) {
            val photo = PhotoUtils.getInstance().firstPhoto
            if (photo != null) showPhotoThumbnail(photo.photoPath)
        }
    }

    override fun onResume() {
        super.onResume()
        mediaConfig?.setMediaMode(MediaConfig.mediamode_video)
        pause = false
        // onPause closed the camera, so it is reopened here; the first resume skips this because
        // initCamera sets the camera up after the permission request.
        if (!firstResume && cameraInitialized) {
            cameraView2Manager.openCamera()
        }
        firstResume = false
        // An open text dialog is refilled from the database.
        if (txtDialog?.isShowing == true) {
            updateTxtData()
        }
    }

    override fun onPause() {
        super.onPause()
        // timer and startVideoRecorder read this flag through isPause, so a countdown ends and a
        // pending start is dropped.
        pause = true
        is_hitchcock_running = false
        // A recording does not survive leaving the screen.
        if (start_record) stopRecord()
        if (cameraInitialized) {
            // the light goes off with the camera, the chosen flash mode stays
            cameraView2Manager.setFlashMode(0)
            isStartPreView = false
            cameraView2Manager.onPause()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Puts the chosen flash mode back a second later, since onPause turned the light off.
        if (cameraInitialized) updateFlashLight(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 4641 checks the permissions again, and on denial this time
        // shows no settings dialog.
        if (requestCode == 4641) {
            requestPermission(false)
        }
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // A first press, or one more than a second after the last, only shows a hint and restarts
        // the window.
        if (now - firstBackTime > 1000) {
            Toast.makeText(this, getString(R.string.tip_back_agin), Toast.LENGTH_SHORT).show()
            firstBackTime = now
            return
        }
        stopRecord()
        stopService(Intent(this, AudioService::class.java))
        stopService(Intent(this, PhoneListenService::class.java))
        stopService(Intent(this, DevListenerService::class.java))
        stopService(Intent(this, DevListenerServiceHuaweiOs::class.java))
        finish()
        // After finishing: waits 500 ms, clears the activity stack, then ends the process 200 ms
        // later from its own thread; GlobalScope is used because this activity's own scope is
        // cancelled in onDestroy.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            BaseApp.clearActivities()
            Thread {
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                }
                android.os.Process.killProcess(android.os.Process.myPid())
            }.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels each coroutine launched on this activity's scope: countdowns, the teleprompter
        // scroll, delayed flash changes.
        cancel()
        txtDialog?.dismiss()
        mediaEncoder?.destroy()
        mediaEncoder = null
        // A recording still marked as running stops its sound with an empty path.
        if (start_record) mediaModel.stopRecordVideo(this, "")
        start_record = false
        unBindService()
        if (::orientationListener.isInitialized) orientationListener.disable()
        if (cameraInitialized) {
            cameraView2Manager.setFlashMode(0)
            cameraView2Manager.onDestroy()
            cameraInitialized = false
        }
        // The flag and the event tell other screens the camera has been released.
        VideoSetting.isCameraView2ManagerDestroy = true
        EventBus.getDefault().post("MSG_CAMERAVIEW2MANAGE_DESTROY")
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Example: a tap 250 ms after the last accepted one is dropped; dropped taps do not move
        // the time on.
        if (now - lastClickTime < 300) return
        lastClickTime = now
        when (v.id) {
            R.id.iv_video_record -> {
                // Without all three permissions the tap only asks for them.
                if (!allPermissionsGranted()) {
                    requestPermission()
                    return
                }
                checkVideoRecordAndStart(this, false)
            }
            R.id.fl_video_record_stop -> {
                loge("VideoRecord", VideoRecorderOnClickMessage)
                // The stop button does nothing in the first second of a recording.
                if (start_record && now - record_start_time > 1000) stopRecord()
            }
            R.id.iv_take_photo -> takePhoto()
            R.id.iv_wg -> {
                // Switches between 0 and 1; the MSG_GRID event comes back to onEvent, which calls
                // updateGrid.
                mAppConfig?.gridKind = if (mAppConfig?.gridKind == 0) 1 else 0
                EventBus.getDefault().post("MSG_GRID")
            }
            R.id.iv_countdown -> {
                // Cycles 0, 3, 5, 10 and back to 0; any other value goes to 0.
                VideoSetting.countDown = when (VideoSetting.countDown) {
                    0 -> 3
                    3 -> 5
                    5 -> 10
                    else -> 0
                }
                video_model.iv_countdown.value = countDownImage(VideoSetting.countDown)
            }
            R.id.iv_ti -> showTxtRightDialog()
            R.id.iv_filter -> showFilter(true)
            R.id.rl_hide_filter -> showFilter(false)
            R.id.rl_filter_f -> showFilterTab(false)
            R.id.rl_filter_beauty -> showFilterTab(true)
            // Flips the panel; a value not yet set counts as hidden, so the first tap shows it.
            R.id.iv_hitchcock -> video_model.ll_hitchcock.value = video_model.ll_hitchcock.value != true
            R.id.iv_fov -> if (isStartPreView && !start_record) {
                // The preview flag drops while the other lens opens, so photos and recordings
                // wait.
                isStartPreView = false
                cameraView2Manager.openFovCamera()
            }
            R.id.rl_goto_album -> {
                // With no video there is nothing to open.
                val bean = mVideoBean ?: return
                if (start_record || countDownRunning) return
                // The player reads the saved bean; this screen stays open here, unlike the other
                // ways out.
                PlayerSetting.getInstance().saveCurrentVideoBean(bean)
                ARouter.getInstance().build("/main/PlayVideoActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
            R.id.iv_photo_album -> {
                if (!readyToTakePhoto || countDownRunning) return
                ARouter.getInstance().build("/atlas/AlbumActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                finish()
            }
            R.id.rl_active, R.id.rl_ready -> {
                if (start_record || countDownRunning || !readyToTakePhoto) return
                // Switches between video and photo mode, only when nothing is capturing.
                VideoSetting.isVideo = !VideoSetting.isVideo
                showCaptureMode()
            }
        }
    }

    /**
     * Read by timer and startVideoRecorder.
     */
    fun isPause(): Boolean = pause

    /** Marks a countdown as ended early, so the recording it leads to does not start. */
    fun setStopRecordWhenCountDown(stop: Boolean) {
        stopRecordWhenCountDown = stop
    }

    /** The exposure the screen asks for, 0..255 (the bright bar). */
    fun getBrightness(): Int = brightness

    fun updateFps() {
        cameraView2Manager.setVideoFps(mVideoSetting.videoRecordeFps)
    }

    /** Switches the screen to recording, then counts down or starts at once. */
    fun startRecord(useTeleprompter: Boolean) {
        // Ignored without a running preview, during a recording or countdown, or while an encoder
        // exists.
        if (!isStartPreView || start_record || countDownRunning || mediaEncoder != null) return
        // Clears an earlier early stop so this countdown can lead to a recording.
        stopRecordWhenCountDown = false
        readyToTakePhoto = false
        txtDialog?.dismiss()
        showRecordingControls(true)
        if (VideoSetting.countDown > 0) {
            countDownRunning = true
            binding.ivUnit.visibility = View.VISIBLE
            binding.ivDecade.visibility = View.VISIBLE
            showBigNumber(VideoSetting.countDown)
            // The countdown continues in VideoRecorderCountDownLambda on the IO dispatcher.
            launch(Dispatchers.IO, block = VideoRecorderCountDownLambda(this, useTeleprompter))
        } else {
            video_model.iv_video_record.value = false
            video_model.iv_video_record_stop.value = true
            binding.rvAnimation.startAnimation()
            video_model.rv_animation.value = true
            // With a flash mode set, the light comes on 500 ms before the encoder starts.
            launch {
                if (mAppConfig?.flashLight != 0) {
                    updateFlashLight(true)
                    delay(500)
                }
                startVideoRecorder(useTeleprompter)
            }
        }
    }

    /** Counts down in tenths of a second from VideoSetting.countDown seconds; -1 when paused. */
    fun timer(): Flow<Int> = flow {
        // Example: a countdown of 3 gives sum 30; it emits 29, 28 down to 0, one every 100 ms, so
        // 3 seconds in all.
        val sum = VideoSetting.countDown * 10
        for (i in 0 until sum) {
            // The pause is checked before each step, so a paused screen gets -1 and the flow ends.
            if (isPause()) {
                emit(-1)
                break
            }
            delay(100)
            emit(sum - i - 1)
        }
    }

    /** 0 hides the digits, 1..9 show one, anything else shows 10. */
    fun showBigNumber(number: Int) {
        val digits = intArrayOf(R.drawable.number0, R.drawable.number1, R.drawable.number2,
            R.drawable.number3, R.drawable.number4, R.drawable.number5, R.drawable.number6,
            R.drawable.number7, R.drawable.number8, R.drawable.number9)
        when (number) {
            0 -> {
                binding.ivUnit.visibility = View.GONE
                binding.ivDecade.visibility = View.GONE
            }
            in 1..9 -> {
                binding.ivUnit.setImageResource(digits[number])
                binding.ivDecade.visibility = View.GONE
            }
            else -> {
                // Any number above 9 shows as 10, and a negative one as well.
                binding.ivDecade.setImageResource(R.drawable.number1)
                binding.ivUnit.setImageResource(R.drawable.number0)
            }
        }
    }

    /** Starts the sound and the encoder of a new file in the video folder. */
    fun startVideoRecorder(useTeleprompter: Boolean) {
        // Countdown stopped early, screen paused, or an encoder already there: the screen is reset
        // through stopRecord instead.
        if (stopRecordWhenCountDown || isPause() || mediaEncoder != null) {
            stopRecord()
            return
        }
        // Stays on until stopRecord clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        record_start_time = System.currentTimeMillis()
        val dir = mVideoSetting.videoRecordDir
        FileUtil.createOrExistsDir(dir)
        // The name is the start time to the second in the device's time zone, so two starts within
        // the same second get the same name.
        val videoName = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date(record_start_time)) + ".mp4"
        // Joined with no separator, so videoRecordDir must end with one.
        val videoPath = dir + videoName
        // the microphone starts with the video settings, which also fixes the channel count
        mediaModel.startRecordVideo()
        MediaHelper.selectAudioSource(false)
        start_record = true
        videoRecordTime = 0
        videoRedSum = 0

        val size = cameraView2Manager.currentPreviewSize
        val sensor = Camera2Manager.getInstance(this).oritation
        // rotationFlag is turned around to the device's rotation: 90 becomes 270, 0 stays 0.
        val device = (360 - rotationFlag) % 360
        // Example: rotationFlag 90 with a back sensor at 90 gives (90 + 270) % 360 = 0; with
        // rotationFlag 0 a front sensor at 270 gives (270 - 0 + 360) % 360 = 270.
        val degree = if (cameraView2Manager.isFacingBack) (sensor + device) % 360 else (sensor - device + 360) % 360
        val fps = mVideoSetting.videoRecordeFps
        val encoder = MediaEncoder(this)
        encoder.setOnMediaInfoListener(VideoRecordListener(this, videoPath, videoName))
        // Without a preview size the encoder gets 0 x 0 and a bit rate of 0.
        encoder.init(videoPath, size?.width ?: 0, size?.height ?: 0, degree, fps,
            bitRate(size?.width ?: 0, size?.height ?: 0, fps),
            mVideoSetting.videoSampleRateInHz, mVideoSetting.videoChannel, mVideoSetting.videoFormat)
        mediaEncoder = encoder
        encoder.startRecord()
        if (!isSaveVideo) {
            // the encoder could not start: nothing is recorded
            mediaEncoder = null
            mediaModel.stopRecordVideo(this, videoPath)
            start_record = false
            Toast.makeText(this, getString(R.string.video_record_failed), Toast.LENGTH_SHORT).show()
            // Runs after mediaEncoder is set to null, so stopRecord also allows the next photo.
            stopRecord()
            return
        }
        // The clock shows at the right edge for 90, the left for 270, and on top otherwise.
        when (rotationFlag) {
            90 -> video_model.vf_rl_video_record_time_right.value = true
            270 -> video_model.vf_rl_video_record_time_left.value = true
            else -> video_model.rl_video_record_time.value = true
        }
        val txt = mTxtBean
        // The teleprompter runs only when asked for and a text has been chosen.
        if (useTeleprompter && txt != null) {
            drawHight = txt.bghight * 2
            updateBgPos(txt.position)
            startSlip(txt)
        }
    }

    /** The band: twice the text's bghight high, at the top (position 0), middle (1) or bottom. */
    private fun updateBgPos(position: Int) {
        findViewById<MyScrollView>(R.id.v_scv_edit)?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, drawHight)
        findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.gravity = when (position) {
            0 -> Gravity.TOP
            1 -> Gravity.CENTER
            else -> Gravity.BOTTOM
        }
    }

    /** Shows the text over the preview in its colour and size, then scrolls it up. */
    private fun startSlip(mTxtBean: TxtBean) {
        isSliding = true
        // The views may be missing, so each editor call is skipped on null.
        val editor = findViewById<RichEditor>(R.id.v_editor_preview)
        editor?.clearFocusEditor()
        editor?.setEditorFontColor(mTxtBean.txtcolor)
        editor?.setEditorFontSize(mTxtBean.txtsize)
        editor?.setHtml(mTxtBean.title)
        // the first line starts in the middle of the band
        editor?.setPadding(15, DimenUtil.px2dp(this, (drawHight / 2).toFloat()), 5, 20)
        // the band's alpha is 255 - bg_color; the editor is transparent so the band shows through it
        findViewById<MyScrollView>(R.id.v_scv_edit)?.setBackgroundColor(Color.argb(255 - mTxtBean.bg_color, 0, 0, 0))
        editor?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.visibility = View.VISIBLE
        launch {
            // once the editor is laid out with the text: a pixel a step, 50 - txtspeed ms apart,
            // until the text's end reaches the middle of the band or the recording stops
            delay(500)
            editorHeight = editor?.height ?: 0
            slid_y = 0
            // Example: editor 1200 px, band 400 px: it scrolls until slid_y reaches 1000; at
            // txtspeed 30 that is a pixel every 20 ms, about 20 seconds.
            while (slid_y < editorHeight - drawHight / 2 && isSliding) {
                delay(50 - mTxtBean.txtspeed.toLong())
                slid_y++
                findViewById<MyScrollView>(R.id.v_scv_edit)?.scrollTo(0, slid_y)
            }
        }
    }

    /** Stops a recording (the file is completed through VideoRecordListener) and resets the screen. */
    fun stopRecord() {
        // Also called when nothing is recording (a cancelled countdown, a failed start, a pause):
        // the encoder call is skipped when null and the rest only resets the screen; start_record
        // stays true here until stopRecordVideo.
        is_hitchcock_running = false
        mediaEncoder?.stopRecord()
        if (mVideoSetting.voiceToText == 1) stopDialog()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.rvAnimation.stopAnimation()
        binding.ivUnit.visibility = View.GONE
        binding.ivDecade.visibility = View.GONE
        video_model.iv_video_record_stop.value = false
        video_model.rv_animation.value = false
        showRecordingControls(false)
        // While an encoder still exists, photos stay blocked until stopRecordVideo.
        if (mediaEncoder == null) readyToTakePhoto = true
        isSliding = false
        // The chosen text is dropped, so the next recording starts without one.
        mTxtBean = null
        findViewById<LinearLayout>(R.id.v_ll_bg_edit)?.visibility = View.GONE
        findViewById<RichEditor>(R.id.v_editor_preview)?.setHtml("")
    }

    /** Called by VideoRecordListener once the file is complete: the sound stops, the clock resets. */
    fun stopRecordVideo(isLimit: Boolean, path: String) {
        loge("VideoRecord") { "stopRecordVideo limit=$isLimit $path" }
        // The sound stops with the finished file's path.
        mediaModel.stopRecordVideo(this, path)
        start_record = false
        readyToTakePhoto = true
        video_model.rl_video_record_time.value = false
        video_model.tv_video_record_time.value = "00:00:00.0"
        videoRecordTime = 0
        videoRedSum = 0
    }

    fun putPCM(buffer: ByteArray?) {
        // Sound reaches the encoder only while isSaveVideo holds and an encoder exists; a null
        // buffer is dropped.
        if (isSaveVideo && buffer != null) {
            mediaEncoder?.putPCMData(buffer, buffer.size)
        }
    }

    fun checkVideoRecord() {
        // The storage check runs on the IO dispatcher.
        launch(Dispatchers.IO) { checkVideoRecordStorage(this) }
    }

    /** The clock, every half second: the red dots blink, the time shows on every second step. */
    fun updateVideoRecordTime(time: Long) {
        // Calls less than 500 ms after the last accepted one are ignored, so the dots change at
        // most twice a second.
        if (time - videoRecordTime < 500) return
        videoRecordTime = time
        videoRedSum++
        if (videoRedSum % 2 == 0) {
            val format = SimpleDateFormat("HH:mm:ss")
            format.timeZone = TimeZone.getTimeZone("GMT+00:00")
            // Example: time 3,723,400 ms gives 01:02:03.4; formatting in GMT makes the duration
            // read from zero.
            val text = format.format(time) + "." + (time % 1000 / 100)
            video_model.iv_red_show.value = true
            video_model.vf_iv_red_show_left.value = true
            video_model.vf_iv_red_show_right.value = true
            video_model.tv_video_record_time.value = text
            video_model.vf_tv_video_record_time_left.value = text
            video_model.vf_tv_video_record_time_right.value = text
        } else {
            video_model.iv_red_show.value = false
            video_model.vf_iv_red_show_left.value = false
            video_model.vf_iv_red_show_right.value = false
        }
    }

    /** 0 turns the light off; the chosen mode is applied now or a second later. */
    fun updateFlashLight(isNow: Boolean) {
        // The icon follows the setting even before the camera is set up.
        val mode = mAppConfig?.flashLight ?: 0
        video_model.iv_video_flash.value = if (mode == 0) R.drawable.no_lighting else R.drawable.lighting
        if (!cameraInitialized) return
        if (isNow) {
            cameraView2Manager.setFlashMode(mode)
        } else {
            launch {
                delay(1000)
                // The setting is read again after the delay, so a change within that second wins.
                cameraView2Manager.setFlashMode(mAppConfig?.flashLight ?: 0)
            }
        }
    }

    fun startDialog(videoPath: String) {
        // Transcription starts only with a network; the subtitles go to the video path with .srt
        // added, so a.mp4 gives a.mp4.srt.
        if (checkNetWork(this)) {
            val transcriber = SpeechTranscriber.getInstance()
            transcriber.setSrtPath("$videoPath.srt")
            transcriber.setINuiCallback(VideoRecorderNuiCallback(this))
            transcriber.start()
        }
    }

    fun stopDialog() {
        SpeechTranscriber.getInstance().stop()
    }

    private fun initAliYuYin() {
        // SpeechTranscriber is set up only when the asset data copied.
        if (CommonUtils.copyAssetsData(this)) {
            SpeechTranscriber.getInstance().doInit(this)
        }
    }

    /** The latest video gives the album button its picture; without one it shows the default. */
    fun updateAlbumBG() {
        val list = MediaDBUtils.queryAllVideoNotWifi(Env.COMPANY, Env.APP_NAME)
        if (list != null && list.isNotEmpty()) {
            videofiles = list
            // Newest by videoDate; a null date counts as 0, so an undated video loses to any dated
            // one.
            mVideoBean = list.maxByOrNull { it.videoDate ?: 0L }
            // The preview picture is built on the IO dispatcher.
            launch(Dispatchers.IO) { updateAlbumBG(this@VideoRecorder) }
        } else {
            mVideoBean = null
            ContextCompat.getDrawable(this, R.drawable.video_album)?.let {
                // The default picture at 38 dp, the same size as a video preview.
                setAlbumBackground(this, it.toBitmap(CUtils.dip2px(38f), CUtils.dip2px(38f)))
            }
        }
    }

    /** Fits the preview to the screen width at the frame ratio (height = width x ratio). */
    fun uiChanged(ratio: Float) {
        val w = binding.rootview.width
        // Before layout the width is 0 and the call does nothing; a later layout pass calls it
        // again.
        if (w == 0) return
        // Example: width 1080 at ratio 1.5 gives a height of 1620.
        val h = (w * ratio).toInt()
        if (w == width && h == height) return
        width = w
        height = h
        for (view in listOf<View>(binding.flCamera2view, binding.gcvGrid)) {
            val params = view.layoutParams
            params.width = w
            params.height = h
            view.layoutParams = params
        }
        // Before initCamera only the views change; initCamera applies the ratio itself when width
        // is known.
        if (cameraInitialized) cameraView2Manager.setRatio(ratio)
    }

    // ---------------------------------------------------------------- camera

    private fun initCamera() {
        // Runs once; a second grant changes nothing.
        if (cameraInitialized) return
        // videoPower 0 gives a short side of 720, 2 gives 2160, any other value 1080.
        val shortSide = when (mAppConfig?.videoPower) {
            0 -> 720
            2 -> 2160
            else -> 1080
        }
        // Negative filter indexes are raised to 0.
        cameraView2Manager.init(this, binding.camera2view, (shortSide * currentFrameRatio).toInt(), shortSide,
            AppConfig.getSelectFilterIndex().coerceAtLeast(0), VideoSetting.sCameraId,
            AppConfig.getSelectFilterBeautyIndex().coerceAtLeast(0), handler)
        cameraInitialized = true
        // Clears the released flag that onDestroy sets.
        VideoSetting.isCameraView2ManagerDestroy = false
        cameraView2Manager.setCameraEventListener(VideoRecorderCameraListener(this))
        cameraView2Manager.setOnCameraRenderListener(object : OnCameraRenderListener {
            override fun onSurfaceCreate(surfaceTexture: android.graphics.SurfaceTexture) {}

            override fun onTextureIdChange(textureID: TextureID) {
                loge("VideoRecord", VideoRecorderTextureIdMessage(textureID))
            }
        })
        cameraView2Manager.setCameraStatesListner(object : CameraView2Manager.OnCameraListner {
            override fun onFocusAreas(point: Point) {
                video_model.autoFocus.value = point
                showBrightBar()
            }

            override fun created() {}
        })
        cameraView2Manager.setOnTouchListener()
        // Without a measured width the ratio is left to uiChanged.
        if (width > 0) cameraView2Manager.setRatio(currentFrameRatio)
        // The flash control shows only for the back camera.
        video_model.rl_video_flash.value = cameraView2Manager.isFacingBack
        updateFlashLight(false)
    }

    private fun showBrightBar() {
        video_model.bright_progress.value = brightness
        binding.brightBar.visibility = View.VISIBLE
        // A tap while the bar shows starts no new timer, so the bar hides 4 s after the first tap
        // of a run, not the last.
        if (brightBarShowing) return
        brightBarShowing = true
        launch {
            delay(4000)
            binding.brightBar.visibility = View.GONE
            brightBarShowing = false
        }
    }

    private fun changeCamera() {
        val now = System.currentTimeMillis()
        // Refused before setup, while recording or counting down, and within a second of the last
        // switch.
        if (!cameraInitialized || start_record || countDownRunning || now - changeCameraTime < 1000) return
        changeCameraTime = now
        isStartPreView = false
        val config = mAppConfig ?: return
        val id = cameraView2Manager.changeCamera()
        // Kept so the next initCamera opens the same camera.
        VideoSetting.sCameraId = id
        if (cameraView2Manager.isFacingBack) {
            // Back on the back camera, the power saved when leaving it is restored.
            config.videoPower = VideoSetting.backCameraVideoPower
            video_model.rl_video_flash.value = true
        } else {
            // the front camera records at 720p, without the light
            VideoSetting.backCameraVideoPower = config.backCameraVideoPower
            config.videoPower = 0
            config.flashLight = 0
            video_model.rl_video_flash.value = false
        }
        // Applied at once, so on the front camera the light goes off now.
        updateFlashLight(true)
        binding.ivChangeCamera.animate().rotationBy(180f).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    /** The light, on the back camera only: off and torch in turn. */
    private fun toggleFlash() {
        if (!allPermissionsGranted()) {
            requestPermission()
            return
        }
        if (!cameraInitialized || !cameraView2Manager.isFacingBack) return
        val config = mAppConfig ?: return
        // Off becomes 3 and any other mode becomes off.
        config.flashLight = if (config.flashLight == 0) 3 else 0
        updateFlashLight(true)
    }

    private fun backCameraCount(): Int {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return try {
            // Counts the cameras facing back; any camera error counts as 0, which hides the lens
            // switch.
            manager.cameraIdList.count {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            }
        } catch (e: Exception) {
            0
        }
    }

    /** Bits a second for the chosen quality (VideoSetting.BIT_RATE_*). */
    private fun bitRate(w: Int, h: Int, fps: Int): Int {
        // Bits per pixel per frame for the chosen quality.
        val perPixel = when (mVideoSetting.videoBitRate) {
            VideoSetting.BIT_RATE_LOWER -> 0.1f
            VideoSetting.BIT_RATE_HIGHER -> 0.3f
            else -> 0.2f
        }
        // Example: 1920 x 1080 at 30 fps and 0.2 gives 12,441,600 bits a second; the product is
        // taken in Long before it is scaled.
        return (w.toLong() * h * fps * perPixel).toInt()
    }

    // ---------------------------------------------------------------- photo

    private fun takePhoto() {
        if (!isStartPreView || !readyToTakePhoto || countDownRunning) return
        readyToTakePhoto = false
        // With a countdown the shot is left to takePhotoReadyCountdown.
        if (VideoSetting.countDown > 0) {
            countDownRunning = true
            showRecordingControls(true)
            binding.ivUnit.visibility = View.VISIBLE
            binding.ivDecade.visibility = View.VISIBLE
            showBigNumber(VideoSetting.countDown)
            launch { takePhotoReadyCountdown(this@VideoRecorder) }
        } else {
            startTakePhoto()
        }
    }

    /** The renderer saves its frame as a PNG in the photo folder; the result comes as a Message. */
    fun startTakePhoto() {
        val dir = mVideoSetting.photoShotDir
        FileUtil.createOrExistsDir(dir)
        // The name has milliseconds, so quick shots get different names.
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(Date())
        cameraView2Manager.setPic_path(dir, name)
        // The result comes back through the handler as a TAKE_PIC_SUCCESS or TAKE_PIC_FAIL Message
        // to onEvent.
        cameraView2Manager.setTakeShot(true)
    }

    private fun photoSaved(path: String) {
        val file = File(path)
        // Reads only the size, without decoding the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // The folder is stored with a trailing slash.
        val bean = PhotoBean(file.name, path, file.parent + "/", "vendor", "MediaApp",
            System.currentTimeMillis(), file.length(), "image/png", bounds.outWidth, bounds.outHeight, false)
        // The database insert and the thumbnail run on the IO dispatcher.
        launch(Dispatchers.IO) {
            PhotoUtils.getInstance().insertPhotoBean(bean)
            showPhotoThumbnail(path)
        }
        ContinueToast.getInstance().show(this, getString(R.string.video_photo_saved), Toast.LENGTH_SHORT)
    }

    private suspend fun showPhotoThumbnail(path: String) {
        // Decodes at one eighth of each side; a file that cannot be decoded leaves the thumbnail
        // as it was.
        val options = BitmapFactory.Options().apply { inSampleSize = 8 }
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return
        // The view is only touched on the main thread.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            binding.ivPhotoAlbum.setImageBitmap(bitmap)
        }
    }

    // ---------------------------------------------------------------- screen state

    /** While recording (or counting down) the controls that would leave or change the camera hide. */
    private fun showRecordingControls(recording: Boolean) {
        val idle = !recording
        video_model.fl_ti.value = idle
        video_model.fl_countdown.value = idle
        video_model.iv_change_camera.value = idle
        video_model.bg_vv.value = idle
        video_model.iv_settings.value = idle
        video_model.rl_goto_capture_mode_show.value = idle
        video_model.fl_filter.value = idle
        if (recording) {
            video_model.rl_filter.value = false
            video_model.rl_hide_filter.value = false
        }
        // The album and record buttons follow the mode as well; the shutter stays visible in photo
        // mode, even during a countdown.
        video_model.rl_goto_album.value = idle && VideoSetting.isVideo
        video_model.iv_photo_album.value = idle && !VideoSetting.isVideo
        video_model.iv_video_record.value = idle && VideoSetting.isVideo
        video_model.iv_take_photo.value = !VideoSetting.isVideo
    }

    private fun showCaptureMode() {
        val video = VideoSetting.isVideo
        // The active label shows the current mode, the ready label the other one.
        video_model.tv_active_model_text.value = getString(if (video) R.string.video else R.string.photo)
        video_model.tv_ready_model_text.value = getString(if (video) R.string.photo else R.string.video)
        video_model.iv_video_record.value = video
        video_model.iv_take_photo.value = !video
        video_model.rl_goto_album.value = video
        video_model.iv_photo_album.value = !video
    }

    private fun updateGrid() {
        val kind = mAppConfig?.gridKind ?: 0
        video_model.grid_mode.value = kind
        // Grid kind 0 means no grid; any other kind shows one.
        video_model.iv_wg.value = if (kind == 0) R.drawable.no_grid else R.drawable.grid
    }

    /**
     * Any count other than 3, 5 or 10 shows the plain icon.
     */
    private fun countDownImage(seconds: Int): Int = when (seconds) {
        3 -> R.drawable.count_down_3s
        5 -> R.drawable.count_down_5s
        10 -> R.drawable.count_down_10s
        else -> R.drawable.count_down
    }

    private fun showFilter(show: Boolean) {
        // Opening is refused while recording or counting down; closing always works.
        if (show && (start_record || countDownRunning)) return
        video_model.rl_filter.value = show
        video_model.rl_hide_filter.value = show
        // The panel always opens on the filter tab.
        if (show) showFilterTab(false)
    }

    /** The filter list or the beauty list, with the beauty sliders. */
    private fun showFilterTab(beauty: Boolean) {
        video_model.view_decorated.value = !beauty
        video_model.view_decorated_beauty.value = beauty
        val adapter = filterAdapter ?: return
        adapter.changeBean(if (beauty) video_model.filter_beauty_list else video_model.filter_list)
        adapter.select(if (beauty) AppConfig.getSelectFilterBeautyIndex() else AppConfig.getSelectFilterIndex())
        // -1 hides both beauty sliders and their value on the filter tab.
        showBeautySliders(if (beauty) AppConfig.getSelectFilterBeautyIndex() else -1)
    }

    private fun showBeautySliders(beauty: Int) {
        // Position 2 of the beauty list shows the whiteness slider, 3 the sharpen slider; others
        // show neither.
        video_model.seekbar_filter_white.value = beauty == 2
        video_model.seekbar_filter_sharpen.value = beauty == 3
        video_model.tv_beauty_value_visible.value = beauty == 2 || beauty == 3
        video_model.tv_beauty_value.value = (if (beauty == 3) sharpen else whiteness).toString()
    }

    private fun selectFilter(position: Int) {
        val adapter = filterAdapter ?: return
        // The list the adapter holds tells which tab is open.
        val beauty = adapter.bean === video_model.filter_beauty_list
        val old = if (beauty) AppConfig.getSelectFilterBeautyIndex() else AppConfig.getSelectFilterIndex()
        adapter.unSelect(old)
        adapter.select(position)
        if (beauty) AppConfig.setSelectFilterBeautyIndex(position) else AppConfig.setSelectFilterIndex(position)
        if (beauty) showBeautySliders(position)
        if (cameraInitialized) {
            // Both indexes are sent each time, so switching one keeps the other.
            cameraView2Manager.setFilterType(AppConfig.getSelectFilterIndex().coerceAtLeast(0),
                AppConfig.getSelectFilterBeautyIndex().coerceAtLeast(0))
        }
    }

    /** The controls turn with the phone; the clock moves to the edge that is up. */
    private fun onDeviceOrientation(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        // Example: 300 gives 90, 180 gives 180, 100 gives 270; 316 to 359 and 0 to 45 give 0.
        val flag = when (orientation) {
            in 225..315 -> 90
            in 135..224 -> 180
            in 46..134 -> 270
            else -> 0
        }
        // Small turns within the same range change nothing.
        if (flag == rotationFlag) return
        rotationFlag = flag
        for (data in listOf(video_model.iv_wg_r, video_model.iv_ti_r, video_model.iv_countdown_r,
            video_model.rl_goto_album_r, video_model.iv_change_camera_r, video_model.ll_number_r,
            video_model.vf_rl_video_record_time_left_r, video_model.vf_rl_video_record_time_right_r,
            video_model.tv_count_down_r, video_model.tv_asr_show_left_r, video_model.tv_asr_show_right_r,
            video_model.iv_video_flash_r, video_model.rl_video_record_time_r, video_model.iv_list_r,
            video_model.iv_setting_r, video_model.iv_hardware_r, video_model.bg_vv_r)) {
            data.value = flag
        }
        // During a recording the clock moves to the edge that is up.
        if (start_record) {
            video_model.rl_video_record_time.value = flag == 0 || flag == 180
            video_model.vf_rl_video_record_time_left.value = flag == 270
            video_model.vf_rl_video_record_time_right.value = flag == 90
        }
    }

    private fun initMicSource() {
        val config = mediaConfig ?: return
        // 1 shows the ear mic label; 2 shows it too for an earphone mic off HarmonyOS, else the
        // USB name; 3 the Bluetooth name; others the built-in mic label. Names lose their triple
        // spaces.
        video_model.tv_hardware.value = when (config.currentMIC) {
            1 -> getString(R.string.tv_eyer_mic)
            2 -> if (config.earphoneMIC && !isHuaweiOs()) getString(R.string.tv_eyer_mic) else config.usbName?.replace("   ", "")
            3 -> config.bleName?.replace("   ", "")
            else -> getString(R.string.tv_origin_mic)
        }
    }

    // ---------------------------------------------------------------- teleprompter texts

    /** The texts at the right edge: use one to record with it, write, edit or delete them. */
    private fun showTxtRightDialog() {
        if (start_record || countDownRunning) return
        // An open dialog is only refilled.
        if (txtDialog?.isShowing == true) {
            updateTxtData()
            return
        }
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
        txtDialog = dialog
        dialog.show()
        val window = dialog.window ?: return
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setContentView(R.layout.video_dialog_ti)
        // Dims the screen behind to 0.3 and sits at the right edge, full height.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val params = window.attributes
        params.dimAmount = 0.3f
        params.gravity = Gravity.END
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        dialog.setCanceledOnTouchOutside(false)
        video_model.iv_ti.value = true
        binding.ivTi.setImageResource(R.drawable.video_ti_on)

        val list = window.findViewById<RecyclerView>(R.id.sl_text_item_rv) ?: return
        // The list is filled before the adapter is made.
        updateTxtData()
        val adapter = TxtAdapter(txtList, this)
        txtAdapter = adapter
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        list.adapter = adapter
        val empty = View.inflate(this, R.layout.video_ti_empty, null)
        empty.findViewById<View>(R.id.tv_add_ti)?.setOnClickListener { newTxt() }
        adapter.setEmptyView(empty)
        adapter.footerLayout?.findViewById<View>(R.id.rl_add_ti)?.setOnClickListener { newTxt() }
        adapter.addChildClickViewIds(R.id.rl_use, R.id.rl_write, R.id.rl_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getData(position)?.txtBean ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.rl_use -> {
                    mTxtBean = bean
                    // The dialog closes before the recording starts, with the teleprompter.
                    dialog.dismiss()
                    checkVideoRecordAndStart(this, true)
                }
                R.id.rl_write -> {
                    val bundle = Bundle()
                    bundle.putSerializable("mTxtBean", bean)
                    ARouter.getInstance().build("/main/CreateActivity").withBundle("bundle", bundle)
                        .withSerializable("mTxtBean", bean).navigation()
                }
                R.id.rl_delete -> {
                    // Deletes by the text's title, then refills the list.
                    BaseDBUtils.deleteTxtByName(this, bean.title)
                    updateTxtData()
                }
            }
        }
        window.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { dialog.cancel() }
        // The close button cancels, which also dismisses, so the icon is reset either way.
        dialog.setOnDismissListener { binding.ivTi.setImageResource(R.drawable.video_ti) }
    }

    /** A new text: CreateActivity writes one when "currentFolderName" is given. */
    private fun newTxt() {
        val bundle = Bundle()
        bundle.putString("currentFolderName", "mTxtBean")
        ARouter.getInstance().build("/main/CreateActivity").withBundle("bundle", bundle).navigation()
    }

    private fun updateTxtData() {
        txtList.clear()
        // Each text becomes a row of type 0; a null result leaves the list empty.
        BaseDBUtils.queryAllTxtBean(this, Env.COMPANY, Env.APP_NAME)?.forEach { txtList.add(TxtRvBean(0, it)) }
        txtAdapter?.notifyDataSetChanged()
    }

    // ---------------------------------------------------------------- permissions and service

    private fun allPermissionsGranted() = PerUtils.checkPermissionAllGranted(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * onActivityResult passes false, so a second denial shows no settings dialog.
     */
    private fun requestPermission(isShowSettings: Boolean = true) {
        AndPermission.with(this).runtime()
            .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(VideoRecorderPermissionRationale)
            .onGranted { permissionsGranted() }
            .onDenied { permissions ->
                if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                    permissionsGranted()
                } else if (isShowSettings) {
                    showSettings(permissions)
                }
            }.start()
    }

    private fun permissionsGranted() {
        // A finishing or destroyed activity does not set up the camera.
        if (isFinishing || isDestroyed) return
        DirUtils.createDir()
        initCamera()
    }

    private fun showSettings(permissions: List<String>) {
        val dialog = AlertDialog.Builder(context).create()
        dialog.show()
        val window = dialog.window ?: return
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setContentView(R.layout.dialog_new_ok_no3)
        dialog.setCanceledOnTouchOutside(false)
        // Only permissions still missing are named; any other than camera or audio is named as
        // storage, and names show once.
        val names = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }.map {
            when (it) {
                Manifest.permission.CAMERA -> getString(R.string.video_permission_camera)
                Manifest.permission.RECORD_AUDIO -> getString(R.string.permission_audio)
                else -> getString(R.string.permission_storage)
            }
        }.distinct()
        window.findViewById<TextView>(R.id.tv_dialog_title)?.text = getString(R.string.permission_grant)
        window.findViewById<TextView>(R.id.tv_dialog_content)?.text =
            String.format(getString(R.string.permission_needed), names.joinToString(","))
        window.findViewById<TextView>(R.id.rl_dialog_cancel)?.apply {
            text = getString(R.string.dialog_cancel)
            setOnClickListener(VideoRecorderDismissClickListener(dialog))
        }
        window.findViewById<TextView>(R.id.rl_dialog_ok)?.apply {
            text = getString(R.string.forward)
            setOnClickListener(VideoRecorderSettingsClickListener(dialog))
        }
    }

    private fun bindService() {
        // Bound under the class name, the same key unBindService uses.
        mediaModel.bindService(javaClass.name, serviceOn)
        mediaModel.registerRecordInfo(recordInfo)
    }

    private fun unBindService() {
        mediaModel.unregisterRecordInfo(recordInfo)
        mediaModel.unbindService(javaClass.name)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch outside the filter panel and its button closes the panel; the touch is still
        // passed on.
        if (ev?.action == MotionEvent.ACTION_DOWN && video_model.rl_filter.value == true
            && !isInside(binding.rlFilter, ev) && !isInside(binding.ivFilter, ev)) {
            showFilter(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isInside(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Compares screen coordinates, edges included.
        return ev.rawX >= location[0] && ev.rawX <= location[0] + view.width &&
            ev.rawY >= location[1] && ev.rawY <= location[1] + view.height
    }
}
