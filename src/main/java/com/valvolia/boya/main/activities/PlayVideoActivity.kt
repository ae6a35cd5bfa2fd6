/*
 * Plays one recorded video from the current player setting and lets the user seek, rename, share,
 * delete or export it. The activity binds a media service through MediaViewModel, and once the
 * service connects it attaches the GL surface, asks for audio focus and starts playback. Player
 * callbacks in playInfo feed LiveData fields on PlayVideoActivityViewModel, which the data-bound
 * layout displays. The shared fields playProgress, notShowPlay and seek_bar_condition coordinate
 * those callbacks with the click and seek-bar handlers. EventBus messages handle audio device
 * changes, phone calls and external pause or stop requests, and onDestroy undoes the registrations
 * that create makes.
 */
package com.valvolia.boya.main.activities

import android.media.MediaMetadataRetriever
import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityVideoPlayBinding
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.db.PlayerSetting
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.model.PlayInfo
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.Env
import com.valvolia.common.utils.AudioUtil
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.isSameFileName
import com.valvolia.common.utils.LogUtil
import com.valvolia.common.utils.ShareUtils
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.TransferUtils
import com.valvolia.common.utils.Utils
import com.valvolia.opensdk.utils.FileUtil
import com.valvolia.opensdk.utils.TimeformatUtils
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Runs its coroutines on MainScope, so a plain launch resumes on the main thread. The cancel()
 * call in onDestroy stops every job started this way, including the pending hide-controller job.
 */
class PlayVideoActivity : BaseVMActivity(), View.OnClickListener, CoroutineScope by MainScope() {
    /**
     * The pending job that hides the controller bar. Keeping it lets hideController cancel it
     * before it schedules a new one.
     */
    private var oldJob: Job? = null
    var width = 0
    var height = 0
    /**
     * Time of the last accepted non-seek click, used for a 300 ms debounce in onClick.
     */
    var touch_temp_time: Long = 0
    var touch_temp_time_: Long = 0
    /**
     * 1 shows the subtitle view and 0 hides it. The value is set to 1 in initView and flipped by
     * the asr button.
     */
    private var voiceToText = 0
    private var mPlayerSetting: PlayerSetting = PlayerSetting.getInstance()
    private var mediaConfig: MediaConfig? = MediaConfig.getInstance()

