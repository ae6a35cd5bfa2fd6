/*
 * Runs the recorder's main screen. It hosts audio-recording, video-recording, list and playback
 * fragments in one container and switches between them by hiding three and showing one. Recording
 * and playback calls from the fragments are forwarded to the AudioService binder that onCreate
 * requests with bindService; until onServiceConnected stores it, those calls do nothing because
 * they go through safe calls. Settings and device changes arrive as EventBus events on the main
 * thread, and onEvent re-applies audio effects or reroutes audio depending on recordState. A
 * right-side dialog lists teleprompter texts loaded from the database.
 */
package com.valvolia.boya.recorder.activities

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.Teleprompter.CreateActivity
import com.valvolia.boya.recorder.adapters.TxtAdapter
import com.valvolia.boya.recorder.adapters.bean.TxtRvBean
import com.valvolia.boya.recorder.base.App
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.fragments.AudioFragment
import com.valvolia.boya.recorder.fragments.AudioPlayFragment
import com.valvolia.boya.recorder.fragments.ListFragment
import com.valvolia.boya.recorder.fragments.VideoFragment
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.beans.AudioBean
import com.valvolia.libraryjiayzsdk.beans.VideoBean
import com.valvolia.libraryjiayzsdk.config.AudioSetting
import com.valvolia.libraryjiayzsdk.config.VideoSetting
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.receiver.AudioFocusManager
import com.valvolia.libraryjiayzsdk.services.AudioService
import com.valvolia.libraryjiayzsdk.services.DevListenerService
import com.valvolia.libraryjiayzsdk.services.PhoneListenService
import com.valvolia.libraryjiayzsdk.utils.AudioUtil
import com.valvolia.libraryjiayzsdk.utils.BlurBuilder
import com.valvolia.libraryjiayzsdk.utils.CUtils
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.calsabex.opensdk.listner.PlayerStatusListener
import com.calsabex.opensdk.listner.RecorderStatusListener
import com.calsabex.opensdk.media.OpenPlayer
import com.calsabex.opensdk.media.OpenRecorder

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delegating CoroutineScope to MainScope means every bare launch here runs on the main thread, and
 * the single cancel() in onDestroyBase cancels all of them together, including the IO job started
 * by checkVideoRecord.
 */
