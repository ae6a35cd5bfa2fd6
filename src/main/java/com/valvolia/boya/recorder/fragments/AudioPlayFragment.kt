/*
 * Drives the playback screen for one saved recording: it shows the file name, a time ruler loaded
 * with the recording's position and mark data, a seek bar and a large clock, and forwards user
 * actions to playback calls on the hosting MainActivity. Clicks go through a 200 ms debounce in
 * onClick. Seek bar and ruler drags take a snapshot of the player state when the touch starts,
 * pause while dragging, then seek under the activity's lock and either pause or resume based on
 * that snapshot. The current recording is read from PlayerSetting by the share, rename, delete and
 * start paths, and is cleared by the stop and hide paths. Delayed UI work runs in MainScope
 * coroutines, which onDestroy cancels together with the EventBus registration made in onCreate.
 */
package com.valvolia.boya.recorder.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.boya.recorder.fragments.contract.AudioPlayContact
import com.valvolia.boya.recorder.fragments.presenter.AudioPlayPresenter
import com.valvolia.boya.recorder.views.TimeRuler2View
import com.valvolia.libraryjiayzsdk.beans.AudioBean
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.listener.OnTimeRulerSeekListener
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.utils.FileUtil
import com.calsabex.opensdk.utils.TimeformatUtils

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioPlayFragment : BaseFragment(), View.OnClickListener, AudioPlayContact.View,
    CoroutineScope by MainScope() {
    private lateinit var handler: Handler
    /**
     * Compared with LIST_FRAGMENT in back(). Both default to 0, so back() returns to the list
     * unless changefromWhere sets some other value.
     */
    private var fromWhere = 0
    private var LIST_FRAGMENT = 0

    private var mPlayerSetting: PlayerSetting? = PlayerSetting.getInstance()
    private var mainActivity: MainActivity? = null
    private val presenter = AudioPlayPresenter(this)

    /**
     * Time of the last click that onClick accepted. It is used for debouncing and only changes
     * when a click gets through.
     */
    var lastTime: Long = 0

    /**
     * Single handler for every clickable view that initView registers, chosen by view id. A click
     * that comes less than 200 ms after the last accepted one is dropped. For example, clicks at
     * 1000 and 1150 ms run only the first, and a third click at 1210 ms runs because it is
     * compared with 1000.
     */
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime < 200) {
            return
        }
        lastTime = currentTimeMillis

        when (v?.id) {
            R.id.rl_back -> {
                back()
            }
            R.id.iv_cancle -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility = View.GONE
            }
            R.id.iv_menu, R.id.rl_menu -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility =
                    View.VISIBLE
            }
            R.id.iv_start_play -> {
                // Playback starts only if the activity's focus manager grants audio focus. If
                // focus is refused, the click does nothing.
                if (mainActivity?.audioFocusManager?.requestFocus() == true) {
                    // State 201 takes the resume path, which continues the existing playback. Any
                    // other state starts from scratch through startPlay.
                    if (mainActivity?.state == 201) {
                        mainActivity?.resumePlay()
                    } else {
                        startPlay()
                    }
                }
            }
            R.id.iv_pause_play -> {
                mainActivity?.pausePlay()
            }
            R.id.iv_fast_back -> {
                // Holding the activity's lock keeps the jump and the follow-up resume in one
                // block, alongside the seek paths that take the same lock. The !! throws if the
                // fragment has no MainActivity.
                synchronized(mainActivity!!.lock) {
                    if (mainActivity?.audioFocusManager?.requestFocus() == true) {
                        // The resume is considered only when the 5000 ms jump reports success, and
                        // then only for states -1 or 202.
                        if (mainActivity?.fastPlay(5000) == true) {
                            if (mainActivity?.state == -1 || mainActivity?.state == 202) {
                                mainActivity?.resumePlay()
                            }
                        }
                    }
                }
            }
            R.id.iv_fast_forward -> {
                synchronized(mainActivity!!.lock) {
                    if (mainActivity?.audioFocusManager?.requestFocus() == true) {
                        // Same structure as the branch above, but calls rewindPlay with 5000 ms.
                        if (mainActivity?.rewindPlay(5000) == true) {
                            if (mainActivity?.state == -1 || mainActivity?.state == 202) {
                                mainActivity?.resumePlay()
                            }
                        }
                    }
                }
            }
            R.id.iv_share -> {
                // Playback is paused before the chooser opens. The file path comes from the
                // current AudioBean, and the !! throws if PlayerSetting holds no bean or the bean
                // has no path.
                mainActivity?.pausePlay()
                val curentAudioBean = mPlayerSetting?.getCurentAudioBean()
                val intent = Intent(Intent.ACTION_SEND)
                // The wildcard MIME type lets any app that accepts a stream show up in the
                // chooser.
                intent.type = "*/*"
                val file = File(curentAudioBean?.filePath!!)
                val u = Uri.fromFile(file)
                intent.putExtra(Intent.EXTRA_STREAM, u)
                startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
                requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility = View.GONE
            }
            R.id.iv_rename -> {
                var mAudioBean: AudioBean? = null
                if (mPlayerSetting != null) {
                    mAudioBean = mPlayerSetting?.getCurentAudioBean()
                }

                var alertDialog: AlertDialog? = null
                // The dialog reference is a fresh local set to null just above, so this test
                // cannot return here. A new dialog is built on every click.
                if (alertDialog != null && alertDialog!!.isShowing) {
                    return
                }

                alertDialog = AlertDialog.Builder(mainActivity!!).create()
                // Opens an edit dialog whose hint names the current file. The work in onClick
                // below runs only when the user confirms.
                DialogUtils.showDialogEdit2(mainActivity, alertDialog, resources.getString(R.string.rename), "",
                    getString(R.string.rename_for_title, mAudioBean?.fileName),object : DialogUtils.onMyClickListener {
                    override fun onClick(fileName: String?, content: String?) {
                        if (mAudioBean == null) {
                            throw NullPointerException()
                        }
                        // The typed base name plus the displayed file-type suffix is compared,
                        // ignoring case, with the stored fileName. For example, "memo" plus ".mp3"
                        // matches "MEMO.MP3", so no rename is done.
                        if ((fileName + Utils.getFileTypeShow(mAudioBean!!.fileType)).toUpperCase(
                                Locale.ROOT
                            ) == mAudioBean!!.fileName!!.toUpperCase(Locale.ROOT)
                        ) {
                            Toast.makeText(context,getString(R.string.using_same_name),Toast.LENGTH_SHORT).show()
                            if (null !=alertDialog) {
                                alertDialog!!.dismiss()
                            }
                            return
                        }
                        mainActivity?.pausePlay()
                        // Two names come from the same input: the third argument false gives the
                        // name stored in the database, and true gives the name used for the file
                        // on disk.
                        val file_name_db = Utils.resetFileName(fileName, mAudioBean, false)
                        val file_name_filesystem = Utils.resetFileName(fileName, mAudioBean, true)
                        // The file is renamed on disk before the database row changes, and both
                        // happen before the in-memory bean is updated.
                        Utils.FixFileName(mAudioBean?.filePath, file_name_filesystem)
                        RecordDBUtils.changeAudioName(mainActivity, mAudioBean, file_name_db)
                        if (mAudioBean != null) {
                            mAudioBean!!.fileName = file_name_db
                        }
                        if (mAudioBean != null) {
                            // The in-memory path is rebuilt from the parent folder and the
                            // database name, so later reads of this bean use the new path.
                            mAudioBean!!.filePath = mAudioBean!!.fileParant + "/" + file_name_db
                        }

                        // The title refresh runs 100 ms later through refreshUI, which reads the
                        // name again from PlayerSetting.
                        refreshUI();
                        alertDialog?.dismiss()
                        requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility = View.GONE
                    }
                })
            }
            R.id.iv_delete -> {
                var mAudioBean: AudioBean? = null
                if (mPlayerSetting != null) {
                    mAudioBean = mPlayerSetting?.getCurentAudioBean()
                }
                var alertDialog: AlertDialog? = null
                if (alertDialog != null && alertDialog!!.isShowing) {
                    return
                }
                alertDialog = AlertDialog.Builder(mainActivity!!).create()
                // Opens a confirm dialog. Nothing is deleted unless the user confirms.
                DialogUtils.showDialog_ok_no_Config2(alertDialog,getString(R.string.delete_file_q2), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (alertDialog != null) {
                            alertDialog!!.dismiss();
                        }

                        // Playback is stopped and the player source released before any files are
                        // removed. Then the mark file and the positions file are deleted, the
                        // database row is removed by file path, and the screen navigates back.
                        mainActivity?.stopPlay()
                        mainActivity?.openPlayer?.deleteSource()
                        mainActivity?.openPlayer?.release_play()
                        FileUtil.deleteSingleFile(mAudioBean?.getMark_path())
                        FileUtil.deleteSingleFile(mAudioBean?.audioPositions);
                        RecordDBUtils.deleteAudioByName(mainActivity,mAudioBean?.filePath)
                        back()
                    }

                })

            }
            R.id.iv_mark -> {
                requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.drawMark()

            }
        }
    }

    /**
     * If the ruler has no data loaded, playback goes through start(), which also loads the ruler
     * and title. Otherwise only the activity's URL playback restarts.
     */
    fun startPlay() {
        if (!requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler).hadData()) {
            start()
        } else {
            mainActivity?.startPlayUrl()
        }
    }

    /**
     * Updates the title 100 ms later on the main scope, reading the file name again from
     * PlayerSetting at that moment.
     */
    private fun refreshUI() {
        launch {
            delay(100)
            val curentAudioBean = mPlayerSetting?.getCurentAudioBean()
            requireView().findViewById<TextView>(R.id.tv_audio_name)?.text = curentAudioBean?.fileName
        }
    }

    /**
     * Hides the operations panel, then goes to the list or the audio screen based on fromWhere.
     */
    private fun back() {
        requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility = View.GONE
        if (fromWhere == LIST_FRAGMENT) {
            mainActivity?.gotoList()
        } else {
            mainActivity?.gotoAudio()
        }
    }

    /**
     * Time when the current seek bar drag began. onStopTrackingTouch uses it so that at least 300
     * ms pass between drag start and the seek.
     */
    var onStartTrackingTouchTime:Long =0;
    /**
     * Snapshot of the player's play state taken when a seek bar or ruler touch begins. After the
     * seek, a value of 2 leads to pause and anything else to resume. When the activity state is
     * 202, the snapshot is forced to 1.
     */
    var touchPlayStates:Int?=0;
    /**
     * Wires every clickable view to onClick, then attaches the ruler seek listener and the seek
     * bar listener. It also shifts the top bar below the status bar. It reads views through
     * requireView, so it must run after the view exists, as onViewCreated ensures.
     */
    private fun initView(view: View?) {
        requireView().findViewById<RelativeLayout>(R.id.rl_menu)?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_back)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_start_play)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_pause_play)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_fast_back)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_fast_forward)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_rename)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_share)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cancle)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_mark).setOnClickListener(this)
        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.setOnTimeRulerSeekListener(mOnTimeRulerSeekListener)
        requireView().findViewById<SeekBar>(R.id.sb_play_position)?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int,
                                               fromUser: Boolean) {
                    // Every progress change redraws the ruler against the activity's duration and
                    // updates the large clock. This includes changes made by updateBigTime itself.
                    requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.drawSeekbar(progress.toLong(),mainActivity!!.playerDuration)
                    updateBigTime(progress.toLong())

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // 触发拖动事件时会回调这个函数
                    onStartTrackingTouchTime = System.currentTimeMillis()
                    touchPlayStates = mainActivity?.openPlayer?.playStates;
                    // The player is paused for seeking during the drag. onStopTrackingTouch clears
                    // this flag before it seeks.
                    mainActivity?.openPlayer?.seekPlayPause(true)
                    if (mainActivity?.state == 202) {
                        touchPlayStates = 1;
                    }

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // 停止拖动时会回调此方法
                    val progress : Int  = seekBar?.progress ?:0


                    // The seek runs in a coroutine so the minimum drag time can be enforced
                    // without blocking the UI thread. For example, a release 120 ms after touch
                    // start waits another 180 ms.
                    launch {
                        val elapsed = System.currentTimeMillis() - onStartTrackingTouchTime
                        if (elapsed < 300) {
                            delay(300 - elapsed);
                        }

                       requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.drawSeekbar(progress.toLong(),mainActivity!!.playerDuration)
                       updateBigTime(progress.toLong())

                       // The progress in ms is turned into a fraction of the duration. For
                       // example, progress 30000 with a duration of 120000 gives 0.25. A zero
                       // duration would give a non-finite value.
                       val position = progress.toFloat() / (mainActivity?.playerDuration!!*1.0f)
                       synchronized(mainActivity!!.lock){
                            mainActivity?.openPlayer?.seekPlayPause(false)
                            mainActivity?.let {
                                // The flag is true when the seek moves backwards, meaning the
                                // current position is past the target progress.
                                it.back_cur_flag = mainActivity!!.playerPosition > progress
                            }
                            mainActivity?.seekPosition(position)
                            // The play state captured at touch start decides the result: 2 means
                            // pause, and any other value, including null, means resume.
                            if(touchPlayStates == 2) {
                                mainActivity?.pausePlay()
                            }else{
                                mainActivity?.resumePlay()
                            }
                        }
                    }

                }

            })

        //如果没有这个设置状态栏会部分遮罩在标题
        val statusHeight: Int = StatusBarUtils.getStatusBarHeight(context)
        // The margin is applied only when a nonzero status bar height is reported. The cast
        // requires v_bar's parent to be a LinearLayout.
        if (statusHeight != 0) {
            val params: LinearLayout.LayoutParams =
                requireView().findViewById<View>(R.id.v_bar).layoutParams as LinearLayout.LayoutParams
            params.topMargin = statusHeight
            requireView().findViewById<View>(R.id.v_bar).layoutParams = params
        }
    }

    /**
     * Splits a millisecond time into hour, minute, second and tenth digits for the large clock.
     * For example, 3723456 ms gives hour 1, minute 2, second 3, tenth 4, shown as "1:" "02:" "03."
     * "4". Hours wrap at 24. Each part is white once it or a larger unit is nonzero; otherwise it
     * uses the default blue. It also sets the seek bar progress to the same time.
     */
    fun updateBigTime(time: Long) {
        val ms: Long = time % 1000 / 100
        val second = time / 1000 % 60
        val minuate = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60 % 24
        requireView().findViewById<TextView>(R.id.tv_hour)?.text = "" + hour + ":"

        if (minuate > 9) {
            requireView().findViewById<TextView>(R.id.tv_min)?.text = "" + minuate + ":"
        } else {
            requireView().findViewById<TextView>(R.id.tv_min)?.text = "0" + minuate + ":"
        }
        if (second > 9) {
            requireView().findViewById<TextView>(R.id.tv_sec)?.text = "" + second + "."
        } else {
            requireView().findViewById<TextView>(R.id.tv_sec)?.text = "0" + second + "."
        }
        val colordefaul = Color.parseColor("#5A8EF2")
        // At 0 ms, the tenths digit shows 0 in the default colour. It also falls back to that
        // colour for values like 60000 ms, where both seconds and tenths are zero even though
        // minutes are not.
        if (ms > 0 || second > 0) {
            requireView().findViewById<TextView>(R.id.tv_msec)?.text = "" + ms
            requireView().findViewById<TextView>(R.id.tv_msec)?.setTextColor(Color.WHITE)
        }else{
            requireView().findViewById<TextView>(R.id.tv_msec)?.text = "" + 0
            requireView().findViewById<TextView>(R.id.tv_msec)?.setTextColor(colordefaul)
        }

        if (second >0 || minuate >0 || hour > 0  ) {
            requireView().findViewById<TextView>(R.id.tv_sec)?.setTextColor(Color.WHITE)
        }else{
            requireView().findViewById<TextView>(R.id.tv_sec)?.setTextColor(colordefaul)
        }
        if (minuate > 0  || hour > 0  ) {
            requireView().findViewById<TextView>(R.id.tv_min)?.setTextColor(Color.WHITE)
        }else{
            requireView().findViewById<TextView>(R.id.tv_min)?.setTextColor(colordefaul)
        }

        if (hour > 0) {
            requireView().findViewById<TextView>(R.id.tv_hour)?.setTextColor(Color.WHITE)
        }else{
            requireView().findViewById<TextView>(R.id.tv_hour)?.setTextColor(colordefaul)
        }

        requireView().findViewById<TextView>(R.id.tv_play_position)?.text = TimeformatUtils.formatTime_ms(time);
        requireView().findViewById<SeekBar>(R.id.sb_play_position)?.progress = time.toInt()
    }

    /**
     * Listener for drags on the time ruler. It follows the same snapshot-pause-seek-restore flow
     * as the seek bar, with positions given as fractions.
     */
    private val mOnTimeRulerSeekListener : OnTimeRulerSeekListener = object : OnTimeRulerSeekListener {
        override fun onTouch(event: MotionEvent) {
            // The snapshot is taken only on finger down, so later move events do not overwrite it
            // during the drag.
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchPlayStates = mainActivity?.openPlayer?.playStates
                if (mainActivity?.state == 202) {
                    touchPlayStates = 1;
                }
            }
        }

        override fun onSeekPositionPlay(position: Float) {
            synchronized(mainActivity!!.lock) {
                mainActivity?.openPlayer?.seekPlayPause(false)
                // Seeking backwards is detected by comparing positions in ms. For example, with a
                // duration of 120000 and a position of 0.25, the target is 30000, so a current
                // position of 40000 sets the flag to true.
                mainActivity?.let{ it.back_cur_flag = mainActivity!!.playerPosition.toFloat() > (mainActivity!!.playerDuration * position) }
                mainActivity?.seekPosition(position)
                if(touchPlayStates == 2) {
                    mainActivity?.pausePlay()
                }else{
                    mainActivity?.resumePlay()
                }
            }
        }

        // Called with a time while the ruler moves. When the snapshot is 3, playback is paused and
        // the play button is shown. The large clock always follows the time.
        override fun onSeekPositonTime(time: Long, position: Float) {
            launch {
                if (touchPlayStates == 3) {
                    mainActivity?.pausePlay()
                    requireView().findViewById<ImageView>(R.id.iv_start_play).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_pause_play).visibility = View.GONE
               }
               updateBigTime(time)
           }
        }

    };

    /**
     * Progress update from the activity. The value is clamped to the total, so 125000 with a total
     * of 120000 becomes 120000. The seek bar max is set to the total before updateBigTime sets the
     * progress.
     */
    fun updateTime(timerulervalue: Long, total: Long) {
        var timerulervalue = timerulervalue;
        if (timerulervalue > total) {
            timerulervalue = total;
        }

        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.drawSeekbar(timerulervalue,total)

        requireView().findViewById<SeekBar>(R.id.sb_play_position)?.max = total.toInt()

        requireView().findViewById<TextView>(R.id.tv_item_filetime)?.text = TimeformatUtils.formatTime_ms(total);
        requireView().findViewById<TextView>(R.id.tv_play_position)?.text = TimeformatUtils.formatTime_ms(timerulervalue);

        updateBigTime(timerulervalue);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The `as` cast throws if the fragment is attached to any activity other than
        // MainActivity. Every playback call in this fragment goes through the reference set here.
        mainActivity = activity as MainActivity
        // Inflated with no parent, so the root's layout parameters from XML are not applied
        // against a container.
        return View.inflate(activity, R.layout.fragment_audio_play, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view);
        handler = Handler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events are received while the
        // fragment is hidden too.
        EventBus.getDefault().register(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is EventNotification) {
            val name: String = event.name
            if ("com.valvolia.boya.record.audio.CALL_STATE_IDLE" == name) {
            } else if ("com.valvolia.boya.record.audio.CALL_STATE_RINGING" == name) {
                mainActivity?.pausePlay()
            } else if ("com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" == name) {
                mainActivity?.pausePlay()
            }
        } else if (event is String) {
            if ((event) == ("MSG_MEDIA_PLAYER_PAUSE")) {
                mainActivity?.pausePlay()
            } else if ((event) == ("MSG_MEDIA_PLAYER_RESUME")) {
            } else if ((event) == ("MSG_MEDIA_PLAYER_STOP")) {
                // The stop message releases the player and clears the saved recording. The seek
                // bar, position text and ruler reset 100 ms later in a coroutine.
                mainActivity?.stopPlay()
                mainActivity?.openPlayer?.deleteSource()
                mainActivity?.release_play()
                mPlayerSetting?.saveCurentAudioBean(null)
                launch {
                   delay(100)
                   requireView().findViewById<SeekBar>(R.id.sb_play_position)?.max = 0
                   requireView().findViewById<SeekBar>(R.id.sb_play_position)?.progress =0
                   requireView().findViewById<TextView>(R.id.tv_play_position)?.text = TimeformatUtils.formatTime_ms(0L);
                   requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.resetTimeRule();
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels the MainScope, so delayed coroutines that have not finished yet do not run after
        // destruction.
        cancel()
    }

    /**
     * Hiding the fragment stops and releases playback, clears the saved recording and resets every
     * progress display. Showing it waits 50 ms, then starts the current recording if audio focus
     * is granted.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) {
            mainActivity?.stopPlay()
            mainActivity?.openPlayer?.deleteSource()
            mainActivity?.release_play()
            mPlayerSetting?.saveCurentAudioBean(null)
            requireView().findViewById<SeekBar>(R.id.sb_play_position)?.max = 0
            requireView().findViewById<SeekBar>(R.id.sb_play_position)?.progress =0
            requireView().findViewById<TextView>(R.id.tv_item_filetime)?.text = TimeformatUtils.formatTime_ms(0L);
            requireView().findViewById<TextView>(R.id.tv_play_position)?.text = TimeformatUtils.formatTime_ms(0L);
            requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.resetTimeRule();
            requireView().findViewById<LinearLayout>(R.id.ll_operate)?.visibility = View.GONE
        }else{
            launch {
                delay(50)
                if (mainActivity?.audioFocusManager?.requestFocus() == true) {
                    start()
                }
            }
        }
    }

    /**
     * Loads the recording stored in PlayerSetting: it resets the player source, starts URL
     * playback, sets the title and fills the ruler. The !! throws if no recording is saved, after
     * playback has already been asked to start.
     */
    private fun start() {
        val curentAudioBean = mPlayerSetting?.getCurentAudioBean()
        mainActivity?.openPlayer?.deleteSource()
        mainActivity?.startPlayUrl()
        requireView().findViewById<TextView>(R.id.tv_audio_name)?.text = curentAudioBean?.fileName
        drawFile(curentAudioBean!!)
    }

    /**
     * Passes the bean's positions path and mark path to the ruler, which uses them to draw the
     * recording and its marks.
     */
    fun drawFile( mAudioBean: AudioBean) {

        val pcm_info = mAudioBean.audioPositions
        val markbean = mAudioBean.mark_path
        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.set_pcm_data(pcm_info, markbean)

    }

    fun changefromWhere(fromWhere: Int) {
        this.fromWhere = fromWhere
    }

    /**
     * Shows the play button and tells the ruler that playback is not running.
     */
    fun updateViewPause() {
        requireView().findViewById<ImageView>(R.id.iv_start_play)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_pause_play)?.visibility = View.GONE
        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.set_pcm_play_condition(false)
    }

    fun updateViewPlaying() {
        requireView().findViewById<ImageView>(R.id.iv_start_play)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_pause_play)?.visibility = View.VISIBLE
        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.set_pcm_play_condition(true)
    }

    fun updateViewWhenStop() {
        requireView().findViewById<ImageView>(R.id.iv_start_play)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_pause_play)?.visibility = View.GONE
        requireView().findViewById<TimeRuler2View>(R.id.trv_time2_ruler)?.set_pcm_play_condition(false)
        // After 100 ms, the display is reset to position 0 against the activity's current duration
        // through updateTime.
        launch {
            delay(100)
            mainActivity?.let {
                updateTime(0, it.playerDuration)
            }
        }
    }

    companion object {
        const val TAG = "AudioPlayFragment"
    }
}