    /**
     * Guards seeks and play-state changes made from the click handlers and from
     * onStopTrackingTouch.
     */
    val lock = Any()
    private val mVideoSetting = VideoSetting.getInstance()
    /**
     * True while the user drags the seek bar. onClick ignores fast back, fast forward and the
     * other buttons until the drag ends.
     */
    private var seek_bar_condition = false
    private lateinit var bean: VideoBean
    private var heightPixels = 0
    private var widthPixels = 0
    private val play_model: PlayVideoActivityViewModel by viewModel()
    private val media_model: MediaViewModel by viewModel()
    /**
     * Last accepted playback position in ms. update() only accepts a reported position within 300
     * ms of this value, so every seek must also set it.
     */
    var playProgress: Long = 0
    var playerDuration: Long = 0
    /**
     * When set, the next start() callback leaves the play icon as it is and then clears the flag.
     * Seeks from a paused or 202 state set it so that the icon does not switch to pause.
     */
    var notShowPlay = false
    /**
     * Lazy, so the first access inflates activity_video_play and installs it as the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityVideoPlayBinding>(this, R.layout.activity_video_play)
            .apply {
                lifecycleOwner = this@PlayVideoActivity
            }

    }

    /**
     * Receives player callbacks, which may arrive off the main thread, and applies each one on the
     * main thread through launch(Dispatchers.Main).
     */
    var playInfo = object : PlayInfo {
        override fun update(playerPosition: Long, playerDuration: Long) {
            // Accepts only positions inside a ±300 ms window around playProgress. For example,
            // with playProgress 10000, a report of 10250 passes and 10400 is dropped. Seeks
            // therefore move playProgress first.
            if (playerPosition < playProgress + 300 && playerPosition > playProgress - 300) {
                launch(Dispatchers.Main) {
                    Log.d(TAG, "update: ")
                    // The duration parameter shadows the field here. If the previous progress is
                    // within 150 ms of the end, progress snaps to the full duration: with duration
                    // 60000 and progress 59900 it becomes 60000, so the bar reaches its end.
                    if (abs(playProgress - playerDuration) <= 150){
                        playProgress=playerDuration
                    }else{
                        playProgress = playerPosition
                    }
                    play_model.tv_video_play_position.postValue(
                        TimeformatUtils.formatTime_ms(playProgress)
                    )
                    play_model.tv_video_play_duration.postValue(
                        TimeformatUtils.formatTime_ms(playerDuration)
                    )
                    play_model.sb_video_play_progress.postValue(playProgress.toInt())
                    // Moves the subtitle view to the same position as the progress bar.
                    binding.tvSrt.setCurrentPosition(playProgress)
                    play_model.tv_srt.postValue(voiceToText == 1)
                }
            }
        }

        override fun start() {
            launch(Dispatchers.Main) {
                Log.d(TAG, "start: ")
                // The seek bar maximum is refreshed from the model's duration each time playback
                // starts.
                playerDuration = media_model!!.playDurationTime
                play_model.sb_video_play_max.postValue(playerDuration.toInt())
                // A start that follows a seek from a paused or 202 state consumes notShowPlay and
                // returns before the pause icon is posted.
                if (notShowPlay) {
                    notShowPlay = false
                    return@launch
                }
                play_model.iv_video_play.postValue(R.drawable.play_pause)
            }
        }

        override fun pause() {
            launch(Dispatchers.Main) {
                Log.d(TAG, "pause: ")
                // State 201 is paused, so the play icon is shown. Any other state shows the pause
                // icon.
                if (media_model!!.playState == 201) {
                    play_model.iv_video_play.postValue(R.drawable.play)
                } else {
                    play_model.iv_video_play.postValue(R.drawable.play_pause)
                }
            }

        }

        // Resets the bar and time to zero but keeps the last known duration, shows the controller
        // and hides subtitles.
        override fun stop() {
            playProgress = 0
            launch(Dispatchers.Main) {
                Log.d(TAG, "stop: ")
                play_model.iv_video_play.postValue(R.drawable.play)
                play_model.tv_video_play_position.postValue(
                    TimeformatUtils.formatTime_ms(
                        0
                    )
                )
                play_model.tv_video_play_duration.postValue(
                    TimeformatUtils.formatTime_ms(
                        playerDuration
                    )
                )
                play_model.sb_video_play_max.postValue(playerDuration.toInt())
                play_model.sb_video_play_progress.postValue(0)
                play_model.rl_controller.postValue(true)
                play_model.tv_srt.postValue(false)
            }

        }

        override fun playVideoFirstFrame() {
        }
    }

    internal fun startPlayVideo() {
        Log.d(TAG, "startPlayVideo")
        media_model!!.startPlayVideo()
    }

    var touchPlayStates: Int? = 0
    /**
     * Runs after the media service connects. Playback starts only when an audio focus manager
     * exists and grants focus, and the controller is then scheduled to hide.
     */
    var serviceOn: ServiceOn = object : ServiceOn {
        override fun connect() {
            launch {
                media_model!!.openPlayer?.setGLSurfaceView(binding!!.glBigVideoPlay)
                val audioFocusManager = media_model!!.model!!.audioFocusManager
                if (audioFocusManager != null) {
                    val requestFocus = audioFocusManager.requestFocus()
                    if (!requestFocus) {
                        return@launch
                    }
                    startPlayVideo()
                    hideController()
                }

            }
        }
    }

    /**
     * A rotation changes the screen size, so the video surface is fitted again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setOrientation()
    }

    /**
     * Each registration here has a matching call in onDestroy. The service is bound and unbound
     * under the same class-name key.
     */
    override fun create(savedInstanceState: Bundle?) {
        Log.d(TAG, "create")
        StatusBarUtils.setStatusBar(this, false, true)
        EventBus.getDefault().register(this)
        var name = this::class.java.name
        media_model!!.bindService(name, serviceOn!!)
        media_model!!.registerPlayInfo(playInfo)
        // Stops any recording playback started through MediaHelper before this player takes over.
        MediaHelper.stopRecordPlay()

    }

