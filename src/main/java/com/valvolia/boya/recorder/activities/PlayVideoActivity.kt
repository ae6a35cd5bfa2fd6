/*
 * Plays one recorded video through a bound AudioService and lets the user rename, delete or share
 * it. onCreate reads the current VideoBean from PlayerSetting, creates the audio-focus manager and
 * binds the service. Once connected, the service gets the status listener and the GL surface view,
 * and playback of the bean's path starts if audio focus is granted. Click handlers use two
 * debounce timestamps and track play progress in `state`, guarded by `lock`. EventBus messages
 * pause playback on calls, switch the audio route or stop the player. onDestroyBase releases the
 * player and unbinds the service.
 */
package com.valvolia.boya.recorder.activities

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.beans.VideoBean
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.receiver.AudioFocusManager
import com.valvolia.libraryjiayzsdk.services.AudioService
import com.valvolia.libraryjiayzsdk.utils.AudioUtil
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.listner.PlayerStatusListener
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView
import com.calsabex.opensdk.utils.TimeformatUtils

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delegating CoroutineScope to MainScope means `launch {}` here runs on the main thread, and
 * `cancel()` in onDestroy cancels those coroutines together.
 */
class PlayVideoActivity: BaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {
    /**
     * Created in onCreate and shut down in onDestroy; being lateinit, touching it before onCreate
     * throws.
     */
    private lateinit var newSingleThreadExecutor: ExecutorService

    private var height: Int = 0
    /**
     * Real screen size in pixels, including system decorations, refreshed by setOrientation on
     * creation and on every configuration change.
     */
    private var heightPixels: Int = 0

    private var width: Int = 0
    private var widthPixels: Int = 0


    /**
     * Filled in the initializer from the PlayerSetting singleton; it supplies the current
     * VideoBean both in onCreate and in startPlayUrl.
     */
    private var mPlayerSetting: PlayerSetting
    /**
     * Copied from PlayerSetting in onCreate; the rename flow changes its name and path in place.
     */
    private var mVideoBean: VideoBean? = null


    /**
     * Null until onCreate. While null, the `let` blocks in onClick do nothing, so the play and
     * skip buttons have no effect.
     */
    private var audioFocusManager: AudioFocusManager? = null

    init {
        mPlayerSetting = PlayerSetting.getInstance()
    }

    private lateinit var handler: Handler

    /**
     * Duration in the same unit as the 15000 skip step, used as the seek denominator. While it is
     * not greater than the step (including 0), both skip methods show a toast and refuse to seek.
     */
    private var playerDuration: Long = 0
    /**
     * Snapshot of the current play time, taken at the start of each skip.
     */
    private var playerPosition: Long = 0
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; the wrapper methods below do
     * nothing while it is null.
     */
    private var serviceBinder: AudioService.MyBinder? = null
    var pcm_millis: Long = 0

    /**
     * Set to true by rewindPlay after every accepted rewind.
     */
    var back_cur_flag = false

    /**
     * Supplies currentMIC when an audio-device change event chooses the output route.
     */
    private var mAppConfig: AppConfig? = AppConfig.getInstance()

    /**
     * Reset to false whenever a click starts or moves playback.
     */
    var interrupt = false


    companion object {
        const val TAG = "PlayVideoActivity"
    }

    var currentMIC_time: Long = 0


    // -1 not started, 200 playing, 201 paused, 202 stopped
    private var state = -1

    var play_cur: Long = 0
    var executed = false

    /**
     * Time of the last accepted click on a non-skip button, used for the 300 ms debounce in
     * onClick.
     */
    private var touch_temp_time: Long = 0


    /**
     * Accessors for the skip-button debounce timestamp, which uses a separate 450 ms window.
     */
    fun getTouch_temp_time_(): Long {
        return touch_temp_time_
    }

    fun setTouch_temp_time_(touch_temp_time_: Long) {
        this.touch_temp_time_ = touch_temp_time_
    }


    fun getTouch_temp_time():Long{
        return touch_temp_time
    }

    fun setTouch_temp_time(left: Long){
        touch_temp_time = left
    }


