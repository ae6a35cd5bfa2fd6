/*
 * Drives the audio-recording screen: button taps and EventBus messages move the UI between ready,
 * recording, paused and stopped layouts, while the actual recording work is delegated to the
 * hosting MainActivity. Starting a recording first checks free storage on the IO dispatcher, then
 * requests storage and microphone permissions, and only on grant builds an AudioBean, stores it in
 * the database and as the current bean, and arms the time ruler. Coroutines run in the fragment's
 * own MainScope, which onDestroy cancels, and the EventBus registration made in onCreate is
 * removed there too. The elapsed-time labels are rendered from milliseconds by updateRecordTime.
 */
package com.valvolia.boya.recorder.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.boya.recorder.fragments.contract.AudioContact
import com.valvolia.boya.recorder.fragments.presenter.AudioPresenter
import com.valvolia.libraryjiayzsdk.beans.AudioBean
import com.valvolia.libraryjiayzsdk.config.AudioSetting
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.utils.CircleAnimateUtils
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.utils.FileUtil
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import kotlinx.android.synthetic.main.fragment_audio.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Hosting activity must be MainActivity; onCreateView casts to it unchecked, so any other host
 * throws ClassCastException.
 */
class AudioFragment : BaseFragment(), View.OnClickListener, AudioContact.View , CoroutineScope by MainScope() {
    /**
     * Becomes true in startRecordAudio and false in stopRecordAudio or the re-record confirm;
     * pausing leaves it true, so stopRecord4Quit still stops a paused recording.
     */
    var start_record = false
    /**
     * Time of the last accepted click, used by onClick to drop taps that come within 500 ms of it.
     */
    var touch_temp_time_ = 0L
    companion object{
        const val TAG: String = "AudioFragment"
    }

    internal var mainActivity: MainActivity? = null
    internal var mAudioSetting: AudioSetting = AudioSetting.getInstance()

    private var mPlayerSetting: PlayerSetting = PlayerSetting.getInstance()

    private var presenter: AudioPresenter = AudioPresenter(this)

    /**
     * Receives every posted object on the main thread and filters by type; objects that are
     * neither String nor EventNotification are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is String -> {
                if (event == "MSG_STOP_RECORD") {
                    stopRecordAudio()
                } else if (event == "MSG_PAUSE_RECORD") {
                    pauseRecordAudio()

                }
            }
            is EventNotification -> {
                // An incoming or answered call stops and finalises the recording; returning to
                // idle deliberately does nothing, so recording does not resume on its own.
                when (event.name) {
                    "com.valvolia.boya.record.audio.CALL_STATE_IDLE" -> {

                    }
                    "com.valvolia.boya.record.audio.CALL_STATE_RINGING" -> {
                        stopRecordAudio()

                    }
                    "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" -> {
                        stopRecordAudio()
                    }
                }
                // A device-change notification only draws a ruler mark when its bundle carries a
                // voice_origin value; a missing key skips the mark.
                if (event.name == "audio_device_modification") {
                    event.bundle.getString("voice_origin")?.let {
                        Log.d(TAG, "onEvent: voice_origin $it")
                        trv_time2_ruler.drawMark()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without it the @Subscribe handler never
        // receives stop or pause messages.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as MainActivity
        // Inflated with no parent, so the layout's root is not given layout params from the
        // container.
        return View.inflate(activity, R.layout.fragment_audio, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Every freshly created view starts in the ready layout, whatever the activity's recording
        // state is.
        stateReadyRecord()
    }

    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // Example: taps at 1000 ms and 1300 ms, so the second is ignored; the stamp moves only on
        // accepted taps, so a third tap at 1600 ms is accepted (600 ms after 1000).
        if (time - touch_temp_time_ < 500) {
            return
        }
        touch_temp_time_ = time
        when (v?.id) {
            R.id.iv_start_record -> {
                // a new recording is started when the activity reports the ready state, otherwise the paused one resumes
                if (mainActivity?.recordState == 102) {
                    checkAudioRecord()
                } else {
                    resumeRecordAudio()
                }
            }
            R.id.iv_pause_record ->
                pauseRecordAudio()
            R.id.iv_ready_play -> {
                //播放
                stopRecordAudio()
                stateInitRecorder()
                mPlayerSetting.saveCurentAudioBean(mAudioSetting.getCurentAudioBean())
                mainActivity?.gotoPlay(1)


            }
            R.id.iv_mark -> {
                trv_time2_ruler.drawMark()

            }
            R.id.iv_ready_record -> {
                //start recording new audio
                checkAudioRecord()
            }
            R.id.iv_save -> {
                //保存
                stopRecordAudio()
            }
        }
    }

    /**
     * 开始录音
     */
    private fun checkAudioRecord() {
        // Free space is read off the main thread; the result is switched back to Main because both
        // the Toast and the permission request touch the UI.
        launch(Dispatchers.IO) {
            val availSize = Utils.getSDCardAvailSize()
            launch(Dispatchers.Main) {
                if (availSize < 146800640L) {
                    Toast.makeText(context, getString(R.string.stop_recording_audio_insufficient, "150M"), Toast.LENGTH_SHORT).show()
                } else {
                    requestPermission()
                }
            }
        }
    }