    override fun initView() {
        Log.d(TAG, "initView")
        binding!!.videoPlayModel = play_model
        updateVoiceToText()
    }

    /**
     * Subtitles start out on: the flag is set to 1 and the asr button shows its on image.
     */
    private fun updateVoiceToText() {
        voiceToText = 1
        play_model.iv_asr.value = R.drawable.bt_asr_on

    }

    /**
     * Wires the listeners, loads the selected video, shows its name and checks for a subtitle file
     * next to it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.d(TAG, "initData")
        init()
        bean = mPlayerSetting!!.currentVideoBean

        play_model.tv_video_name.postValue(bean!!.videoName)
        // The subtitle path is the video path plus ".srt". For example, /x/a.mp4 uses
        // /x/a.mp4.srt, and the subtitle toggle is shown only when that file exists.
        if (File(bean.videoPath + ".srt").exists()) {
            binding.tvSrt.setSubtitlePath(bean.videoPath + ".srt")
            play_model.iv_asr_show.value = true
        } else {
            play_model.iv_asr_show.value = false
        }
        //低版本隐藏另存为
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            binding.llDownload.visibility = View.VISIBLE
        } else {
            binding.llDownload.visibility = View.GONE
        }
        setOrientation()

    }


    /**
     * Playback pauses whenever the activity leaves the foreground and is not resumed
     * automatically.
     */
    override fun onPause() {
        super.onPause()
        media_model!!.pausePlay()
    }