    /**
     * Time of the last accepted fast-back or fast-forward click.
     */
    private var touch_temp_time_: Long = 0

    /**
     * Click handlers hold this while they read and change `state` and start, resume or seek
     * playback.
     */
    private val lock = Any()

    /**
     * The safe calls on findViewById mean a view missing from the layout silently gets no
     * listener.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_video_back)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_video_menu)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_cancle)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_rename)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_video_play)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_fast_back)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_fast_forward)?.setOnClickListener(this)


        // When a status bar height is known, the control bar gets a top margin of that height. The
        // params are assigned back so the view lays itself out again.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        if (statusBarHeight != 0) {
            val layoutPar = findViewById<RelativeLayout>(R.id.rl_video_play).layoutParams as RelativeLayout.LayoutParams
            layoutPar.topMargin = statusBarHeight
            findViewById<RelativeLayout>(R.id.rl_video_play).layoutParams = layoutPar
        }

        // The seek-bar listener gets this activity so it can call the seek and touch-state
        // methods.
        findViewById<SeekBar>(R.id.sb_video_play).setOnSeekBarChangeListener(OnSeekBarChangeListenerImpl(this))
    }

    var onStartTrackingTouchTime: Long = 0

    /**
     * Re-reads the display size after rotation or another configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged: ...")
        setOrientation()
    }


    /**
     * Pauses playback whenever the activity leaves the foreground; this is a no-op if the service
     * is not bound yet.
     */
    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    /**
     * Order matters here. mVideoBean and audioFocusManager must exist before bindService, because
     * onServiceConnected reads the bean's path and requires audio focus before it starts playing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        val intent = Intent(this, AudioService::class.java)

        mVideoBean = mPlayerSetting.curentVideoBean
        findViewById<TextView>(R.id.tv_video_name)?.text =  mVideoBean?.videoName


        setOrientation()


        newSingleThreadExecutor = Executors.newSingleThreadExecutor()
        handler = Handler()


        audioFocusManager = AudioFocusManager(this)
        audioFocusManager?.setOnAudioFocusChangeListener(OnCreateAudioFocusListener)


        bindService(intent, mServiceConnection, BIND_AUTO_CREATE )


    }


    /**
     * The background job runs in GlobalScope on the IO dispatcher, so it is not tied to this
     * activity's scope and `cancel()` in onDestroy does not stop it.
     */
    private fun setOrientation() {
        val dm = DisplayMetrics()
        val windowManager:WindowManager=this.windowManager
        windowManager.defaultDisplay.getRealMetrics(dm)
        widthPixels = dm.widthPixels
        heightPixels = dm.heightPixels

        GlobalScope.launch(Dispatchers.IO) {
            orientationLambda(this@PlayVideoActivity)
        }

    }


    /**
     * Exposed through the getter and setter below for the seek-bar listener; it is not read within
     * this class.
     */
    private var touchPlayStates: Int? = 0

    fun getTouchPlayStates(): Int? = touchPlayStates
    fun setTouchPlayStates(touchPlayStates: Int?) {
        this.touchPlayStates = touchPlayStates
    }

