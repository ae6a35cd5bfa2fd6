/*
 * Runs the playback screen for one recorded audio file, which it reads from
 * media_model.model.getCurrentAudioBean(). When the fragment is shown, it binds the player service
 * through serviceOn and registers playInfo; connect then calls start(), which loads the file's
 * details into play_model and starts playback. After that, playInfo callbacks push position and
 * button state back into play_model. Buttons, the seek bar and the time ruler all act on
 * media_model and share seek_bar_condition, time_ruler_condition, notShowPlay and
 * seekPlayerPosition with those callbacks. Hiding the fragment stops and releases the player,
 * resets the views and unbinds, and EventBus messages can pause or stop playback from outside.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.AudioRecordActivity
import com.valvolia.boya.main.activities.FileManage
import com.valvolia.boya.main.databinding.FragmentAudioPlayBinding
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.model.PlayInfo
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.boya.ui.base.BaseVMFragment
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.Env
import com.valvolia.common.db.AppConfig
import com.valvolia.common.listener.OnTimeRulerSeekListener
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.ShareUtils
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.inRangeOfView
import com.valvolia.common.utils.isSameFileName
import com.valvolia.opensdk.utils.FileUtil
import com.valvolia.opensdk.utils.TimeformatUtils
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Serves as the click listener for every button wired in init and as a coroutine scope through
 * MainScope, so each plain launch here runs on the main thread until onDestroy cancels the scope.
 */