    /**
     * Fits the video surface inside the full physical screen while keeping the video's aspect
     * ratio.
     */
    private fun setOrientation() {
        Log.d(TAG, "setOrientation")
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        widthPixels = metrics.widthPixels // 宽度（PX）
        heightPixels = metrics.heightPixels // 高度（PX）
        // The metadata read runs on an IO thread. The local vals height and width shadow the
        // fields, so the fields are written through this@PlayVideoActivity.
        GlobalScope.launch(Dispatchers.IO) {
            val retr = MediaMetadataRetriever()
            retr.setDataSource(bean!!.videoPath)

            val height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) //高度
            // If a dimension is missing from the metadata, the field keeps its previous value.
            if (height != null) {
                this@PlayVideoActivity.height = height.toFloat().toInt()
            } // 获取高度

            val width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) //宽度
            if (width != null) {
                this@PlayVideoActivity.width = width.toFloat().toInt()
            } //获取宽度
            retr.release()
            withContext(Dispatchers.Main) {
                val layoutParams = binding!!.glBigVideoPlay.layoutParams
                if (layoutParams != null) {
                    // Compares the width scale with the height scale and uses the smaller one. For
                    // a 1920x1080 video on a 1080x2400 screen, 0.5625 ≤ 2.22, so the surface is
                    // 1080 wide and 1080*1080/1920 = 607 high in integer math. On a 2400x1080
                    // screen, 1.25 > 1.0 gives 1920x1080.
                    if (widthPixels / this@PlayVideoActivity.width.toFloat() <=
                        heightPixels / this@PlayVideoActivity.height.toFloat()
                    ) {
                        layoutParams.width = widthPixels
                        layoutParams.height = widthPixels * this@PlayVideoActivity.height /
                                this@PlayVideoActivity.width
                    } else {
                        layoutParams.width =
                            heightPixels * this@PlayVideoActivity.width / this@PlayVideoActivity.height
                        layoutParams.height = heightPixels
                    }

                    binding!!.glBigVideoPlay.layoutParams = layoutParams
                }
            }
        }

    }

    /**
     * Fast back and fast forward use FastClickUtils throttling. Every other button goes through a
     * 300 ms debounce on touch_temp_time. All of them are ignored while the seek bar is being
     * dragged.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.iv_fast_back || v != null && v.id == R.id.iv_fast_forward) {
            if (!FastClickUtils.isNotFastClickNoAdd()) {
                return
            }
            if (v.id == R.id.iv_fast_back) {
                if (seek_bar_condition) return
                // Rewind is not attempted in state 202.
                if(media_model!!.playState == 202)return
                synchronized(lock) {
                    val audioFocusManager = media_model!!.model!!.audioFocusManager
                    if (audioFocusManager != null) {
                        val requestFocus = audioFocusManager.requestFocus()
                        if (!requestFocus) {
                            return
                        }
                        val playState = media_model!!.playState
                        // A seek from a paused or 202 state sets notShowPlay, so the resulting
                        // start callback keeps the play icon.
                        if (playState == 202 || playState == 201) {
                            notShowPlay = true
                        }
                        // Moves back by 15000 ms. A false result means the model refused the
                        // rewind, and a toast explains this.
                        if (!media_model!!.model!!.rewindPlay(15000)) {
                            ContinueToast.getInstance().show(
                                this@PlayVideoActivity,
                                getString(R.string.media_back_play_forbidden),
                                Toast.LENGTH_SHORT
                            )
                        }
                        // Syncs playProgress to the new position, because update() would otherwise
                        // drop positions more than 300 ms away from the old one.
                        playProgress = media_model!!.playCurrentTime
                    }
                }

            } else if (v.id == R.id.iv_fast_forward) {
                if (seek_bar_condition) return
                synchronized(lock) {
                    val audioFocusManager = media_model!!.model!!.audioFocusManager
                    if (audioFocusManager != null) {
                        val requestFocus = audioFocusManager.requestFocus()
                        if (!requestFocus) {
                            return
                        }
                        val playState = media_model!!.playState
                        if (playState == 202 || playState == 201) {
                            notShowPlay = true
                        }
                        // Moves forward by 15000 ms, with the same refusal toast and playProgress
                        // sync as rewind.
                        if (!media_model!!.model!!.fastPlay(15000)) {
                            ContinueToast.getInstance().show(
                                this@PlayVideoActivity,
                                getString(R.string.media_fast_play_forbidden),
                                Toast.LENGTH_SHORT
                            )
                        }
                        playProgress = media_model!!.playCurrentTime
                    }
                }

            }
            return
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - touch_temp_time < 300) {
                return
            } else {
                touch_temp_time = currentTimeMillis
            }
            if (seek_bar_condition) return
            when (v?.id) {
                R.id.iv_video_back -> {
                    if (!FastClickUtils.isNotFastClickNoAddLong()) {
                        return
                    }
                    // Stops playback, drops the source and releases the player before closing.
                    // onBackPressed runs the same sequence.
                    media_model!!.stopPlay()
                    media_model!!.openPlayer?.deleteSource()
                    media_model!!.release_play()
                    finish()
                }

                R.id.iv_video_menu -> {
                    play_model.ll_operate.postValue(true)
                }

                R.id.iv_cancle -> {
                    play_model.ll_operate.postValue(false)
                }

                // Renames the video through an edit dialog that is pre-filled with the current
                // name up to its last dot.
                R.id.iv_rename -> {
                    val dialog: AlertDialog =
                        AlertDialog.Builder(this@PlayVideoActivity).create()
                    // The duplicate-name check covers every video returned by this query, which
                    // runs once before the dialog opens.
                    val videoList: List<VideoBean> = MediaDBUtils.queryAllVideoNotWifi(
                        Env.COMPANY,
                        Env.APP_NAME
                    )
                    val videoName = bean.videoName
                    var msg =
                        getString(R.string.rename_for_title, videoName)
                    val title = resources.getString(R.string.rename)
                    val edit_name = videoName.substring(0, videoName.lastIndexOf("."))
                    DialogUtils.showDialogEdit2(
                        this@PlayVideoActivity, dialog,
                        title,edit_name, msg,
                        object : DialogUtils.ClickListener {
                            override fun onClick(  dialog: AlertDialog, name: String, content: String) {
                                val videoType = bean.videoType
                                val fileTypeShow =
                                    name + MediaUtil.getFileTypeShow(videoType)
                                // The typed name plus the extension shown for this video type is
                                // compared with each stored name. A match shows a toast and keeps
                                // the dialog open.
                                for (videoBean in videoList) {
                                    val checkVideoName =videoBean.videoName
                                    if(isSameFileName(fileTypeShow, checkVideoName)) {
                                        ContinueToast.getInstance().show(
                                            this@PlayVideoActivity,
                                            getString(R.string.using_same_name),
                                            Toast.LENGTH_SHORT
                                        )
                                        return
                                    }
                                }
                                media_model!!.pausePlay()
                                // The same name is built twice: filename is the name used for the
                                // database and the bean, and newName is passed to the file
                                // renames.
                                val filename = MediaUtil.resetVideoFileName(name,bean,false)
                                var newName = MediaUtil.resetVideoFileName(name,bean,true)
                                LogUtil.e("filename=$filename,newName=$newName")
                                // The call that renames the video file sits inside this log
                                // statement, so removing the log line would also remove the
                                // rename.
                                Log.d(TAG, "onClick: ${Utils.FixFileName(bean.videoPath, newName)}")
                                Utils.FixFileName(bean.videoPath + ".srt", newName + ".mp4")
                                MediaDBUtils.changeVideoName(bean, filename)

                                // The bean is updated after the database, and its path is rebuilt
                                // from the record directory, so later share, delete and subtitle
                                // lookups use the new file.
                                bean.videoName = filename
                                bean.videoPath = mVideoSetting.getVideoRecordDir() + filename
                                Log.d(TAG, "onClick: " + bean.videoPath)
                                refreshUI()
                                dialog.dismiss()
                                play_model.ll_operate.postValue(false)
                            }
                        }
                    )
                }

                R.id.iv_share -> {
                    media_model!!.pausePlay()
                    ShareUtils.shareVideo(this@PlayVideoActivity, bean.videoPath)
                    play_model.ll_operate.postValue(false)
                }

                // After confirmation, stops playback, removes the subtitle file if one exists,
                // deletes the record by path, posts MSG_DELETE for other screens and closes the
                // activity.
                R.id.iv_delete -> {
                    val dialog1 =
                        AlertDialog.Builder(this@PlayVideoActivity).create()
                    DialogUtils.showDialog_ok_no_Config2(
                        dialog1,
                        getString(R.string.delete_file_q),
                        View.OnClickListener {
                            dialog1.dismiss()
                            media_model!!.stopPlay()
                            if (FileUtil.isFileExists(File(bean.videoPath + ".srt"))) {
                                FileUtil.deleteSingleFile(File(bean.videoPath + ".srt").getPath())
                            }
                            MediaDBUtils.deleteVideoByPath(bean.videoPath)
                            EventBus.getDefault().post("MSG_DELETE")
                            ContinueToast.getInstance().show(
                                this@PlayVideoActivity,
                                getString(R.string.media_delete_file_success),
                                Toast.LENGTH_SHORT
                            )
                            finish()
                        }
                    )
                }

                // Audio focus must be granted first. Then 200 pauses, 201 resumes, and any other
                // state starts playback from the beginning and shows the pause icon.
                R.id.iv_video_play -> {
                    synchronized(lock)
                    {
                        val audioFocusManager = media_model!!.model!!.audioFocusManager
                        if (audioFocusManager != null) {
                            val requestFocus = audioFocusManager.requestFocus()
                            if (!requestFocus) {
                                return
                            }
                            // 200: playing, 201: paused
                            if (media_model!!.playState == 200) {
                                pausePlay()
                            } else if (media_model!!.playState == 201) {
                                resumePlay()
                            } else {
                                startPlayUrl()
                                play_model.iv_video_play.postValue(R.drawable.play_pause)
                            }
                        }
                    }
                }

                R.id.iv_download -> {
                    saveVideo2Album()
                }
                // Toggles the subtitle flag, the button image and the subtitle view visibility
                // together.
                R.id.iv_asr -> {
                    if (voiceToText == 0) {
                        voiceToText = 1
                        play_model.iv_asr.value = R.drawable.bt_asr_on
                        play_model.tv_srt.value = true
                    } else {
                        voiceToText = 0
                        play_model.iv_asr.value = R.drawable.bt_asr_off
                        play_model.tv_srt.value = false
                    }

                }
            }
        }
    }

    /**
     * 下载视频处理
     */
    private fun saveVideo2Album() {
        // Asks for confirmation, then copies the file into the media store on an IO coroutine. The
        // outcome toasts come from the MSG_VIDEO_SAVE_SUCCESS and MSG_SAVE_FAILED events in
        // onEvent.
        val dialog =
            AlertDialog.Builder(this@PlayVideoActivity).create()
        DialogUtils.showDialog_ok_no_Config2(
            dialog,
            getString(R.string.download_video_tips),
            View.OnClickListener {
                dialog.dismiss()
                launch(Dispatchers.IO) {
                    TransferUtils.insertVideo(bean.videoPath, this@PlayVideoActivity)
                }
            })
    }
    /**
     * Throttled like the back icon, and it releases the player the same way before the default
     * back handling finishes the activity.
     */
    override fun onBackPressed() {
        if (!FastClickUtils.isNotFastClickNoAddLong()) {
            return
        }
        media_model!!.stopPlay()
        media_model!!.openPlayer?.deleteSource()
        media_model!!.release_play()
        super.onBackPressed();
    }

    /**
     * Shows the new name and posts MSG_RENAME_FILE so that other screens can reload.
     */
    private fun refreshUI() {
        play_model.tv_video_name.postValue(bean.videoName)
        EventBus.getDefault().post("MSG_RENAME_FILE")
    }

    private fun pausePlay() {
        media_model!!.pausePlay()
    }

    /**
     * Resuming also schedules the controller to hide after five seconds.
     */
    private fun resumePlay() {
        media_model!!.resumePlay()
        hideController()
    }

    fun startPlayUrl() {
        startPlayVideo()
        hideController()
    }

    /**
     * Routes every button to onClick and handles the seek bar in place.
     */
    private fun init() {
        binding.ivVideoBack.setOnClickListener(this)
        binding.ivVideoMenu.setOnClickListener(this)
        binding.ivCancle.setOnClickListener(this)
        binding.ivRename.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivVideoPlay.setOnClickListener(this)
        binding.ivFastBack.setOnClickListener(this)
        binding.ivFastForward.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)
        binding.ivAsr.setOnClickListener(this)
        binding.sbVideoPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // While playing, update() drives the time text. In any other state, dragging
                // updates the text directly from the bar value.
                if (media_model!!.playState != 200) {
                    play_model.tv_video_play_position.postValue(
                        TimeformatUtils.formatTime_ms(
                            progress.toLong()
                        )
                    )
                }
            }

            // Puts the model in stillPlay mode, blocks button clicks and records the state at
            // touch time. A playing video is paused for the drag, and paused or 202 states set
            // notShowPlay.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                media_model!!.model!!.stillPlay(true)
                seek_bar_condition = true
                touchPlayStates = media_model!!.playState
                if (touchPlayStates == 202) {
                    notShowPlay = true
                } else if (touchPlayStates == 201) {
                    notShowPlay = true
                }
                if (touchPlayStates == 200) {
                    media_model!!.openPlayer?.pausePlay(true)
                }
            }

            // Seeks under the lock, passing true as the second argument when the current time is
            // 0, and moves playProgress to the target so that update() accepts the new positions.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                launch {
                    synchronized(lock) {
                        media_model!!.seeksPosition(progress.toLong(), media_model!!.playCurrentTime == 0L)
                        playProgress = progress.toLong()
                    }
                    // Waits 20 ms after the seek before leaving stillPlay mode and letting clicks
                    // through again.
                    delay(20)
                    media_model!!.model!!.stillPlay(false)
                    seek_bar_condition = false
                }
            }
        })
    }

    /**
     * Any tap on the activity toggles the controller, restarts the five-second hide timer and
     * closes the operate menu if it is open. rl_controller and ll_operate must already hold values
     * because of the !! reads.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {

            // 获取当前显示状态，如果为false（隐藏）变为true（显示），如果为true（显示）变为false（隐藏）
            play_model.rl_controller.value = !play_model.rl_controller.value!!

            hideController()
            if (play_model.ll_operate.value!!) {
                play_model.ll_operate.value = false
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * The hide job waits 5000 ms and hides the controller only if the model is still in state 200
     * (playing). With isRest false, an earlier job is not cancelled and keeps running.
     */
    private fun hideController(isRest: Boolean = true) {
        oldJob?.let {
            if (isRest) {
                it.cancel()
            }
        }
        oldJob = launch() {
            delay(5000)
            if (media_model!!.model!!.playState == 200) {
                play_model.rl_controller.value = false
            }
        }


    }

    /**
     * Delivered on the main thread. DeviceMsg instances and plain String messages are handled, and
     * other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is DeviceMsg) {
            val deviceMsg: DeviceMsg = event
            when (deviceMsg.name) {
                "audio_device_modification" -> {
                    if (mediaConfig != null) {
                        val currentMIC = mediaConfig!!.currentMIC
                        Log.d(TAG, "DeviceMsg.AUDIO_DEVICE_MODIFICATION: currentMIC=$currentMIC")
                        // 3: Bluetooth, 1: headset, 2: USB, 0: phone speaker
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

                "com.valvolia.boya.record.audio.CALL_STATE_RINGING",
                "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                    // An incoming or active phone call pauses playback.
                    strict_pause()
                }

                else -> {}
            }
            return
        }
        if (event is String) {
            val msgStr: String = event
            if (msgStr == "MSG_MEDIA_PLAYER_PAUSE") {
                Log.e(TAG, "onEvent: MSG_MEDIA_PLAYER_PAUSE", )
                strict_pause()
                return
            }
            // Resume requests are received but deliberately do nothing.
            if (msgStr == "MSG_MEDIA_PLAYER_RESUME") {
                return
            }
            // Releases the player the same way the back button does, then resets the time text and
            // bar to zero after 100 ms.
            if (msgStr == "MSG_MEDIA_PLAYER_STOP") {
                media_model!!.stopPlay()
                media_model!!.openPlayer?.deleteSource()
                media_model!!.release_play()
                launch {
                    delay(100)
                    play_model.tv_video_play_position.postValue(
                        TimeformatUtils.formatTime_ms(
                            0
                        )
                    )
                    play_model.sb_video_play_progress.postValue(0)
                }
            }
            if (msgStr == "MSG_VIDEO_SAVE_SUCCESS") {
                launch(Dispatchers.Main) {
                    ContinueToast.getInstance()
                        .show(
                            this@PlayVideoActivity,
                            getString(com.valvolia.common.R.string.save_video_success),
                            Toast.LENGTH_SHORT
                        )
                }
            }
            if (msgStr == "MSG_SAVE_FAILED") {
                launch(Dispatchers.Main) {
                    ContinueToast.getInstance()
                        .show(
                            this@PlayVideoActivity,
                            getString(com.valvolia.common.R.string.save_failed),
                            Toast.LENGTH_SHORT
                        )
                }
            }

        }
    }
    /**
     * Pauses only when focus is granted and the model reports state 200 (playing). Any other state
     * is left alone.
     */
    private fun strict_pause() {
        val audioFocusManager = media_model!!.model!!.audioFocusManager
        if (audioFocusManager != null) {
            val requestFocus = audioFocusManager.requestFocus()
            if (requestFocus && media_model!!.playState == 200) {
                media_model!!.pausePlay()
            }
        }
    }

    /**
     * Posts MSG_VIDEO_PLAYER_STOP, then undoes the create registrations and cancels all coroutines
     * launched in MainScope, so no callback runs into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post("MSG_VIDEO_PLAYER_STOP")
        EventBus.getDefault().unregister(this)
        cancel()
        media_model!!.unregisterPlayInfo(playInfo)
        var name = this::class.java.name
        media_model!!.unbindService(name)
    }


    override fun startObserve() {

    }

    companion object {
        const val TAG: String = "PlayVideoActivity"
    }


}