    /**
     * Skip buttons use a 450 ms window and other buttons a 300 ms window. A rejected click does
     * not move the timestamp. For example, forward clicks at 1000 and 1300 ms accept only the
     * first, and a third click at 1460 ms is accepted because 460 ≥ 450.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_fast_forward || v?.id == R.id.iv_fast_back) {
            val time = System.currentTimeMillis()
            if(time - getTouch_temp_time_() < 450) {
                return
            }
            setTouch_temp_time_(time)
            when (v?.id) {
                R.id.iv_fast_back -> {
                    // Rewind is ignored after the stop event. Fast forward has no such check.
                    if(state == 202) {
                        return
                    }
                    synchronized(lock) {
                        // Fast back calls requestFocus but ignores its result. Fast forward below
                        // proceeds only when focus is granted.
                        audioFocusManager?.let {
                            it.requestFocus()
                            // After a successful skip, a not-started or stopped player is resumed,
                            // `state` becomes playing and the button shows the pause icon.
                            if (rewindPlay(15000)) {
                                if (state == -1 || state == 202) {
                                    resumePlay()
                                }
                                state = 200
                                interrupt = false

                                findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play_pause);
                            }
                        }

                    }
                }
                R.id.iv_fast_forward -> {
                    synchronized(lock) {
                        audioFocusManager?.let {
                            if (it.requestFocus()) {
                                if (fastPlay(15000)) {
                                    if (state == -1 || state == 202) {
                                        resumePlay()
                                    }
                                    state = 200
                                    interrupt = false
                                    findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play_pause);
                                }
                            }
                        }

                    }

                }

            }
            return
        }

        val timenow = System.currentTimeMillis()
        if(timenow - getTouch_temp_time() < 300) {
            return
        }
        setTouch_temp_time(timenow)

        when (v?.id) {
            R.id.iv_video_play -> {
                synchronized(lock) {
                    audioFocusManager?.let {
                        if (it.requestFocus()) {
                            // Toggles by state: 200 pauses and 201 resumes. Not started (-1) or
                            // stopped (202) starts the current bean's path from scratch and marks
                            // it playing.
                            if (state == 200) {
                                pausePlay()
                            } else if (state == 201) {
                                resumePlay()
                            } else {
                                startPlayUrl()
                                state = 200
                                interrupt = false
                                findViewById<ImageView>(R.id.iv_video_play)?.setImageResource(R.drawable.play_pause);
                            }
                        }
                    }
                }
            }


            R.id.iv_video_back -> {
                finish()
            }

            R.id.iv_video_menu -> {
                findViewById<LinearLayout>(R.id.ll_operate).visibility = View.VISIBLE
            }

            R.id.iv_cancle -> {
                findViewById<LinearLayout>(R.id.ll_operate).visibility = View.INVISIBLE
            }

            R.id.iv_rename -> {
                var dialog: AlertDialog? = null
                if (dialog != null && dialog.isShowing) {
                    return
                }
                dialog = AlertDialog.Builder(this).create()

                val fileName = mVideoBean?.videoName
                val string = getString(R.string.rename_for_title, fileName)
                val title = string
                DialogUtils.showDialogEdit2(this,
                    dialog,
                    resources.getString(R.string.rename),
                    "",
                    title,
                    object : DialogUtils.onMyClickListener {
                        override fun onClick(name: String?, content: String?) {

                            var newName = ""
                            // Builds the entered name plus the extension for the video type and
                            // compares it with the old name, ignoring case. A match shows a toast
                            // and closes the dialog without renaming.
                            newName = name + Utils.getFileTypeShow(mVideoBean!!.videoType)
                            if (newName.uppercase(Locale.ROOT) == fileName?.uppercase(Locale.ROOT)) {
                                Toast.makeText(
                                    this@PlayVideoActivity,
                                    getString(R.string.using_same_name),
                                    Toast.LENGTH_SHORT
                                ).show()
                                dialog?.dismiss()
                                return
                            }
                            // Pauses, derives two names with resetVideoFileName (flag false and
                            // true), renames the file on disk to newName and updates the database
                            // to `filename`. Only then does it update the bean's name and rebuild
                            // its path as parent folder + "/" + filename.
                            pausePlay()
                            val filename = Utils.resetVideoFileName(name, mVideoBean, false)
                            newName = Utils.resetVideoFileName(name, mVideoBean, true)
                            LogUtil.e("filename=$filename,newName=$newName")
                            Utils.FixFileName(mVideoBean?.videoPath, newName)
                            RecordDBUtils.changeVideoName(this@PlayVideoActivity, mVideoBean, filename)
                            mVideoBean?.videoName = filename
                            mVideoBean?.let {
                                it.videoPath = mVideoBean?.videoParant.toString() + "/" + filename
                            }
                            refreshUI()
                            dialog?.dismiss()
                            findViewById<LinearLayout>(R.id.ll_operate).visibility = View.INVISIBLE
                        }

                    })
            }

            R.id.iv_delete -> {
                var dialog: AlertDialog? = null
                if (dialog != null && dialog.isShowing) {
                    return
                }
                dialog = AlertDialog.Builder(this).create()
                // On confirmation it stops playback and deletes the database record by path. It
                // then posts MSG_DELETE so other subscribers can refresh, and closes this screen.
                DialogUtils.showDialog_ok_no_Config2(dialog,
                    getString(R.string.delete_file_q),
                    View.OnClickListener {
                        dialog?.dismiss()
                        serviceBinder?.stopPlay()
                        RecordDBUtils.deleteVideoByName(this@PlayVideoActivity, mVideoBean?.videoPath)

                        EventBus.getDefault().post("MSG_DELETE")

                        finish()
                    })
            }

            R.id.iv_share -> {
                pausePlay()
                // Pauses first, then offers the file through an ACTION_SEND chooser with a file
                // Uri and a wildcard MIME type.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("*/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(mVideoBean?.videoPath)))
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.share_to)
                    )
                )
                findViewById<LinearLayout>(R.id.ll_operate).visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Shows the new name and broadcasts MSG_RENAME_FILE so other subscribers can reload their
     * lists.
     */
    private fun refreshUI() {
        findViewById<TextView>(R.id.tv_video_name)?.text = mVideoBean?.videoName
        EventBus.getDefault().post("MSG_RENAME_FILE")
    }


    fun pausePlay() {
        if (serviceBinder != null) {
            serviceBinder?.pausePlay()
        }
    }

    fun resumePlay() {
        if (serviceBinder != null) {
            serviceBinder?.resumePlay()
        }
    }

    /**
     * Takes a position as a fraction of the duration, as computed by rewindPlay and fastPlay.
     */
    fun seekPosition(progress: Float) {
        if (serviceBinder != null) {
            serviceBinder?.seekTo(progress)
        }
    }

    fun seekPositionPause(pause: Boolean) {
        if (serviceBinder != null) {
            serviceBinder?.seekToPause(pause)
        }
    }

    /**
     * On connect it registers the status listener and attaches the GL view before starting.
     * Playback starts only if audio focus is granted.
     */
    private var mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected: ")
            serviceBinder = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d(TAG, "onServiceConnected: ")
            serviceBinder = service as AudioService.MyBinder

            serviceBinder?.setValvoliaPlayerStatusListener(mPlayerStatusListener)
            serviceBinder?.openPlay?.setGLSurfaceView(findViewById<GLSurfacePlayView>(R.id.gl_big_video_play))
            val videoDevicePath = mVideoBean?.videoPath
            if (audioFocusManager != null && audioFocusManager!!.requestFocus()) {
                serviceBinder?.startPlayVideo(videoDevicePath)
            }
        }
    }

    /**
     * The listener implementation gets this activity so player callbacks can reach its methods.
     */
    private var mPlayerStatusListener: PlayerStatusListener? = PlayerStatusListenerImpl(this)


    /**
     * Reads the bean from PlayerSetting, not from mVideoBean, and does nothing when none is set.
     */
    fun startPlayUrl() {
        val curentVideoBean = mPlayerSetting.curentVideoBean
        if (curentVideoBean != null) {
            serviceBinder?.startPlayVideo(curentVideoBean.videoPath)
        }
    }


    /**
     * Resumes, then seeks back by step. With duration 60000 and position 40000, it seeks to
     * (40000-15000)/60000 ≈ 0.417. A position of 10000 is below the step, so it seeks to 0.
     */
    fun rewindPlay(step: Int): Boolean {
        if (step.toLong() >= playerDuration) {
            ContinueToast.getInstance().show(this@PlayVideoActivity, getString(R.string.media_back_play_forbidden), Toast.LENGTH_SHORT)
            return false
        }
        playerPosition = getPlayCurrentTime()
        resumePlay()
        if (playerPosition < step) {
            seekPosition(0f)
        } else {
            seekPosition((playerPosition - step).toFloat() / playerDuration)
        }
        back_cur_flag = true
        return true
    }

    /**
     * With duration 60000 and position 20000, it seeks to (20000+15000)/60000 ≈ 0.583. A paused
     * player (playStates 2) is resumed before the seek, and resumePlay runs again after it.
     */
    fun fastPlay(step: Int): Boolean {
        if (step.toLong() >= playerDuration) {
            ContinueToast.getInstance().show(this@PlayVideoActivity, getString(R.string.media_fast_play_forbidden), Toast.LENGTH_SHORT)
            return false
        }
        playerPosition = getPlayCurrentTime()
        serviceBinder?.let {
            // 2: player is paused
            if (it.playStates == 2) {
                resumePlay()
            }
        }
        seekPosition((playerPosition + step).toFloat() / playerDuration)
        resumePlay()
        return true
    }


    /**
     * Requires a bound service; the `!!` throws if serviceBinder is null.
     */
    fun getPlayCurrentTime(): Long {
        return serviceBinder!!.playCurrentTime
    }

    fun getPlayDurationTime(): Long {
        return serviceBinder!!.playDurationTime
    }



    /**
     * Runs on the main thread and handles two kinds of message: EventNotification objects, matched
     * by name, and plain strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: Any) {
        if (msg is EventNotification) {
            when (msg.name) {
                "com.valvolia.boya.record.audio.CALL_STATE_IDLE" -> {
                }
                "com.valvolia.boya.record.audio.CALL_STATE_RINGING" -> {
                    // Incoming or active calls pause playback only when `state` is playing.
                    if (state == 200) {
                        pausePlay()
                    }
                }

                "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                    if (state == 200) {
                        pausePlay()
                    }
                }
                "audio_device_modification" -> {
                    if (mAppConfig != null) {
                        val currentMIC = mAppConfig!!.currentMIC
                        Log.d(TAG, "EventNotification.AUDIO_DEVICE_MODIFICATION: currentMIC=$currentMIC")
                        // Values 3, 1, 2 and 0 choose BLE headset, headset, USB or speaker output.
                        // Any other value leaves the routing unchanged.
                        if (currentMIC == 3) {
                            AudioUtil.getInstance().changeToBleHeadsetPlay()
                        } else if (currentMIC == 1) {
                            AudioUtil.getInstance().changeToHeadsetMode()
                        } else if (currentMIC == 2) {
                            AudioUtil.getInstance().changeToUsbMode()
                        } else if (currentMIC == 0) {
                            AudioUtil.getInstance().changeToSpeaker()
                        }
                    }

                }
            }
        } else if (msg is String) {  //普通字符串
            when (msg) {
                "MSG_MEDIA_PLAYER_RESUME" -> {
                    Log.d(TAG, "onEvent: EventMsg.MSG_MEDIA_PLAYER_RESUME ")
                }
                "MSG_MEDIA_PLAYER_PAUSE" -> {
                    pausePlay()
                }
                "MSG_MEDIA_PLAYER_STOP" -> {
                    // Stops and releases the player and sets `state` to 202. The next play click
                    // then starts from scratch, and rewind is ignored.
                    serviceBinder?.stopPlay()
                    serviceBinder?.openPlay?.deleteSource()
                    serviceBinder?.release_play()
                    state = 202

                    // After 100 ms on the activity's main scope, it resets the position text and
                    // seek bar to zero. `cancel()` in onDestroy drops this job if it is still
                    // pending.
                    launch {
                        delay(100)
                        findViewById<TextView>(R.id.tv_video_play_position)?.text = TimeformatUtils.formatTime_ms(0L)
                        findViewById<SeekBar>(R.id.sb_video_play)?.progress = 0
                    }
                }
            }
        }
    }


    /**
     * Cancelling the MainScope ends any pending coroutine started with `launch`, such as the
     * delayed reset after a stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        newSingleThreadExecutor.shutdown()
        EventBus.getDefault().unregister(this)

        cancel()
    }

    /**
     * Frees the GL player's source and resources and unbinds the service. It then posts two
     * messages so other EventBus subscribers can rebind the audio service and handle the stopped
     * video player.
     */
    override fun onDestroyBase() {
        serviceBinder?.openPlay?.deleteSource()
        serviceBinder?.openPlay?.release()
        unbindService(mServiceConnection)
        EventBus.getDefault().post("MSG_BIND_AUDIO_SERVICE")
        EventBus.getDefault().post("MSG_VIDEO_PLAYER_STOP")
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_video_play
    }
}