class AudioPlayFragment : BaseVMFragment<FragmentAudioPlayBinding>(R.layout.fragment_audio_play),
    View.OnClickListener, CoroutineScope by MainScope() {

    companion object {
        const val TAG = "AudioPlayFragment"
    }

    /**
     * Compared with fromWhere in back(); both start at 0, so back() returns to the list in
     * FileManage unless changefromWhere sets another value.
     */
    private var LIST_FRAGMENT: Int = 0
    private var fromWhere = 0
    /**
     * One-shot flag, set when fast back, fast forward or a drag starts while playState is 202 or
     * 201; the next updateViewPlaying leaves the start and pause buttons as they are and clears
     * it.
     */
    internal var notShowPlay: Boolean = false
    /**
     * Position the UI last settled on, in the player's time units; playInfo.update accepts only
     * reports within 300 of it, and seeks, fast moves, stop and connect reset it.
     */
    var seekPlayerPosition = 0L
    /**
     * True while the seek bar is dragged; start, fast back and fast forward clicks are ignored
     * meanwhile.
     */
    internal var seek_bar_condition: Boolean = false
    /**
     * True while the time ruler is dragged, with the same blocking effect as seek_bar_condition.
     */
    internal var time_ruler_condition: Boolean = false
    /**
     * Subtitle toggle: 1 shows subtitles, 0 hides them; start() sets it to 1 on every load.
     */
    private var voiceToText: Int = 0
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    private var mAudioSetting: AudioSetting = AudioSetting.getInstance()
    internal val media_model by lazy { getViewModel<MediaViewModel>() }
    internal val play_model by lazy { getViewModel<AudioPlayFragmentViewModel>() }

    /**
     * Guards the seek and fast-move blocks so a position change and the seekPlayerPosition update
     * after it happen as one step; setLock can swap it out.
     */
    private var lock = Any()

    /**
     * playState captured when a seek bar or ruler drag begins.
     */
    var touchPlayStates: Int? = 0

    /**
     * Delivered on the main thread between onCreate and onDestroy. Ringing and off-hook call
     * states and the pause string go through strict_pause, while idle, resume and any other
     * message do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is DeviceMsg) {
            when (event.name) {
                "com.valvolia.boya.record.audio.CALL_STATE_IDLE" -> {

                }
                "com.valvolia.boya.record.audio.CALL_STATE_RINGING" -> {
                    strict_pause()
                }
                "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                    strict_pause()
                }
                else -> {

                }
            }
        } else if (event is String) {
            if (event == "MSG_MEDIA_PLAYER_PAUSE") {
                strict_pause()
            } else if (event == "MSG_MEDIA_PLAYER_STOP") {
                // Stops and releases the player and clears the current bean; after 100 ms it
                // resets the seek bar, the position text and the time ruler.
                media_model.stopPlay()
                media_model.openPlayer?.deleteSource()
                media_model.release_play()
                media_model.model.saveCurrentAudioBean(null)
                launch {
                    delay(100)
                    play_model.seek_max.postValue(0)
                    play_model.seek_progress.postValue(0)
                    play_model.tv_play_position.postValue(TimeformatUtils.formatTime_ms(0L))
                    play_model.reset_time_rule.postValue(true)
                }
            } else if (event == "MSG_MEDIA_PLAYER_RESUME") {
            }
        }
    }

    private fun strict_pause() {
        // Pauses only when audio focus is granted, the fragment is visible and playState is 200; a
        // null focus manager counts as no focus, so nothing happens.
        val f = media_model.model.audioFocusManager?.requestFocus()
        if (f != null && f) {
            if (!isHidden) {
                if (media_model.playState == 200) {
                    media_model.pausePlay()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events also arrive while the fragment
        // is hidden.
        EventBus.getDefault().register(this)
    }


    override fun initView() {
        // Hands play_model to the layout binding so its LiveData fields drive the views.
        binding.audioPlayModel = play_model
    }

    private fun updateVoiceToText() {
        // Forces subtitles on for each load; only the icon changes here, and tv_srt_show follows
        // later from voiceToText in updateViewPlaying.
        voiceToText = 1
        play_model.iv_asr.value = R.drawable.bt_asr_on
    }

    override fun startObserve() {
    }

    override fun initData() {
        init()
    }

    override fun onClick(v: View?) {
        // Drops clicks that FastClickUtils reports as too quick after the last one.
        if (!FastClickUtils.isNotFastClickNoAdd()) {
            return
        }

        when (v?.id) {
            R.id.rl_back -> {
                // Stops and releases the player before switching screens, so the file stops before
                // the screen changes.
                media_model.stopPlay()
                media_model.openPlayer?.deleteSource()
                media_model.openPlayer?.release_play()
                back()
            }
            R.id.rl_menu -> {
                play_model.ll_operate.value = true
            }
            R.id.iv_rename -> {
                val bean = media_model.model.getCurrentAudioBean()
                val builder = AlertDialog.Builder(activity)
                // The stored audio list is read before the dialog opens, so the duplicate check
                // compares against the list as it stood at that moment.
                val audioList = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)
                val alertDialog = builder.create()
                // The edit box is prefilled with the file name cut at its last dot, e.g.
                // "talk.wav" shows "talk".
                DialogUtils.showDialogEdit2(
                    activity,
                    alertDialog,
                    resources.getString(R.string.rename),
                    bean.fileName.substring(0, bean.fileName.lastIndexOf(".")),
                    getString(R.string.rename_for_title, bean.fileName),
                    object : DialogUtils.ClickListener {
                        override fun onClick(dialog: AlertDialog, nfname: String, ncontext: String) {
                            // Appends the display file type and rejects the name if any stored
                            // audio matches it per isSameFileName; the toast shows and the dialog
                            // stays open for another try.
                            val newName_show = nfname + MediaUtil.getFileTypeShow(bean.fileType)
                            for (aBean in audioList) {
                                val fileName = aBean.fileName
                                if (isSameFileName(newName_show, fileName)) {
                                    ContinueToast.instance.show(context!!, getString(R.string.using_same_name), 0)
                                    return
                                }
                            }

                            // Two forms of the name: the false variant goes to the database and
                            // the bean, and the true variant names the file on disk.
                            val newName = MediaUtil.resetFileName(nfname, bean, false)
                            var fix_newName = MediaUtil.resetFileName(nfname, bean, true)
                            Utils.FixFileName(bean.filePath, fix_newName)
                            Utils.FixFileName(bean.filePath + ".srt", "$fix_newName.wav")

                            // The database call still receives the bean with its old name and
                            // path, because the bean is updated only afterwards, with filePath
                            // rebuilt from fileParent.
                            MediaDBUtils.changeAudioName(bean, newName)
                            bean.fileName = newName
                            bean.filePath = bean.fileParent + newName
                            refreshUI()
                            dialog.dismiss()
                            play_model.ll_operate.postValue(false)
                        }
                    })
            }
            R.id.iv_share -> {
                // Pauses playback before handing the current file path to ShareUtils, then closes
                // the menu.
                media_model.pausePlay()
                val currentAudioBean = media_model.model.getCurrentAudioBean()
                ShareUtils.shareAudio(context!!, currentAudioBean.filePath)
                play_model.ll_operate.postValue(false)
            }
            R.id.iv_delete -> {
                val bean = media_model.model.getCurrentAudioBean()
                var m_alertdialog: AlertDialog? = null
                if (m_alertdialog != null && m_alertdialog!!.isShowing) {
                    return
                }
                m_alertdialog = AlertDialog.Builder(context).create()
                // Nothing is removed until the confirm listener runs.
                DialogUtils.showDialog_ok_no_Config2(
                    m_alertdialog,
                    getString(R.string.delete_file_q2),
                    View.OnClickListener {
                        if (m_alertdialog != null) {
                            m_alertdialog!!.dismiss()
                        }

                        // The player lets go of the file first; then the mark, position and
                        // subtitle files and the database row are removed, and the screen is left.
                        media_model.stopPlay()
                        media_model.openPlayer?.deleteSource()
                        media_model.openPlayer?.release_play()

                        FileUtil.deleteSingleFile(bean.marks)/*删除mark文件*/
                        FileUtil.deleteSingleFile(bean.audioPositions)/*删除audioPositions文件*/
                        if (FileUtil.isFileExists(File("${bean.filePath}.srt"))) FileUtil.deleteSingleFile(File("${bean.filePath}.srt").path)

                        MediaDBUtils.deleteAudioByPath(bean.filePath)
                        ContinueToast.instance.show(requireActivity(), getString(R.string.media_delete_file_success), 0)
                        back()
                    }
                )
            }
            R.id.iv_cancle -> {
                play_model.ll_operate.value = false
            }
            R.id.iv_mark -> {
                play_model.draw_mark.postValue(true)
            }
            R.id.iv_start_play -> {
                // Ignored during a drag. When focus is granted, state 201 resumes in place; any
                // other state goes through startPlay.
                if (seek_bar_condition || time_ruler_condition) {
                    return
                }
                val f = media_model.model.audioFocusManager?.requestFocus()
                if (f != null && f == true) {
                    if (media_model.playState == 201) {
                        media_model.resumePlay()
                    } else {
                        startPlay()
                    }
                }
            }
            R.id.iv_pause_play -> {
                media_model.pausePlay()
            }
            R.id.iv_fast_back -> {
                if (seek_bar_condition || time_ruler_condition) {
                    return
                }
                // Under the lock, rewinds 5000; in state 202 or 201 it sets notShowPlay so a
                // following playing callback leaves the buttons alone. A false return shows a
                // toast, and seekPlayerPosition then takes the player's time so playInfo accepts
                // the next reports.
                synchronized(lock) {
                    val f = media_model.model.audioFocusManager?.requestFocus()
                    if (f != null && f == true) {
                        if (media_model.playState == 202 || media_model.playState == 201) {
                            notShowPlay = true
                        }
                        if (!media_model.model.rewindPlay(5000)) {
                            ContinueToast.instance.show(context!!, getString(R.string.media_back_play_forbidden), 0)
                        }
                        seekPlayerPosition = media_model.playCurrentTime

                    }
                }
            }
            R.id.iv_fast_forward -> {
                if (seek_bar_condition || time_ruler_condition) {
                    return
                }
                // Same steps as fast back, moving 5000 forward, with its own toast when fastPlay
                // returns false.
                synchronized(lock) {
                    val f = media_model.model.audioFocusManager?.requestFocus()
                    if (f != null && f == true) {
                        if (media_model.playState == 202 || media_model.playState == 201) {
                            notShowPlay = true
                        }
                        if (!media_model.model.fastPlay(5000)) {
                            ContinueToast.instance.show(context!!, getString(R.string.media_fast_play_forbidden), 0)
                        }
                        seekPlayerPosition = media_model.playCurrentTime
                    }
                }
            }
            R.id.iv_asr -> {
                // Flips voiceToText and shows or hides the subtitle view at once, without waiting
                // for a playback callback.
                if (voiceToText == 0) {
                    voiceToText = 1
                    play_model.iv_asr.value = R.drawable.bt_asr_on
                    play_model.tv_srt_show.value = true
                } else {
                    voiceToText = 0
                    play_model.iv_asr.value = R.drawable.bt_asr_off
                    play_model.tv_srt_show.value = false
                }
            }

        }
    }

    /**
     * If the ruler has no data yet, does a full start() that reloads names, marks and subtitles;
     * otherwise only restarts playback.
     */
    fun startPlay() {
        if (!binding.trvTime2Ruler.hadData()) {
            Log.e(TAG, "startPlay: start")
            start()
        } else {
            media_model.startPlayAudio()
        }
    }

    fun hideOperate() {
        // Clears the menu flag only when it is currently set.
        if (play_model.ll_operate.value!!) {
            play_model.ll_operate.value = false
        }
    }

    //重命名后刷新界面
    private fun refreshUI() {
        // Waits 100 ms before reading the bean's new name into the title.
        launch {
            delay(100)
            play_model.tv_audio_name.value = media_model.model.getCurrentAudioBean().fileName
        }
    }

    /**
     * Closes the menu and resets the subtitles, then picks the target by fromWhere: LIST_FRAGMENT
     * (0) casts the host to FileManage and any other value casts it to AudioRecordActivity, and
     * the cast throws if the host is another type.
     */
    private fun back() {
        play_model.ll_operate.postValue(false)
        binding.tvSrt.reset()
        if (fromWhere == LIST_FRAGMENT) {
            (activity as FileManage).gotoList()
        } else {
            (activity as AudioRecordActivity).gotoAudioRecorder()
        }
        MediaHelper.selectAudioSource()
    }

    private val rlAudioPlayOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // While the menu is open, a touch outside llOperate hides it and is consumed;
            // otherwise false lets the touch pass on.
            if (!inRangeOfView(binding.llOperate, event!!) && play_model.ll_operate.value == true) {
                hideOperate()
                return true
            }
            return false
        }
    }

    private val mOnTimeRulerSeekListener = object : OnTimeRulerSeekListener {
        override fun onTouch(event: MotionEvent) {
            // On press, disables the seek bar, sets time_ruler_condition, calls stillPlay(true),
            // records the state, pauses with pausePlay(true) in state 200 and closes the menu.
            if (event.action == MotionEvent.ACTION_DOWN) {
                time_ruler_condition = true
                binding.sbPlayPosition.setEnabled(false)
                media_model.model.stillPlay(true)
                touchPlayStates = media_model.playState
                if (touchPlayStates == 202) {
                    notShowPlay = true
                } else if (touchPlayStates == 201) {
                    notShowPlay = true
                }
                if (touchPlayStates == 200) {
                    media_model.openPlayer?.pausePlay(true)
                }
                hideOperate()
            }
        }

        // Seeks under the lock and sets seekPlayerPosition to the target, so after a drag to 42000
        // a report of 42100 passes the playInfo window; after 20 ms it calls stillPlay(false) and
        // re-enables the seek bar.
        override fun onSeekPositionPlay(time: Long) {
            launch {
                synchronized(lock) {
                    media_model.seeksPosition(time, media_model.playCurrentTime == 0L)
                    seekPlayerPosition = time
                }
                delay(20)
                media_model.model.stillPlay(false)
                time_ruler_condition = false
                binding.sbPlayPosition.setEnabled(true)
            }
        }

        override fun onSeekPositionTime(time: Long, position: Double) {
            launch {
                // Only previews the time under the ruler during the drag; the player does not move
                // until onSeekPositionPlay.
                play_model.updateBigTimeBG(time)
            }
        }
    }

    private fun init() {
        //设置点击事件
        binding.rlMenu.setOnClickListener(this)
        binding.rlBack.setOnClickListener(this)
        binding.ivStartPlay.setOnClickListener(this)
        binding.ivPausePlay.setOnClickListener(this)
        binding.ivFastBack.setOnClickListener(this)
        binding.ivFastForward.setOnClickListener(this)
        binding.ivRename.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivCancle.setOnClickListener(this)
        binding.ivMark.setOnClickListener(this)
        binding.ivAsr.setOnClickListener(this)
        binding.rlAudioPlay.setOnTouchListener(rlAudioPlayOnTouchListener)
        binding.trvTime2Ruler.setOnTimeRulerSeekListener(mOnTimeRulerSeekListener)
        binding.sbPlayPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user drags and for programmatic changes alike, and mirrors progress
                // into current and the big time display together with the player's duration.
                play_model.current.value = progress.toLong()
                play_model.duration.value = media_model.playDurationTime
                play_model.updateBigTime(progress.toLong())

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Mirrors the ruler press, blocking ruler touch and the play buttons until
                // onStopTrackingTouch finishes.
                seek_bar_condition = true
                binding.trvTime2Ruler.setForbidTouch(true)
                media_model.model.stillPlay(true)
                touchPlayStates = media_model.playState
                if (touchPlayStates == 202) {
                    notShowPlay = true
                } else if (touchPlayStates == 201) {
                    notShowPlay = true
                }
                if (media_model.playState == 200) {
                    media_model.openPlayer?.pausePlay(true)
                }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reads the final progress before launching, falling back to 0 for a null seekBar;
                // the seek, the 20 ms wait and the release then follow the ruler's order.
                var progress = seekBar?.progress ?: 0
                launch {
                    synchronized(lock) {
                        media_model.seeksPosition(progress.toLong(), media_model.playCurrentTime == 0L)
                        seekPlayerPosition = progress.toLong()
                    }
                    delay(20)
                    media_model.model.stillPlay(false)
                    seek_bar_condition = false
                    binding.trvTime2Ruler.setForbidTouch(false)
                }

            }

        })
    }

    fun changefromWhere(where: Int) {
        // Sets where back() returns to.
        fromWhere = where
    }

    fun getLock(): Any {
        // Returns the object used to guard seeks and fast moves.
        return lock;
    }

    fun setLock(lock: Any) {
        // Replaces the guard object for later seeks and fast moves.
        this.lock = lock
    }

    var playInfo: PlayInfo = object : PlayInfo {
        override fun update(playerPosition: Long, playerDuration: Long) {
            // Takes a report only if it lies strictly within 300 of seekPlayerPosition: with
            // 10000, a report of 10250 is taken and 10400 is dropped. A taken report within 150 of
            // the end snaps to the duration, so 59880 of 60000 becomes 60000, and the time display
            // and subtitles then move to it.
            if (playerPosition < seekPlayerPosition + 300 && playerPosition > seekPlayerPosition - 300) {
                launch(Dispatchers.Main) {
                    if (abs(playerPosition - playerDuration) <= 150) {
                        seekPlayerPosition = playerDuration
                    } else {
                        seekPlayerPosition = playerPosition
                    }
                    play_model.updateTimeBG(seekPlayerPosition, playerDuration)
                    binding.tvSrt.setCurrentPosition(seekPlayerPosition)
                }
            }
        }

        override fun start() {
            Log.d(TAG, "start: ")
            // Playback callbacks switch to the main thread before touching views.
            launch(Dispatchers.Main) {
                updateViewPlaying()
            }
        }

        override fun pause() {
            Log.d(TAG, "pause: ")
            launch(Dispatchers.Main) {
                updateViewPause()
            }
        }

        override fun stop() {
            // Resets the position before the view update, so the playInfo window starts again at
            // 0.
            seekPlayerPosition = 0
            Log.d(TAG, "stop: ")
            launch(Dispatchers.Main) {
                updateViewWhenStop()
            }
        }

        override fun playVideoFirstFrame() {
        }

    }

    var serviceOn: ServiceOn = object : ServiceOn {
        // Runs when the bindService call in onHiddenChanged connects; after 10 ms, and only with
        // audio focus, it resets the position to 0 and loads the file through start().
        override fun connect() {
            launch {
                delay(10)
                val f = media_model.model.audioFocusManager?.requestFocus()
                if (f != null && f == true) {
                    Log.e(TAG, "connect: start")
                    seekPlayerPosition = 0
                    start()
                }
            }
        }
    }

    fun updateViewPause() {
        // Shows start, hides pause and clears the playing flag.
        play_model.iv_start_play.postValue(true)
        play_model.iv_pause_play.postValue(false)
        play_model.pcm_play_condition.postValue(false)
    }

    fun updateViewPlaying() {

        // The playing flag is set before the notShowPlay check, so it updates even when the
        // buttons are left unchanged.
        play_model.pcm_play_condition.postValue(true)
        if (notShowPlay) {
            notShowPlay = false
            return
        }
        play_model.iv_start_play.postValue(false)
        play_model.iv_pause_play.postValue(true)
        play_model.tv_srt_show.postValue(voiceToText == 1)

    }

    fun updateViewWhenStop() {
        // Resets the buttons and hides the subtitles, then after 100 ms reads the duration so the
        // time display shows 0 of the full length.
        play_model.iv_start_play.postValue(true)
        play_model.iv_pause_play.postValue(false)
        play_model.pcm_play_condition.postValue(false)
        play_model.tv_srt_show.postValue(false)
        launch {
            delay(100)
            var duration = media_model.playDurationTime
            play_model.updateTimeBG(0L, duration)

        }
    }

    override fun onDestroy() {
        // Unregisters from EventBus and cancels every coroutine still pending in this scope.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops and releases playback, clears the current bean, zeroes the seek bar, times
        // and ruler, closes the menu, and detaches playInfo and the service.
        if (hidden) {
            media_model.stopPlay()
            media_model.openPlayer?.deleteSource()
            media_model.release_play()
            media_model.model.saveCurrentAudioBean(null)
            play_model.seek_max.postValue(0)
            play_model.seek_progress.postValue(0)
            play_model.tv_item_filetime.postValue(TimeformatUtils.formatTime_ms(0L))
            play_model.tv_play_position.postValue(TimeformatUtils.formatTime_ms(0L))
            play_model.reset_time_rule.postValue(true)
            play_model.ll_operate.postValue(false)
            updateViewWhenStop()
            media_model.unregisterPlayInfo(playInfo)

            media_model.unbindService(this::class.java.name)

        } else {

            // Registers under the same class name and playInfo object that the hidden branch uses
            // to unbind and unregister.
            media_model.bindService(this::class.java.name, serviceOn)
            media_model.registerPlayInfo(playInfo)
        }


    }


    internal fun start() {
        // Loads the current bean into play_model: its name, positions and marks paths, and
        // subtitles when a ".srt" file sits beside it, which also sets whether the subtitle button
        // shows. The player's old source is deleted before startPlayAudio.
        updateVoiceToText()
        var currentAudioBean: AudioBean = media_model.model.getCurrentAudioBean()
        play_model.tv_audio_name.postValue(currentAudioBean.fileName)
        play_model.pos_path.postValue(currentAudioBean.audioPositions)
        play_model.mark_path.postValue(currentAudioBean.marks)
        val path = "" + currentAudioBean.filePath
        if (File("$path.srt").exists()) {
            binding.tvSrt.setSubtitlePath("$path.srt")
            play_model.iv_asr_show.value = true
        } else {
            play_model.iv_asr_show.value = false
        }
        media_model.openPlayer?.deleteSource()
        media_model.startPlayAudio()
    }

}