class MainActivity : BaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Set true by startRecordVideo and false by stopRecordVideo; audio recording never changes it.
     */
    var start_record: Boolean = false

    private var videoFragment: VideoFragment? = null
    private var audioFragment: AudioFragment? = null
    private var listFragment: ListFragment? = null
    private var audioPlayFragment: AudioPlayFragment? = null
    private var mWindow: Window? = null
    var mic_count: Int = 0
    var currentMIC_time: Long = 0
    var is_pause: Boolean = false
    /**
     * Time in milliseconds of the last click that onClick accepted; clicks closer than 300 ms to
     * it are dropped.
     */
    var touch_temp_time: Long = 0
    /**
     * Reset to 0 together with videoRedSum whenever stopRecordVideo runs, whatever the stop
     * reason.
     */
    var videoRecordTime: Int = 0
    /**
     * Refreshed from getPlayCurrentTime at the start of rewindPlay and fastPlay, so it holds the
     * position before the seek.
     */
    var playerPosition: Long = 0
    /**
     * Divisor that rewindPlay and fastPlay use to turn a time into a seek fraction; while it is 0,
     * any non-negative step is refused with a toast.
     */
    var playerDuration: Long = 0

    /**
     * Created in onCreate and shut down in onDestroyBase; being lateinit, it throws if touched
     * before onCreate.
     */
    private lateinit var newSingleThreadExecutor: ExecutorService
    private lateinit var handler: Handler
    var videoRedSum: Int = 0
    /**
     * Set only by the language-change path in onNewIntent; once true, onEvent stops showing
     * device-inserted toasts.
     */
    private var changeLanguage: Boolean = false
    var interrupt: Boolean = false
    /**
     * Mirrors the last value given to updateFlashLightView; onPause and onRestart touch the flash
     * only while it is true.
     */
    private var showFlash: Boolean = true

    private var mPlayerSetting: PlayerSetting? = PlayerSetting.getInstance()
    private val mAudioSetting = AudioSetting.getInstance()
    private val mVideoSetting = VideoSetting.getInstance()
    private var mAppConfig: AppConfig? = AppConfig.getInstance()

    /**
     * Holds the binder from onServiceConnected; it is null before the connection, after
     * onServiceDisconnected and after unbind, so every forwarding call below quietly does nothing
     * then.
     */
    private var meidaBinder: AudioService.MyBinder? = null

    var executed = false

    /**
     * bindService is asynchronous, so meidaBinder is still null when onCreate returns; the
     * executor and handler are created here so they exist before any later callback needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        initFragment(savedInstanceState)
        // Only screen-off broadcasts reach mScreenOReceiver; it is unregistered in onDestroyBase.
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenOReceiver, filter)
        newSingleThreadExecutor = Executors.newSingleThreadExecutor()
        handler = Handler()
        bindService(Intent(this, AudioService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Scales the arrow, camera and microphone drawables to fixed dp sizes converted to pixels,
     * hands them to the bg_av switcher, and wires the top-bar click handlers.
     */
    private fun initView() {
        //主屏幕要显示的红毯或者录音的图片
        val d = resources.getDrawable(R.drawable.arrow)
        val bitmap_arrow = d.toBitmap(CUtils.dip2px(15.6f), CUtils.dip2px(12.8f))
        bg_av?.setArrowBitmap(bitmap_arrow)
        val p = resources.getDrawable(R.drawable.camera)
        val bitmap_camera = p.toBitmap(CUtils.dip2px(19.2f), CUtils.dip2px(15.6f))
        bg_av?.setVideoBitmap(bitmap_camera)
        val m = resources.getDrawable(R.drawable.microphone)
        val bitmap_audio = m.toBitmap(CUtils.dip2px(19.2f), CUtils.dip2px(19.2f))

        bg_av?.setAudioBitmap(bitmap_audio)
        iv_setting?.setOnClickListener(this)
        iv_list?.setOnClickListener(this)
        iv_video_flash?.setOnClickListener(this)
        iv_refresh?.setOnClickListener(this)
        bg_av?.setOnAvChanged(AvChangedListener(this))
        // When the status bar has a height, the top bar's top margin is set to it so the bar sits
        // below the status bar; a height of 0 leaves the layout alone.
        val statusHight = StatusBarUtils.getStatusBarHeight(this)
        if (statusHight != 0) {
            val linearParams =
                ll_main_bar.layoutParams as RelativeLayout.LayoutParams //取控件当前的布局参数
            linearParams.topMargin = statusHight
            ll_main_bar.layoutParams = linearParams
        }
        // The focus manager is kept in a public field; focus changes go to AudioFocusListener.
        audioFocusManager = AudioFocusManager(this)
        audioFocusManager!!.setOnAudioFocusChangeListener(AudioFocusListener)
    }


    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        // Debounce example: with clicks at 1000 ms and 1250 ms the second is dropped because 250 <
        // 300, and touch_temp_time stays 1000, so a click at 1310 ms is accepted.
        val nowT = System.currentTimeMillis()
        if (nowT - touch_temp_time < 300) {
            return
        }
        touch_temp_time = nowT
        when (v?.id) {
            // Resets the audio fragment to its ready state and stops media playback before
            // leaving. The blurred snapshot is taken first, and the target screen depends on
            // whether the list view was reached through iv_list.
            R.id.iv_setting -> {
                audioFragment?.stateReadyRecord()
                EventBus.getDefault().post("MSG_MEDIA_PLAYER_STOP")
                if (isListFragment) {
                    BlurBuilder.snapShotWithoutStatusBar(this)
                    setIntentActivity(SettingSystemActivity::class.java)
                    overridePendingTransition(-1, R.anim.alpha_100_to_0)
                } else {
                    BlurBuilder.snapShotWithoutStatusBar(this)
                    setIntentActivity(SettingActivity::class.java)
                    overridePendingTransition(-1, R.anim.alpha_100_to_0)
                }
            }
            // Shows the list fragment and, unlike gotoList and showVideoList, also sets
            // isListFragment, which later picks the system settings screen.
            R.id.iv_list -> {
                rl_video_flash?.visibility = View.GONE
                val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                hideShowFragment(
                    fragmentTransaction,
                    videoFragment!!,
                    audioFragment!!,
                    audioPlayFragment!!,
                    listFragment!!
                )
                isListFragment = true
            }
            R.id.iv_video_flash -> {
                videoFragment?.setFlashLight()
            }

            // time_interval is updated on every tap, even ignored ones; taps at 0, 800 and 1700 ms
            // therefore trigger only at 0, since each later gap is at most 1000. The !! throws if
            // audioFragment is null.
            R.id.iv_refresh -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - time_interval > 1000) {
                    if (audioFragment?.isVisible!!) {
                        audioFragment?.restartRecordAudio()
                    }
                }
                time_interval = currentTime
            }

            else -> {
            }
        }
    }

    private var time_interval: Long = 0
    private var mTxtBeanAdapter: TxtAdapter? = null
    private var m_alertdialog: AlertDialog? = null
    private var sl_text_item_rv: RecyclerView? = null

    /**
     * 提台器右侧的弹窗
     */
    fun showTxtRightDialog() {
        // If the dialog is already open, only its list is reloaded, so a second dialog is never
        // stacked on top.
        if (m_alertdialog != null && m_alertdialog!!.isShowing) {
            updateTxtData()
            mTxtBeanAdapter?.notifyDataSetChanged()
            return
        }
        // The dialog is shown before its window is customised, because its window attributes and
        // content view are changed after show().
        m_alertdialog = AlertDialog.Builder(this, R.style.DialogRight).create()
        m_alertdialog?.show()
        val lp = m_alertdialog?.window!!.attributes
        lp.dimAmount = 0.3f
        mWindow = m_alertdialog?.window
        mWindow?.attributes = lp
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mWindow?.setGravity(Gravity.CENTER)
        mWindow?.setBackgroundDrawableResource(R.color.transparent)
        mWindow?.setContentView(R.layout.dialog_ticiqi)
        // Anchors the panel to the right edge, wrap-content wide and full height, which overrides
        // the centre gravity set just above.
        val dialogWindow = m_alertdialog!!.window
        val params = dialogWindow?.attributes
        params?.gravity = Gravity.RIGHT
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = params
        // The layout must contain iv_close; without it this throws before any list setup happens.
        val iv_close = mWindow?.findViewById<ImageView>(R.id.iv_close) ?: throw NullPointerException()
        sl_text_item_rv = mWindow?.findViewById<RecyclerView>(R.id.sl_text_item_rv)
        updateTxtData()
        // The adapter receives mEditorLisy itself, so the clear-and-refill in updateTxtData
        // changes what it shows once notifyDataSetChanged is called.
        mTxtBeanAdapter = TxtAdapter(mEditorLisy, this)
        sl_text_item_rv?.setAdapter(mTxtBeanAdapter)
        sl_text_item_rv?.setLayoutManager(LinearLayoutManager(this))
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val drawable = getDrawable(R.drawable.bg_rv_divider_20)
        divider.setDrawable(drawable!!)
        sl_text_item_rv?.addItemDecoration(divider)
        // The empty view and the footer button both open CreateActivity with folder name
        // "mTxtBean", so a new text can be added whether or not the list is empty.
        val emptyView = View.inflate(this, R.layout.rv_txt_empty_bg, null)
        emptyView.findViewById<View>(R.id.tv_add_ti).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("currentFolderName", "mTxtBean")
            setIntentActivity(CreateActivity::class.java, bundle)
        }
        mTxtBeanAdapter?.setEmptyView(emptyView)
        // Only taps on the use, write and delete areas of a row reach TxtItemChildClickListener.
        mTxtBeanAdapter?.run {
            addChildClickViewIds(R.id.rl_use, R.id.rl_write, R.id.rl_delete)
            setOnItemChildClickListener(TxtItemChildClickListener(this@MainActivity))
        }
        val footerLayout = mTxtBeanAdapter?.footerLayout
        if (footerLayout != null) {
            val rl_add_ti = footerLayout.findViewById<View>(R.id.rl_add_ti)
            rl_add_ti?.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("currentFolderName", "mTxtBean")
                setIntentActivity(CreateActivity::class.java, bundle)
            }
        }

        // Closing cancels the dialog and turns the iv_ti icon back to gray, so the icon reflects
        // whether the panel is open.
        iv_close.setOnClickListener { _ ->
            m_alertdialog?.cancel()
            iv_ti.setImageResource(R.drawable.icon_ti_gray)
        }
        // Touching outside does not dismiss the panel; iv_close is the intended exit.
        m_alertdialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 更新操作
     */
    private var mEditorLisy: MutableList<TxtRvBean>? = ArrayList()

    /**
     * Rebuilds the list from RecordDBUtils.queryAllTxtBean, wrapping each record in a TxtRvBean of
     * type 0. It does not notify the adapter, so callers follow it with notifyDataSetChanged.
     */
    fun updateTxtData() {
        mEditorLisy?.clear()
        val data = RecordDBUtils.queryAllTxtBean(
            this, "valvolia", "BoyaRecorder"
        )
        val size = data.size
        for (i in 0 until size) {
            mEditorLisy?.add(TxtRvBean(0, data[i]))
        }
    }


    var lastTime: Long = 0
    private var firstTime: Long = 0

    override fun getLayoutResID(): Int = R.layout.activity_main

    /**
     * 开始录制音频
     */
    fun startRecordAudio() {
        // Hides the mode switcher, list and settings icons while recording and shows the restart
        // button; stopRecordAudio reverses exactly these four.
        iv_refresh.visibility = View.VISIBLE
        bg_av.visibility = View.GONE
        iv_list.visibility = View.INVISIBLE
        iv_setting.visibility = View.INVISIBLE
        //代表音频的录制
        meidaBinder?.startRecordAudio()
    }

    /**
     * 录制音频暂停
     */
    fun pauseRecordAudio() {
        meidaBinder?.pauseRecord()
    }

    fun resumeRecordAudio() {
        meidaBinder?.resumeRecord()
    }

    /**
     * 停止音频的录制
     */
    fun stopRecordAudio() {
        iv_refresh.visibility = View.GONE
        bg_av.visibility = View.VISIBLE
        iv_list.visibility = View.VISIBLE
        iv_setting.visibility = View.VISIBLE
        // Restores the four controls, then stops through the binder. The Duration callback fixes
        // up the current AudioBean: a type-1002 file of exactly 44 bytes is removed and the saved
        // current bean is cleared in both settings. Otherwise duration/1000 is stored with a floor
        // of 100. For example, 45000 becomes 45, which is stored as 100, while 250000 is stored as
        // 250.
        meidaBinder?.stopRecord(true, object : OpenRecorder.Duration {
            override fun get(duration: Long) {
                //更新下数据库的时长
                val mAudioBean = mAudioSetting.curentAudioBean
                val fileSize = File(mAudioBean.filePath).length()
                val fileTime = duration / 1000
                Log.d(TAG, "get: mAudioBean.fileTime ${fileTime}")
                if (mAudioBean.fileType == 1002 && fileSize == 44L) {
                    //文件有问题,就删除这个文件
                    deleteErrorFile(mAudioBean, false)
                    //保存录音信息到本地
                    mPlayerSetting?.saveCurentAudioBean(null)
                    // Clearing it in both PlayerSetting and AudioSetting keeps the player and
                    // recorder from pointing at a removed file.
                    mAudioSetting?.saveCurentAudioBean(null)
                } else {
                    //正常的文件大小
                    if (fileTime < 100L) {
                        mAudioBean.fileTime = 100L
                    } else {
                        mAudioBean.fileTime = fileTime
                    }
                    // The database row is updated before the bean is saved as current, so later
                    // playback reads the corrected fileTime.
                    RecordDBUtils.updateAudio(this@MainActivity, mAudioBean)
                    //保存录音信息到本地
                    mPlayerSetting?.saveCurentAudioBean(mAudioBean)
                    mAudioSetting?.saveCurentAudioBean(mAudioBean)
                }
            }
        })

    }


    fun hideList() {
        ll_menu_list?.setVisibility(View.GONE)
    }

    fun showList() {
        ll_menu_list?.setVisibility(View.VISIBLE)
    }

    /**
     * 开始录制视频
     */
    fun startRecordVideo(show: Boolean) {
        ll_menu_list?.setVisibility(View.GONE)
        if (show) {
            rl_video_record_time?.setVisibility(View.VISIBLE)
        } else {
            rl_video_record_time?.setVisibility(View.GONE)
        }
        meidaBinder?.startRecordVideo()
        start_record = true
    }

    /**
     * Clears the timer display and counters first. With isLimit true it returns before stopRecord,
     * so the binder is not told to stop and the database is not updated. Otherwise the callback
     * compares the new length, duration/1000, with the bean's previous videoTime.
     */
    fun stopRecordVideo(isLimit: Boolean, path: String) {
        ll_menu_list?.setVisibility(View.VISIBLE)
        rl_video_record_time?.setVisibility(View.GONE)
        start_record = false
        //清零形容时间
        tv_video_record_time?.setText("00:00:00")
        videoRecordTime = 0
        videoRedSum = 0
        //直接返回，不继续存储到数据库中
        if (isLimit) return
        Log.d(TAG, "stopRecordVideo: path=$path")
        meidaBinder?.stopRecord(
            object : OpenRecorder.Duration {
                override fun get(duration: Long) {
                    //更新一下时长
                    val mVideoBean = mVideoSetting.curentVideoBean
                    val temp_time = mVideoBean.videoTime
                    mVideoBean.videoTime = duration / 1000
                    Log.d(TAG, "get: stopRecordVideo temp_time=$temp_time")
                    Log.d(TAG, "get: stopRecordVideo vb.videoTime=${mVideoBean.videoTime}")
                    // Example with a previous videoTime of 0: duration 150000 gives 150, which is
                    // at most 200, so the row is removed silently. Duration 500000 gives 500 and
                    // is saved. Anything above the previous value plus 60000 is removed and a
                    // toast is shown.
                    if (mVideoBean.videoTime > temp_time + 60 * 1000) {
                        deleteErrorFile(mVideoBean, true)
                    } else if (mVideoBean.videoTime <= 200) {
                        //时长不对,删除这条数据
                        deleteErrorFile(mVideoBean, false)
                    } else {
                        RecordDBUtils.updateVideo(this@MainActivity, mVideoBean)
                    }
                }
            },
            path
        )

    }

    /**
     * 不符合的视频信息删除掉
     */
    private fun deleteErrorFile(vb: VideoBean, isShowToast: Boolean) {
        if (isShowToast) {
            launch {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.file_exception_to_del),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        RecordDBUtils.deleteVideoByName(this, vb.videoPath)
    }


    /**
     * Same as the video variant but passes the audio filePath to RecordDBUtils.deleteVideoByName.
     */
    private fun deleteErrorFile(ab: AudioBean, isShowToast: Boolean) {
        if (isShowToast) {
            launch {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.file_exception_to_del),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        RecordDBUtils.deleteVideoByName(this, ab.filePath)
    }

    fun updateFlashLightView(is_show: Boolean) {
        showFlash = is_show
        if (is_show) {
            rl_video_flash?.setVisibility(View.VISIBLE)
        } else {
            rl_video_flash?.setVisibility(View.GONE)
        }
    }

    /**
     * Only flash settings 0 and 3 change the icon; any other value leaves the current icon in
     * place.
     */
    fun updataFlashLight() {
        //刷新ui
        if (mAppConfig?.getFlashLight() == 0) {
            iv_video_flash?.setImageResource(R.drawable.no_lighting)
        } else if (mAppConfig?.getFlashLight() == 3) {
            iv_video_flash?.setImageResource(R.drawable.lighting)
        }
    }

    /**
     * These four effect setters are triggered from onEvent when the record service posts an
     * app_config change.
     */
    fun doJiangZao() {
        meidaBinder?.doJiangZao()
    }

    fun doLowCut() {
        meidaBinder?.doLowCut()
    }

    fun doRenSheng() {
        meidaBinder?.doRenSheng()
    }

    fun setGainRate() {
        meidaBinder?.setGainRate()
    }

    fun getOpenPlayer(): OpenPlayer? = meidaBinder?.openPlay

    /**
     * 播放视频使用OpenPlayer去播放
     */
    fun startPlayVideo() {
        // Plays nothing if PlayerSetting has no current video bean or the service is not bound.
        mPlayerSetting?.curentVideoBean?.let {
            meidaBinder?.startPlayVideo(it.videoPath)
        }
    }

    /**
     * 开始播放
     */
    fun startPlayUrl() {
        // Plays the file path of PlayerSetting's current audio bean; without a bean it does
        // nothing.
        mPlayerSetting?.let {
            it.curentAudioBean?.let {
                meidaBinder?.startPlay(it.filePath)
            }
        }
    }

    fun startPlay() {
        meidaBinder?.startPlay()
    }

    fun pausePlay() {
        meidaBinder?.pausePlay()
    }

    fun resumePlay() {
        meidaBinder?.resumePlay()
    }

    fun stopPlay() {
        meidaBinder?.stopPlay()
    }

    fun release_play() {
        meidaBinder?.release_play()
    }

    fun seekPosition(position: Float) {
        meidaBinder?.seekTo(position)
    }

    /**
     * 音频视频回退
     */
    fun rewindPlay(time: Int): Boolean {
        val rewindDuration = time.toLong()
        if (rewindDuration >= playerDuration) {
            ContinueToast.getInstance().show(this, getString(R.string.media_back_play_forbidden), Toast.LENGTH_SHORT)
            return false
        }
        //回退操作
        playerPosition = getPlayCurrentTime()
        resumePlay() //将播放设置为播放
        if (playerPosition < rewindDuration) {
            seekPosition(0f)
        } else {
            seekPosition((playerPosition - rewindDuration).toFloat() / playerDuration)
        }
        back_cur_flag = true
        return true
    }

    /**
     * Same refusal rule as rewindPlay. Example with duration 60000 and position 30000: a step of
     * 10000 seeks to 40000/60000, about 0.667. playStates 2 gets an extra resume before the seek,
     * and playback is resumed again afterwards in every case.
     */
    fun fastPlay(time: Int): Boolean {
        val forwardDuration = time.toLong()
        if (forwardDuration >= playerDuration) {
            ContinueToast.getInstance().show(this, getString(R.string.media_fast_play_forbidden), Toast.LENGTH_SHORT)
            return false
        }
        //前进操作
        playerPosition = getPlayCurrentTime()
        if (getOpenPlayer()?.playStates == 2) {
            resumePlay()
        }
        seekPosition((playerPosition + forwardDuration).toFloat() / playerDuration)
        //前进的时候最好恢复播放
        resumePlay()
        return true
    }

    /**
     * Set true only by rewindPlay among the methods shown here.
     */
    var back_cur_flag = false
    var play_cur: Long = 0

    /**
     * Both getters use !!, so they throw while the service is not bound.
     */
    fun getPlayCurrentTime() = meidaBinder?.playCurrentTime!!

    fun getPlayDurationTime() = meidaBinder?.playDurationTime!!


    /**
     * 检查开始录制video的时候的存储验证
     * 启动协程
     */
    fun checkVideoRecord() {
        launch(Dispatchers.IO, block = CheckVideoRecord(this))
    }


    var pcm_millis: Long = 0
    /**
     * On connect, the binder is stored and both status listeners are attached before isbine is
     * set. On disconnect, the listeners are detached through the old binder first and only then is
     * the reference dropped.
     */
    private var mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d(TAG, "onServiceConnected ..")
            meidaBinder = service as AudioService.MyBinder
            setValvoliaPlayerStatusListener(mPlayerStatusListener)
            setValvoliaRecorderStatusListener(mRecorderStatusListener)
            isbine = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected ...")
            setValvoliaPlayerStatusListener(null)
            setValvoliaRecorderStatusListener(null)
            meidaBinder = null
        }
    }

    /**
     * Both listener implementations receive this activity and report player and recorder state
     * through it.
     */
    private var mPlayerStatusListener: PlayerStatusListener = PlayerStatusListenerImpl(this)

    /**
     * 录音状态
     */
    private var mRecorderStatusListener: RecorderStatusListener = RecorderStatusListenerImpl(this)
    var state = -1
    /**
     * onEvent treats 100 and 101 as recording and switches the audio route to recording variants
     * in that case.
     */
    var recordState = -1
    val lock = Object()


    /**
     * 设置播放的回调
     *
     * @param mValvoliaPlayerStatusListener 播放回调
     */
    private fun setValvoliaPlayerStatusListener(mValvoliaPlayerStatusListener: PlayerStatusListener?) {
        meidaBinder?.setValvoliaPlayerStatusListener(mValvoliaPlayerStatusListener)
    }

    /**
     * 设置音视频器的回调
     *
     * @param mValvoliaRecorderStatusListener 音视频录制的回调
     */
    private fun setValvoliaRecorderStatusListener(mValvoliaRecorderStatusListener: RecorderStatusListener?) {
        meidaBinder?.setValvoliaRecorderStatusListener(mValvoliaRecorderStatusListener)
    }

    //显示视频列表
    fun showVideoList() {
        rl_video_flash?.visibility = View.GONE
        listFragment?.missAudio()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideShowFragment(
            fragmentTransaction,
            videoFragment!!,
            audioFragment!!,
            audioPlayFragment!!,
            listFragment!!
        )
    }

    //去音频页面
    fun gotoAudio() {
        rl_video_flash?.visibility = View.GONE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideShowFragment(
            fragmentTransaction,
            videoFragment!!,
            listFragment!!,
            audioPlayFragment!!,
            audioFragment!!
        )
    }

    //去列表界面
    fun gotoList() {
        rl_video_flash?.visibility = View.GONE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideShowFragment(
            fragmentTransaction,
            videoFragment!!,
            audioFragment!!,
            audioPlayFragment!!,
            listFragment!!
        )
    }

    //去播放界面
    fun gotoPlay(fromWhere: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideShowFragment(
            fragmentTransaction,
            videoFragment!!,
            listFragment!!,
            audioFragment!!,
            audioPlayFragment!!
        )
        audioPlayFragment?.changefromWhere(fromWhere)
    }

    //是否源自列表界面，
    var isListFragment: Boolean = false


    /**
     * After recreation the fragments are looked up by the same tags used when adding them, so the
     * tags must stay in step. Any missing fragment makes the !! below throw. Either way the audio
     * fragment is shown first and media mode is set to 1.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState != null) {
            audioPlayFragment =
                supportFragmentManager.findFragmentByTag("audioPlayFragment") as AudioPlayFragment?
            audioFragment =
                supportFragmentManager.findFragmentByTag("audioFragment") as AudioFragment?
            videoFragment =
                supportFragmentManager.findFragmentByTag("videoFragment") as VideoFragment?
            listFragment =
                supportFragmentManager.findFragmentByTag("listFragment") as ListFragment?
        } else {
            audioFragment = AudioFragment()
            videoFragment = VideoFragment()
            listFragment = ListFragment()
            audioPlayFragment = AudioPlayFragment()
            fragmentTransaction.add(R.id.main_container, audioFragment!!, "audioFragment")
            fragmentTransaction.add(R.id.main_container, videoFragment!!, "videoFragment")
            fragmentTransaction.add(R.id.main_container, listFragment!!, "listFragment")
            fragmentTransaction.add(R.id.main_container, audioPlayFragment!!, "audioPlayFragment")
        }
        hideShowFragment(
            fragmentTransaction,
            videoFragment!!,
            listFragment!!,
            audioPlayFragment!!,
            audioFragment!!
        )
        mAppConfig?.setMediaMode(1)
    }

    /**
     * Commits the transaction passed in; a transaction can be committed only once, so every caller
     * begins a fresh one. commitAllowingStateLoss lets switching happen even after the state has
     * been saved.
     */
    fun hideShowFragment(
        fragmentTransaction: FragmentTransaction, hide_frag_1: Fragment,
        hide_frag_2: Fragment, hide_frag_3: Fragment, show_frag: Fragment
    ) {
        fragmentTransaction.hide(hide_frag_1)
        fragmentTransaction.hide(hide_frag_2)
        fragmentTransaction.hide(hide_frag_3)
        fragmentTransaction.show(show_frag)
        fragmentTransaction.commitAllowingStateLoss()
    }


    var audioFocusManager: AudioFocusManager? = null

    /**
     * Reloads the dialog's texts on return, so texts created in CreateActivity appear without
     * reopening the panel.
     */
    override fun onResume() {
        super.onResume()
        if (m_alertdialog != null && m_alertdialog!!.isShowing) {
            updateTxtData()
            mTxtBeanAdapter?.notifyDataSetChanged()
        }
        is_pause = false
        Log.d(TAG, "onResume: ")
    }

    /**
     * Posts stop-recording and pause-player messages. If the flash button is shown and video is
     * visible, it writes 0 into the flash setting, lets the video fragment apply it, and then
     * writes the saved value back, so the stored preference survives the pause.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post("MSG_STOP_RECORD_VIDEO")
        EventBus.getDefault().post("MSG_VIDEO_PLAYER_PAUSE")
        is_pause = true
        if (showFlash) {
            if (videoFragment!!.isVisible) {
                val flashLight = mAppConfig!!.getFlashLight()
                mAppConfig?.setFlashLight(0)
                videoFragment?.updataFlashLight(true)
                mAppConfig?.setFlashLight(flashLight)
            }
        }
        Log.d(TAG, "onPause: ")
    }

    /**
     * Restores the flash button for the video screen and re-applies the stored flash. Exposure
     * support is set again 500 ms later on a coroutine that onDestroyBase can cancel.
     */
    override fun onRestart() {
        super.onRestart()
        if (showFlash) {
            if (videoFragment!!.isVisible) {
                rl_video_flash?.visibility = View.VISIBLE
                videoFragment?.updataFlashLight(false)
            } else {
                rl_video_flash?.visibility = View.GONE
            }
        } else {
            rl_video_flash?.visibility = View.GONE
        }
        if (videoFragment!!.isVisible) {
            launch {
                delay(500)
                videoFragment?.setSupportExposure()
            }
        }
    }

    /**
     * In list selection mode, back only leaves that mode. Otherwise a first press shows a toast
     * and records the time, and a second press within 1000 ms stops both recorders and the three
     * services and then ends the process. The !! throws if listFragment is null.
     */
    override fun onBackPressed() {
        if (listFragment?.modeSelect!!) {
            //处于选择模式,我们可以退出这种模式
            listFragment?.onAcitivityBackPress()
        } else {
            //不处于选择模式,我们点击两次才退出
            if (System.currentTimeMillis() - firstTime > 1000) {
                launch {
                    Toast.makeText(this@MainActivity, getString(R.string.tip_back_agin), Toast.LENGTH_SHORT)
                        .show()
                }
                firstTime = System.currentTimeMillis()
            } else {
                //关闭音频或者视频的录制操作
                videoFragment?.stopRecord4Quit()
                audioFragment?.stopRecord4Quit()
                stopService(Intent(this, AudioService::class.java))
                stopService(Intent(this, PhoneListenService::class.java))
                stopService(Intent(this, DevListenerService::class.java))
                killProcess()
            }
        }
    }

    companion object {
        const val TAG = "MainActivity"
    }


    /**
     * 进程杀死
     */
    private fun killProcess() {
        // Runs KillProcessBlock on the main scope.
        launch(block = KillProcessBlock())
    }

    /**
     * True from onServiceConnected until unbind; it guards unbind in onDestroyBase and onNewIntent
     * and rebinding in onEvent.
     */
    var isbine = false

    /**
     * Clears the flag before unbinding; onServiceDisconnected is not called for a deliberate
     * unbind, so meidaBinder is cleared here instead.
     */
    fun unbind() {
        isbine = false
        unbindService(mServiceConnection)
        meidaBinder = null
    }

    /**
     * Runs on the main thread for every posted object; only EventNotification and String events
     * are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is EventNotification -> {
                val nf = event
                val type = nf.name
                // Maps the app_config value from the record service to one of the four audio
                // effect calls; a null, empty or unknown value does nothing.
                if (type == "android.intent.action.record.service") {
                    val str = nf.bundle.getString("app_config")
                    if (str != null && str.isNotEmpty()) {
                        when (str) {
                            "audioRenSheng" -> {
                                doRenSheng()
                            }
                            "jiazao" -> {
                                doJiangZao()
                            }
                            "gain" -> {
                                setGainRate()
                            }
                            "audioLowCut" -> {
                                doLowCut()
                            }
                            else -> {
                            }
                        }
                    }
                }

                // Shows a toast for headset or peripheral insertion, but none for "mic" and none
                // after a language change. It then reroutes audio by the current MIC setting.
                if (type == "audio_device_modification") {
                    if (!changeLanguage) {
                        val vOrigin = nf.bundle.getString("voice_origin")
                        if (vOrigin != null) {
                            when (vOrigin) {
                                "head" -> {
                                    ContinueToast.getInstance()
                                        .show(this, getString(R.string.ear_phone_inserted), Toast.LENGTH_SHORT)
                                }
                                "mic" -> {
                                }
                                else -> {
                                    ContinueToast.getInstance()
                                        .show(this, getString(R.string.peripheral_inserted), Toast.LENGTH_SHORT)
                                }
                            }
                        }
                    }

                    // This return leaves the whole handler, not just this branch.
                    if (mAppConfig == null) {
                        return
                    }
                    val s = mAppConfig?.getCurrentMIC()
                    Log.d(TAG, "EventNotification.AUDIO_DEVICE_MODIFICATION: currentMIC=$s")
                    // While recording (recordState 100 or 101), MIC 3 routes recording to the
                    // Bluetooth headset and any other value to the other record path. Otherwise 3,
                    // 1, 2 and 0 pick the Bluetooth, headset, USB and speaker playback modes, and
                    // any other value changes nothing.
                    if (recordState == 101 || recordState == 100) {
                        if (s == 3) {
                            AudioUtil.getInstance().changeToBleHeadsetRecord()
                        } else {
                            AudioUtil.getInstance().changeToOtherRecord()
                        }
                    } else {
                        if (s == 3) {
                            AudioUtil.getInstance().changeToBleHeadsetPlay()
                        } else if (s == 1) {
                            AudioUtil.getInstance().changeToHeadsetMode()
                        } else if (s == 2) {
                            AudioUtil.getInstance().changeToUsbMode()
                        } else if (s == 0) {
                            AudioUtil.getInstance().changeToSpeaker()
                        }
                    }
                }
            }
            is String -> {
                // Rebinds only if not currently bound, so repeated messages do not stack bindings.
                if ("MSG_BIND_AUDIO_SERVICE" == event) {
                    if (!isbine) {
                        //首先进行service的绑定
                        val intent = Intent(this, AudioService::class.java)
                        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
                    }
                }
                // Only in media mode 0 is the video fragment's UI restored through show2.
                if ("MSG_VIDEO_PLAYER_STOP" == event) {
                    //手动恢复到UI
                    if (mAppConfig?.getMediaMode() == 0) {
                        videoFragment?.show2()
                    }
                }
            }
        }
    }

    /**
     * Turns the flash setting off and stops both recorders before unregistering. Unbinding happens
     * only if bound, and cancel() ends every coroutine started from this activity.
     */
    override fun onDestroyBase() {
        mAppConfig?.setFlashLight(0)
        videoFragment?.stopRecord4Quit()
        audioFragment?.stopRecord4Quit()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mScreenOReceiver)
        if (isbine) {
            unbind()
        }
        //关闭线程
        newSingleThreadExecutor.shutdown()
        cancel()
    }


    private var mScreenOReceiver = ScreenOffReceiver()

    /**
     * Asks for confirmation first; confirming stops the three services and ends the process.
     */
    private fun showExitDialog() {
        val d2 = AlertDialog.Builder(this).create()
        DialogUtils.showDialogConfig(
            this, d2, getString(R.string.tip_warning),
            getString(R.string.tip_sure_exit), object : View.OnClickListener {
                override fun onClick(v: View) {
                    d2.cancel()
                    stopService(Intent(this@MainActivity, AudioService::class.java))
                    stopService(Intent(this@MainActivity, PhoneListenService::class.java))
                    stopService(Intent(this@MainActivity, DevListenerService::class.java))
                    killProcess()
                }
            }
        )
    }

    //这个方法就是用给其他的Activity进行跳转的
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras
        if (bundle != null) {
            if (bundle.getBoolean("notification_exit_", false)) {
                showExitDialog()
            }
            if (bundle.getBoolean("system_exit", false)) {
                killProcess()
            }
            if (bundle.getBoolean("changeAppLanguage", false)) {
                if (isbine) {
                    unbind()
                }
                stopService(Intent(this, AudioService::class.java))
                stopService(Intent(this, PhoneListenService::class.java))
                stopService(Intent(this, DevListenerService::class.java))
                mAppConfig?.setFlashLight(0)
                changeLanguage = true
                setIntentActivity(WelcomeActivity::class.java)
                Log.d(TAG, "onNewIntent: changeAppLanguage")
                App.clearActivities()
            }
        }
    }


}