    /**
     * The rationale callback continues the request straight away, so no explanation is shown
     * before the system dialog.
     */
    fun requestPermission() {
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(object : Rationale<List<String>> {
                    override fun showRationale(context: Context?, permissions: List<String>?, executor: RequestExecutor?) {
                        executor!!.execute()
                    }
                }).onGranted(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        startRecordAudio()
                    }
                }).onDenied(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        // The denied list is rechecked with ContextCompat; if every entry is in
                        // fact granted (including an empty list), recording starts anyway.
                        var allGranted: Boolean = true
                        for (p in permissions) {
                            if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                                allGranted = false
                                break
                            }
                        }

                        if (allGranted) {
                            startRecordAudio()
                        } else {
                            // Permanently denied permissions open the app's settings page with
                            // request code 290; otherwise only a Toast is shown and nothing
                            // starts.
                            if (AndPermission.hasAlwaysDeniedPermission(this@AudioFragment, permissions)) {
                                AndPermission.with(this@AudioFragment).runtime().setting().start(290)
                            } else {
                                Toast.makeText(context, getString(R.string.user_reject_permission), Toast.LENGTH_SHORT).show()

                            }
                        }

                    }
                }).start()
    }

    private fun startRecordAudio() {
        mainActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        start_record = true
        // The second-resolution timestamp feeds both the database time and the file name, so two
        // starts in the same second produce equal names.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
        val date = System.currentTimeMillis().let { Date(it) }
        val fileTime = dateFormat.format(date)
        val dbTime = Utils.setFileName(fileTime, true)
        val name = Utils.setFileName(fileTime, false)
        // Per-recording text files in the app's private files dir: one passed to the ruler as its
        // positions file, one for marks.
        val str = "${mainActivity?.filesDir?.absolutePath}/${name}.txt"
        var str2 = "${mainActivity?.filesDir?.absolutePath}/${name}_mark.txt"
        val currentTimeMillis = System.currentTimeMillis()
        //入库
        val audioBean = AudioBean(dbTime, mAudioSetting.getRecordDir(), "valvolia", "BoyaRecorder", name, mAudioSetting.getSampleRateInHz()
                , mAudioSetting.getFormat(), 0, mAudioSetting.getChannel(), currentTimeMillis, 0L, mAudioSetting.getFileType(), 0L, str2, str, "")
        // The bean is saved to the database and as the current bean before MainActivity starts
        // recording, so playback and re-record can find it by getCurentAudioBean.
        RecordDBUtils.insertAudio(mainActivity, audioBean)
        mAudioSetting.saveCurentAudioBean(audioBean)
        // The ruler is armed with both file paths before recording starts, so its later
        // updateTimeRuler and updataTimeRulerDB calls write to this recording.
        trv_time2_ruler?.drawRecordStart(str, str2)
        trv_time2_ruler?.visibility = View.VISIBLE
        mainActivity?.startRecordAudio();
        stateRecording()

    }

    private fun pauseRecordAudio() {
        mainActivity?.pauseRecordAudio()
        stateRecordPause()

    }

    private fun resumeRecordAudio() {
        mainActivity?.resumeRecordAudio()
        stateRecording()
    }

    private fun stopRecordAudio() {
        mainActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        start_record = false
        // The UI reset below runs 100 ms later as a coroutine in the fragment's scope; if the
        // fragment is destroyed first, cancel() in onDestroy drops it.
        mainActivity?.stopRecordAudio()
        launch {
            delay(100)
            stateRecordStop()
        }

    }

    /**
     * 重新录音
     */
    fun restartRecordAudio() {
        var dialog: AlertDialog? = null
        if(dialog != null){
            if(dialog.isShowing){
                return
            }
        }
        dialog = AlertDialog.Builder(mainActivity).create()
        DialogUtils.showDialog_ok_no_Config2(dialog, getString(R.string.re_record_tip)
                , View.OnClickListener {
            // Confirming discards the take: recording stops, the position and mark files of the
            // current bean are deleted, and its database row is removed by filePath.
            dialog?.dismiss()
            mainActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            start_record = false
            mainActivity?.stopRecordAudio()
            //删除文件
            val audioBean = mAudioSetting.getCurentAudioBean();
            FileUtil.deleteSingleFile(audioBean.audioPositions)
            FileUtil.deleteSingleFile(audioBean.mark_path)
            RecordDBUtils.deleteAudioByName(mainActivity, audioBean.filePath)
            launch {
                delay(100)
                stateRecordStop()
            }

        })
    }

    private fun initView(view: View?) {
        iv_start_record?.setOnClickListener(this)
        iv_ready_play?.setOnClickListener(this)
        iv_pause_record?.setOnClickListener(this)
        iv_save?.setOnClickListener(this)
        iv_mark?.setOnClickListener(this)
        iv_ready_record?.setOnClickListener(this)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        if (statusBarHeight != 0) {
            // Pushes the top bar below the status bar; the cast requires v_bar's parent to be a
            // LinearLayout. A height of 0 leaves the margin unchanged.
            val lp = v_bar.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = statusBarHeight
            v_bar.layoutParams = lp
        }
    }

    /**
     * 直接初始化为录音界面，用于无文件录音状态
     */
    fun stateReadyRecord() {
        // Only the ready-record button remains; the ruler is hidden and reset so the next
        // recording draws from a clean timeline.
        iv_ready_record?.visibility = View.VISIBLE
        iv_start_record?.visibility = View.GONE
        iv_ready_play?.visibility = View.GONE
        iv_pause_record?.visibility = View.GONE
        rv_animation.visibility = View.GONE
        iv_mark?.visibility = View.GONE
        iv_save?.visibility = View.GONE
        // The empty-list hint shows only when the database holds no audio for these two owner
        // strings.
        if (no_audio_file()) {
            ll_ready_record?.visibility = View.VISIBLE
        } else {
            ll_ready_record?.visibility = View.GONE
        }
        trv_time2_ruler?.visibility = View.GONE
        trv_time2_ruler.resetTimeRule();
    }

    private fun no_audio_file(): Boolean {
        // Queries the database with the same two strings startRecordAudio writes into each
        // AudioBean, so any recording made here counts.
        return !RecordDBUtils.queryAudioExist(mainActivity,"valvolia","BoyaRecorder")
    }

    /**
     * Unlike stateReadyRecord, this leaves the pause, save and animation views as they are and
     * also zeroes the time labels.
     */
    fun stateInitRecorder() {
        trv_time2_ruler?.resetTimeRule()
        iv_ready_play?.visibility = View.GONE
        iv_mark?.visibility = View.GONE
        updateRecordTime(0)
        if (no_audio_file()) {
            ll_ready_record?.visibility = View.VISIBLE
        } else {
            ll_ready_record?.visibility = View.GONE
        }
        iv_ready_record?.visibility = View.VISIBLE
        trv_time2_ruler?.visibility = View.GONE
        iv_start_record?.visibility = View.GONE
    }

    /**
     * 状态：正在录音
     */
    fun stateRecording() {
        iv_ready_record?.visibility = View.GONE
        iv_start_record?.visibility = View.GONE
        iv_ready_play?.visibility = View.VISIBLE
        iv_pause_record?.visibility = View.VISIBLE
        // The start button is hidden while recording; pause swaps it back in, and onClick then
        // resumes instead of starting because the activity's state differs from the ready value.
        rv_animation.startAnimation()
        rv_animation.visibility = View.VISIBLE
        iv_mark?.visibility = View.VISIBLE
        iv_save?.visibility = View.GONE
        ll_ready_record?.visibility = View.GONE
        trv_time2_ruler?.visibility = View.VISIBLE
    }

    /**
     * 录音暂停状态
     */
    fun stateRecordPause() {
        iv_ready_record?.visibility = View.GONE
        // The start button reappears and acts as resume; save and play are offered while marking
        // is hidden.
        iv_start_record?.visibility = View.VISIBLE
        iv_ready_play?.visibility = View.VISIBLE
        iv_pause_record?.visibility = View.GONE
        rv_animation.stopAnimation()
        rv_animation.visibility = View.GONE
        iv_mark?.visibility = View.GONE
        iv_save?.visibility = View.VISIBLE
    }

    /**
     * 录音停止状态,也是初始状态
     */
    fun stateRecordStop() {
        stateReadyRecord()

        updateRecordTime(0)

    }

    @SuppressLint("SetTextI18n")
    fun updateRecordTime(timeInMillis: Long) {
        var hour: Long = 0
        var min: Long = 0
        var sec: Long = 0
        var far: Long = 0
        var timeInMillis = timeInMillis
        // Whole days are removed first, so the hours wrap at 24: 90000000 ms (25 h) is shown as 1
        // hour.
        timeInMillis -= 24 * 60 * 60 * 1000 * (timeInMillis / (24 * 60 * 60 * 1000))
        // Example: 3723456 ms gives hour 1, leaving 123456; min 2, leaving 3456; sec 3, leaving
        // 456; tenths 4, shown as "1:", "02:", "03." and "4".
        hour = timeInMillis / (60 * 60 * 1000)
        timeInMillis -= 60 * 60 * 1000 * (timeInMillis / (60 * 60 * 1000))
        min = timeInMillis / (60 * 1000)
        timeInMillis -= 60 * 1000 * (timeInMillis / (60 * 1000))
        sec = timeInMillis / 1000
        timeInMillis -= 1000 * (timeInMillis / 1000)
        // Only tenths of a second are shown; the last two millisecond digits are dropped by
        // integer division.
        far = timeInMillis / 100
        tv_hour?.text = "$hour:"
        if (min > 9) tv_min?.text = "$min:" else tv_min?.text = "0$min:"
        if (sec > 9) tv_sec?.text = "$sec." else tv_sec?.text = "0$sec."
        // Leading zero fields are drawn in the grey line colour and become white once they or a
        // larger field are non-zero; the tenths turn white as soon as seconds or tenths exceed
        // zero.
        if (far > 0 || sec > 0) {
            tv_msec?.text = "" + far
            tv_msec?.setTextColor(Color.WHITE)
        } else {
            tv_msec?.text = "0"
            val color: Int = resources.getColor(R.color.gray_line)
            tv_msec?.setTextColor(color)
        }

        if (sec > 0 || min > 0 || hour > 0) {
            tv_sec?.setTextColor(Color.WHITE)
        } else {
            resources.getColor(R.color.gray_line).let { tv_sec?.setTextColor(it) }

        }

        if (min > 0 || hour > 0) {
            tv_min?.setTextColor(Color.WHITE)

        } else {
            resources.getColor(R.color.gray_line).let { tv_min?.setTextColor(it) }

        }
        if (hour > 0) {
            tv_hour?.setTextColor(Color.WHITE)

        } else {
            resources.getColor(R.color.gray_line).let { tv_hour?.setTextColor(it) }

        }
    }

    fun updateTimeRuler(m_time: Long) {
        // Both ruler forwards use a null-checked lookup, so calls before the view exists or after
        // it is gone do nothing.
        trv_time2_ruler?.refreshCanvas(m_time);
    }

    fun updataTimeRulerDB(midle_db_math: Double) {
        trv_time2_ruler?.drawRecordUpdate(midle_db_math)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, stopping pending storage checks and delayed UI resets before the
        // views go away.
        cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the page is shown again the status bar style, zeroed time, circle animation
        // and empty-list hint are refreshed, and page 0 is recorded as shown.
        if(!hidden) {
            StatusBarUtils.setStatusBar(mainActivity,false,true);
            updateRecordTime(0)
            // view is asserted non-null here, so this must only run while the fragment has a view.
            if (view!!.isAttachedToWindow) {
                CircleAnimateUtils.handleAnimate(view)
            }
            AppConfig.getInstance()?.setShowPage(0)
            if (no_audio_file())
                ll_ready_record?.visibility = View.VISIBLE
            else
                ll_ready_record?.visibility = View.GONE
        }
    }

    fun stopRecord4Quit() {
        // Does nothing unless a recording was started and not yet stopped or discarded.
        if(start_record) stopRecordAudio()
    }
}
