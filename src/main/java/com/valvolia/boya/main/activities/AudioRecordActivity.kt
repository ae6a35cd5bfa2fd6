/*
 * Drives the audio recording screen: it binds the media service, asks for storage and microphone
 * permissions once that service connects, and then lets the user start, pause, resume, mark, save
 * or discard a recording. When voice-to-text is on, a live transcript is written to a .srt file
 * next to the audio. User clicks and EventBus messages (stop, pause, call state, audio device
 * changes, request code 4640) all lead into the same few start, pause and stop methods. Those
 * methods update audioModel for the UI and mediaModel for the file recorder. Most coroutines run
 * on the activity's own MainScope, which onDestroy cancels; the process exit and the
 * service-connect callback use GlobalScope instead. A hidden AudioPlayFragment is shown after a
 * save, and gotoAudioRecorder hides it again and undoes the sample-rate override applied for one
 * USB device.
 */
package com.valvolia.boya.main.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityAudioRecordBinding
import com.valvolia.boya.main.fragments.AudioPlayFragment
import com.valvolia.boya.main.utils.AudioTimeUtil
import com.valvolia.boya.main.utils.DirUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.main.utils.PerUtils
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.FileRecordInfo
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.model.RecordInfo
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.media.services.AudioService
import com.valvolia.boya.media.services.DevListenerService
import com.valvolia.boya.media.services.DevListenerServiceHuaweiOs
import com.valvolia.boya.media.services.PhoneListenService
import com.valvolia.boya.subtitle.srt.SpeechTranscriber
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.boya.widgets.BgChangeAVView
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.BaseApp
import com.valvolia.common.base.Env
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.CUtils
import com.valvolia.common.utils.CircleAnimateUtils
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.checkNetWork
import com.valvolia.common.utils.isApkInDebug
import com.valvolia.common.utils.isHuaweiOs
import com.valvolia.common.utils.loge
import com.valvolia.opensdk.utils.FileUtil
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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
 * Implements CoroutineScope through mainScope, so every bare launch in this class runs on the main
 * thread and is tied to the activity's life. It also serves as the click listener for every
 * record-control view that init() wires up.
 */
class AudioRecordActivity : BaseVMActivity(), View.OnClickListener, CoroutineScope {

    /**
     * Set to true only when a language-change intent reaches onNewIntent.
     */
    private var changeLanguage = false

    /**
     * Checks free space in the record directory on the IO dispatcher. If space is below the
     * threshold, it broadcasts MSG_SD_IS_FULL_AND_PAUSE and stops the recording. It launches its
     * own coroutine and returns at once, so callers do not wait for the check to finish.
     */
    fun checkAudioSDCardSize() {
        launch(Dispatchers.IO) {
            // The threshold is 35 MiB: 35 * 1024 * 1024 = 36,700,160 bytes of usableSpace.
            val idleSize: Long = 35
            val maxSize = idleSize * 1024 * 1024
            // With no record directory configured, the check is skipped and recording is never
            // stopped here.
            val recordDir = mAudioSetting.recordDir ?: return@launch
            val totalAvailSize = File(recordDir).usableSpace
            if (totalAvailSize < maxSize) {
                EventBus.getDefault().post("MSG_SD_IS_FULL_AND_PAUSE")
                // Waits 200 ms after posting the message before the stop runs on the main thread.
                delay(200)
                withContext(Dispatchers.Main) {
                    stopRecordAudio()
                }
            }
        }
    }

    /**
     * Coroutine scope owned by this activity; cancel() in onDestroy cancels every job that was
     * started with a bare launch.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Lazily inflates the layout; the binding is also handed to the data-binding layer in
     * initView.
     */
    val binding: ActivityAudioRecordBinding by binding(R.layout.activity_audio_record)
    /**
     * Both view models come from Koin; audioModel holds the UI state and mediaModel drives service
     * binding and file recording.
     */
    val audioModel: AudioRecorderViewModel by viewModel()
    val mediaModel: MediaViewModel by viewModel()

    /**
     * Reset to true on every new intent.
     */
    private var mIsFirstIn = true
    /**
     * A single EventBus entry point that branches on the runtime type of the event: String
     * commands, DeviceMsg phone and device notices, and the Int request code. It always runs on
     * the main thread, so it may touch views and LiveData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is String) {
            if (event == "MSG_STOP_RECORD") {
                stopRecordAudio()
            } else if (event == "MSG_PAUSE_RECORD") {
                pauseRecordAudio()
            } else if (event == "MSG_VOICE_TO_TEXT") {
                // The speech engine is (re)initialised only when voice-to-text is enabled for
                // either audio or video.
                if (mAudioSetting.voiceToText == 1 || VideoSetting.getInstance().voiceToText == 1) {
                    initAliYuYin()
                }
            }
        } else if (event is DeviceMsg) {
            // A ringing or answered call stops the recording; a return to idle does nothing.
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

            // Reacts to a change of the current audio input. The new input's name arrives as
            // "voice_origin" in the bundle, and the toast and mic label shown depend on the MIC
            // mode stored in mediaConfig.
            if (event.name == "audio_device_modification") {
                Log.e("AudioRecorder", "onEvent: ----AudioRecorder --onEvent--")
                val voiceOrigin = event.bundle.getString("voice_origin")
                if (voiceOrigin != null) {
                    // A language change sends one modification event of its own. The flag swallows
                    // exactly that one event and is then cleared.
                    if (AppConfig.isChangeLanguage) {
                        AppConfig.isChangeLanguage = false
                        return
                    }
                    // Requests at most one automatic mark per 2 seconds of events. Events at 0 ms
                    // and 2500 ms each draw a mark; an event at 1000 ms does not. temp_time is
                    // updated on every event, so a steady stream of events closer than 2 s apart
                    // draws no further marks.
                    val current = System.currentTimeMillis()
                    if (current - temp_time >= 2000) {
                        audioModel.draw_mark.postValue(true)
                    }
                    temp_time = current
                    Log.e(
                        "AudioRecorder",
                        "onEvent: " + voiceOrigin + " " + this.voice_origin
                    )

                    // No toast or label change when the input has not actually changed.
                    if (voiceOrigin == this.voice_origin) {
                        return
                    }

                    // The phone's built-in "mic" origin is ignored unless MIC mode 0 is selected.
                    if (voiceOrigin == "mic" && mediaConfig.getCurrentMIC() != 0) return
                    // In MIC mode 1, a "head" origin switches the label to the earphone mic.
                    if (voiceOrigin == "head" && mediaConfig.getCurrentMIC() == 1) {
                        ContinueToast.getInstance().show(
                            context,
                            context.getString(R.string.ear_phone_inserted),
                            Toast.LENGTH_SHORT
                        )
                        voice_origin = voiceOrigin
                        audioModel.tv_hardware.value = getString(R.string.tv_eyer_mic)
                    } else if (voiceOrigin != "mic" && voiceOrigin != "head" && mediaConfig.getCurrentMIC() == 2) {
                        if (mediaConfig.earphoneMIC && !isHuaweiOs()) {
                            audioModel.tv_hardware.value = getString(R.string.tv_eyer_mic)
                            mediaConfig.setCurrentMIC(1)
                        } else {
                            ContinueToast.getInstance().show(
                                context,
                                java.lang.String.format(
                                    context.getString(R.string.peripheral_inserted),
                                    voiceOrigin
                                ),
                                Toast.LENGTH_SHORT
                            )
                            voice_origin = voiceOrigin
                            loge(TAG) { "onEvent init usb mic${voiceOrigin}" }
                            // Triple spaces are removed from the device name before it is shown;
                            // single spaces stay.
                            audioModel.tv_hardware.value = voiceOrigin.replace("   ", "")
                        }
                    } else if (voiceOrigin != "mic" && voiceOrigin != "head" && mediaConfig.getCurrentMIC() == 3) {
                        ContinueToast.getInstance().show(
                            context,
                            java.lang.String.format(
                                context.getString(R.string.peripheral_inserted),
                                voiceOrigin
                            ),
                            Toast.LENGTH_SHORT
                        )
                        voice_origin = voiceOrigin
                        audioModel.tv_hardware.value = voiceOrigin.replace("   ", "")
                    } else if (voiceOrigin == "mic" && mediaConfig.getCurrentMIC() == 0) {
                        ContinueToast.getInstance().show(
                            context,
                            java.lang.String.format(
                                context.getString(R.string.audio_device_pull_out)
                                , voiceOrigin
                            ), Toast.LENGTH_SHORT
                        )
                        voice_origin = voiceOrigin
                        audioModel.tv_hardware.value = getString(R.string.tv_origin_mic)
                    }
                }
            }
            // A toggle only records the new origin, so the next modification event compares
            // against it; no toast and no label change.
            if (event.name == "audio_device_toggle") {
                val voiceOrigin = event.bundle.getString("voice_origin")
                if (voiceOrigin != null) {
                    this.voice_origin = voiceOrigin
                }
            }


        } else if (event is Int) {
            // 4640 is re-posted by onActivityResult after the system settings page returns. The
            // permissions are requested again, without offering the settings dialog a second time.
            if (event == 4640) {
                requestPermission(false)
            }
        }
    }

    /**
     * Removes a broken recording's database row together with its .srt, positions and marks side
     * files. The .srt is deleted only if it exists; the audio file at filePath is not deleted
     * here.
     */
    private fun deleteAudioErrorFile(bean: AudioBean) {
        MediaDBUtils.deleteAudioByPath(bean.filePath)
        if (FileUtil.isFileExists(File(bean.filePath.toString() + ".srt"))) FileUtil.deleteSingleFile(
            File(
                bean.filePath.toString() + ".srt"
            ).path
        )
        FileUtil.deleteSingleFile(bean.audioPositions)
        FileUtil.deleteSingleFile(bean.marks)
    }

    /**
     * Stores the measured length on the row; the file stays.
     */
    private fun updateAudioErrorFile(bean: AudioBean) {
        MediaDBUtils.updateAudio(bean)
    }

    /**
     * Removes only the database row; when show is true it also broadcasts
     * MSG_FILE_EXCEPTION_TO_DEL so another screen can tell the user.
     */
    fun deleteErrorFile(bean: AudioBean, show: Boolean) {
        if (show) {
            EventBus.getDefault().post("MSG_FILE_EXCEPTION_TO_DEL")
        }
        MediaDBUtils.deleteAudioByPath(bean.filePath)
    }

    /**
     * Sets up the screen in a fixed order: the fragment first (touch handlers call
     * audioPlayFragment, a lateinit), then the speech engine, the media model, context, the view
     * bitmaps and the service binding. It then repairs short recordings that are stored in the
     * database.
     */
    override fun create(savedInstanceState: Bundle?) {
        initFragment(savedInstanceState)
        if (mAudioSetting.voiceToText == 1 || VideoSetting.getInstance().voiceToText == 1) {
            initAliYuYin()
        }

        MediaHelper.setMediaModel(this, mediaModel.model)

        StatusBarUtils.setStatusBar(this, false, true)
        // context is a lateinit. It must be set before any toast, dialog or event handler uses it.
        context = this

        // The arrow drawable is rasterised at 15.6 x 12.8 dp, converted to pixels for this
        // screen's density.
        val outcolor = ContextCompat.getDrawable(applicationContext, R.drawable.arrow)!!
        val width = CUtils.dip2px(15.6f)
        val height = CUtils.dip2px(12.8f)
        val bitmap = outcolor.toBitmap(width, height)
        binding.bgAv.setArrowBitmap(bitmap)

        // The camera drawable is rasterised at 19.2 x 15.6 dp and is also passed to
        // AvChangedListener.
        val incolor = ContextCompat.getDrawable(applicationContext, R.drawable.camera)!!
        val widthz = CUtils.dip2px(19.2f)
        val heightz = CUtils.dip2px(15.6f)
        val bitmapz = incolor.toBitmap(widthz, heightz)
        // Binding registers recordInfo and fileRecordInfo; the permission request follows when
        // serviceOn.connect fires.
        bindService()
        binding.bgAv.setAudioBitmap(bitmapz)
        binding.bgAv.setOnAvChanged(AvChangedListener(this, bitmapz))

        StatusBarUtils.setStatusBar(this,false,true)
        // Resets the shown recording time to zero.
        audioModel.updateRecordTime(0)
        // The circle animation runs only if the decor view is already attached; otherwise it is
        // skipped.
        if (window?.decorView!!.isAttachedToWindow) {
            CircleAnimateUtils.handleAnimate(window?.decorView!!)
        }

        // Re-measures every stored recording under 2000 ms, for rows whose type is 1002 (read as
        // WAV) or 1004 (read as MP3). A WAV row stored at 1500 ms that measures 3200 ms is updated
        // to 3200. If it measures 1800 ms, it is deleted. An MP3 row is deleted only when its
        // measured length is 0.
        val audios = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)
        if (audios.size > 0) {
            for (audioBean in audios) {
                if (audioBean.fileTime < 2000) {
                    if (1002 == audioBean.fileType) {
                        val sizeTest = AudioTimeUtil.getWavDuration(audioBean.filePath!!)
                        if (sizeTest < 2000) {
                            deleteAudioErrorFile(audioBean)
                        } else {
                            audioBean.fileTime = sizeTest
                            updateAudioErrorFile(audioBean)
                        }
                    } else if (1004 == audioBean.fileType) {
                        val sizeTest = AudioTimeUtil.getMp3Duration(audioBean.filePath!!)
                        if (0L == sizeTest) {
                            deleteAudioErrorFile(audioBean)
                        } else {
                            audioBean.fileTime = sizeTest
                            updateAudioErrorFile(audioBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the settings-page result for request 4640 into an Int EventBus event, which onEvent
     * handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4640) {
            EventBus.getDefault().post(4640)
        }
    }

    /**
     * Chooses the mic label from the stored MIC mode. Mode 1 shows the earphone mic. Mode 2 shows
     * the earphone mic when earphoneMIC is set and isHuaweiOs() is false (and switches the mode to
     * 1); otherwise it shows the USB name. Mode 3 shows the BLE name. Any other mode shows the
     * built-in mic.
     */
    private fun initMicSource() {
        if (mediaConfig.getCurrentMIC() == 1) {//录音来源
            audioModel.tv_hardware.value = getString(R.string.tv_eyer_mic)
            return
        } else {
            if (mediaConfig.getCurrentMIC() == 2) {
                if (mediaConfig.earphoneMIC && !isHuaweiOs()) {
                    audioModel.tv_hardware.value = getString(R.string.tv_eyer_mic)
                    mediaConfig.setCurrentMIC(1)
                } else {
                    val usbName = mediaConfig?.getUSBName()
                    loge(TAG) { "initMicSource init usb mic${usbName}" }
                    // A null USB or BLE name leaves the label null.
                    audioModel.tv_hardware.value = usbName?.replace("   ", "")
                }
            } else if (mediaConfig.getCurrentMIC() == 3) {
                val bleName = mediaConfig?.bleName
                audioModel.tv_hardware.value = bleName?.replace("   ", "")
            } else {
                audioModel.tv_hardware.value = getString(R.string.tv_origin_mic)
            }
        }
    }

    /**
     * Puts the shared MediaConfig back into audio mode every time the screen returns. It also
     * refreshes whether the ready-to-record state applies, and watches for the recorder's level
     * callbacks.
     */
    override fun onResume() {
        super.onResume()
        if (mediaConfig != null) {
            mediaConfig.setMediaMode(MediaConfig.mediamode_audio)
        }

        audioModel.ll_ready_record.value = audioModel.model.no_audio_file()
        // The watchdog works by clearing recordInfoStart and waiting 50 ms. updateTimeRulerDB sets
        // the flag on each level callback, so if no callback arrives within those 50 ms,
        // MediaHelper.restart() is called.
        launch {
            recordInfoStart = false
            Log.e(TAG, "onClick1: " + recordInfoStart)
            delay(50)
            Log.e(TAG, "onClick1: " + recordInfoStart)
            // 录音数据没有回调时重启录音
            if (!recordInfoStart) {
                MediaHelper.restart()
            }
        }
    }

    /**
     * Releases everything in order: cancels this activity's coroutines, unbinds the service and
     * its callbacks, stops the recording including the underlying capture, and unregisters from
     * EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()

        unBindService()
        stopRecord4Quit()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called after permissions are granted: starts audio capture in the media model, then picks
     * the input source.
     */
    private fun showRecordAudio() {
        mediaModel.startRecordAudio()
        MediaHelper.selectAudioSource()
    }

    //初始化View  监听
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.audioModel = audioModel
        // Re-record requests closer than 1000 ms to the previous one are ignored. timeInterval is
        // updated on every request, so taps every 800 ms never open the dialog.
        audioModel.ivRefershClick.observe(this) {
            if (it) {
                val current = System.currentTimeMillis()
                if (current - timeInterval > 1000) {
                    restartRecordAudio()
                }
                timeInterval = current
            }
        }

        audioModel.goFileManage.observe(this) {
            if (it) {
                // File manager, settings and equipment screens open only when both the microphone
                // and storage permissions are already granted; otherwise the tap is silently
                // dropped.
                if (!PerUtils.checkPermissionAllGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return@observe
                }
                ARouter.getInstance().build("/main/FileManagerActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
        audioModel.goAudioSetting.observe(this) {
            if (it) {
                if (!PerUtils.checkPermissionAllGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return@observe
                }
                ARouter.getInstance().build("/main/SettingActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
        audioModel.goEquipmentActivity.observe(this) {
            if (it) {
                if (!PerUtils.checkPermissionAllGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return@observe
                }
                ARouter.getInstance().build("/main/EquipmentActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
    }

    /**
     * Wires the click listeners and then puts the UI in the ready-to-record state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        init()
        stateReadyRecord()
    }

    /**
     * Re-selects the audio source and refreshes the mic label each time the screen becomes
     * visible. If playback while recording is enabled, it asks for the permission that feature
     * needs.
     */
    override fun onStart() {
        super.onStart()
        MediaHelper.selectAudioSource()
        initMicSource()
        if (mediaConfig.isRecordPlay) {
            MediaHelper.requestPermission4AudioShow(this)
        }
    }

    /**
     * Down time of the last ACTION_DOWN that was let through.
     */
    var eventDownTime = 0L
    /**
     * Swallows an ACTION_DOWN that comes within 300 ms of the last accepted one. With downs at
     * 1000, 1250 and 1400 ms, the one at 1250 is blocked and the one at 1400 passes, because only
     * accepted events move eventDownTime.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 300毫秒内重复的按下事件直接拦截
        if (ev != null) {
            if (MotionEvent.ACTION_DOWN == ev.action) {
                if (ev.downTime > eventDownTime + 300) {
                    this.eventDownTime = ev.downTime
                } else {
                    return true
                }
            }
        }


        return super.dispatchTouchEvent(ev)
    }

    /**
     * Any touch that reaches the activity itself hides the playback fragment's operation panel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // 处理activity在touch模式中获得的动作行为
        if (event.action == MotionEvent.ACTION_DOWN) {
            audioPlayFragment.hideOperate()

        }

        return super.onTouchEvent(event)
    }

    /**
     * Assigned in initFragment, which create calls first; any earlier use throws.
     */
    private lateinit var audioPlayFragment: AudioPlayFragment


    /**
     * Time of the last accepted click; see onClick.
     */
    var touchTempTime = 0L//300毫秒内不能重复点击

    /**
     * Drops any click within 300 ms of the last accepted one, whatever view was tapped, and then
     * dispatches on the view id.
     */
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        if (current - touchTempTime < 300) {
            return
        } else {
            touchTempTime = current
        }
        when (v?.id) {
            R.id.iv_ready_play -> {
                // Recordings shorter than 2 * 1000 = 2000 ms are neither saved nor played; only a
                // toast is shown.
                if (mediaModel.currentAudioTime < 2 * 1_000) {
                    ContinueToast.getInstance().show(
                        this,
                        getString(R.string.record_audio_time_short),
                        Toast.LENGTH_SHORT
                    )

                    return
                }
                // The play path clears isShowToast, while the save path sets it, before the same
                // stopRecordAudio call.
                isShowToast = false
                // Order matters here: stop the file, reset the recorder UI, save the current bean
                // to the database, and only then show the playback fragment.
                stopRecordAudio()          //停止录制
                stateInitRecorder()     //准备录制
                mediaModel.model.saveCurrentAudioBean()       //数据库保存

                showAudioPlayFragment()
            }
            R.id.iv_ready_record -> {
                if (!PerUtils.checkPermissionAllGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Without permissions, the request is made and recording does not start on
                    // this tap.
                    requestPermission(true, true)
                    return
                }
                checkAudioRecord()      //点击录制
                // The record button stays disabled after a start, so a second tap cannot begin
                // another recording.
                audioModel.iv_ready_record_clickable.value = false
            }
            R.id.iv_start_record -> {//继续录制
                // recordState 102 or -1 starts a new recording; any other state resumes the
                // current one.
                if (mediaModel.model.recordState == 102 || mediaModel.model.recordState == -1) {
                    checkAudioRecord()      //点击录制
                } else {
                    resumeRecordAudio()
                }
            }
            R.id.iv_pause_record -> {
                pauseRecordAudio()      //暂停录制
            }
            R.id.iv_save -> {
                if (mediaModel.currentAudioTime < 2 * 1_000) {
                    ContinueToast.getInstance().show(
                        this,
                        getString(R.string.record_audio_time_short),
                        Toast.LENGTH_SHORT
                    )

                    return
                }
                isShowToast = true
                stopRecordAudio()          //停止录制
            }
            R.id.iv_mark -> {
                audioModel.draw_mark.postValue(true) //打点
            }
            R.id.v_bar -> {
                audioPlayFragment.hideOperate()
            }
        }
    }

    /**
     * After a recreate, the existing fragment is found again by its tag instead of a second one
     * being added. Either way it starts hidden. The cast throws if no fragment with that tag
     * exists.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        if (savedInstanceState != null) {
            audioPlayFragment = mFragmentManager.findFragmentByTag("audioPlayFragment") as AudioPlayFragment
        } else {
            audioPlayFragment = AudioPlayFragment()
            transaction.add(R.id.ll_main_container, audioPlayFragment, "audioPlayFragment")
        }
        transaction.hide(audioPlayFragment)
        transaction.commit()
    }

    /**
     * Remembers whether playback while recording was on before the fragment opened, so
     * gotoAudioRecorder can turn it back on.
     */
    var isRecordPlay = false

    /**
     * Holds the sample rate to restore for the "BY-DM20" USB mic. A value of 48000 means nothing
     * is waiting to be restored.
     */
    var sampleRateInHzBYDM20 = 48000

    /**
     * Before showing playback, it turns off playback while recording (remembering that it was on).
     * With MIC mode 2 and the "BY-DM20" USB name, it also forces 48000 Hz: a rate of 44100 is
     * saved here, set to 48000, and the capture is restarted.
     */
    private fun showAudioPlayFragment() {//显示audioPlay Fragment
        if (mediaConfig.isRecordPlay) {
            isRecordPlay = true
            mediaConfig.isRecordPlay = false
            MediaHelper.stopRecordPlay()
        } else {
            isRecordPlay = false
        }
        if (MediaConfig.getInstance().currentMIC == 2 && MediaConfig.getInstance().getUSBName() == "BY-DM20") {
            if (AudioSetting.getInstance().sampleRateInHz != 48000){
                sampleRateInHzBYDM20 = AudioSetting.getInstance().sampleRateInHz
                AudioSetting.getInstance().sampleRateInHz = 48000
                MediaHelper.restart()
            }
        }

        // Marks the fragment as opened from this screen (value 1) before it is shown.
        audioPlayFragment.changefromWhere(1)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.show(audioPlayFragment)
        // Hides the top bar while the fragment is visible; gotoAudioRecorder shows it again.
        audioModel.v_bar.value = false
        transaction.commit()
    }

    /**
     * Reverses showAudioPlayFragment. It hides the fragment and shows the bar again, re-enables
     * playback while recording if it was on, and restores a saved rate: 44100 is written back, the
     * field returns to 48000, and the capture restarts.
     */
    fun gotoAudioRecorder() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(audioPlayFragment)
        transaction.commit()
        audioModel.v_bar.value = true
        if (isRecordPlay) {
            mediaConfig.isRecordPlay = true
            MediaHelper.requestPermission4AudioShow(this)
        }
        if (MediaConfig.getInstance().currentMIC == 2 && MediaConfig.getInstance().getUSBName() == "BY-DM20") {
            if (sampleRateInHzBYDM20 != 48000){
                AudioSetting.getInstance().sampleRateInHz = sampleRateInHzBYDM20
                sampleRateInHzBYDM20 = 48000
                MediaHelper.restart()
            }
        }
    }

    private fun stateInitRecorder() {
        audioModel.stateInitRecorder()
    }

    /**
     * Starts the free-space check and then the recording. Because the check runs in its own
     * coroutine, recording starts without waiting for its result; a low-space stop can arrive
     * shortly after.
     */
    private fun checkAudioRecord() {
        launch(Dispatchers.IO) {
            checkAudioSDCardSize()
            withContext(Dispatchers.Main) {
                startRecordAudio()
            }
        }
    }

    /**
     * mBytes, byteChanged and index form the audio queue that onNuiNeedAudioData reads from. They
     * are read under the activity's lock.
     */
    var mBytes: Array<ByteArray>? = null
    var byteChanged: Boolean = false
    var index = 0
    var pause = false

    /**
     * Time of the last re-record request, used for the 1000 ms debounce in initView.
     */
    private var timeInterval = 0L
    /**
     * NUI相关回调
     */
    private val iNuiCallback = object : SpeechTranscriber.INuiCallback {

        // Shows each non-empty transcript line for 1.5 s. If "hello" arrives and no newer text
        // replaces it within 1500 ms, the label is cleared; if newer text arrives, the older timer
        // leaves it alone. An empty result is written after 200 ms, and a null result is ignored.
        override fun onNuiEventCallback(resultCode: Int, result: String?) {
            if (isApkInDebug()) Log.e("TAG", "-result-$result -- resultCode $resultCode")
            launch(Dispatchers.Main) {
                if (result != null) {
                    if (TextUtils.isEmpty(result)) {
                        launch {
                            delay(200)
                            audioModel.tv_asr.value = result
                        }
                    } else {
                        audioModel.tv_asr.value = result
                        launch {
                            delay(1500)
                            if (result == audioModel.tv_asr.value) {
                                audioModel.tv_asr.value = ""
                            }
                        }
                    }
                }
            }
        }

        override fun onNuiAudioStateChanged(state: Constants.AudioState?) {}

        // Hands the transcriber one queued chunk per call, but only while recordState is 100 and
        // new data is flagged. With three chunks, calls return chunks 0, 1 and 2; the fourth call
        // clears byteChanged and returns 0. At most i bytes of a chunk are copied, and an empty
        // chunk makes read return -1.
        override fun onNuiNeedAudioData(bytes: ByteArray, i: Int): Int = synchronized(this@AudioRecordActivity) {
            var len = 0
            if (mediaModel.recordState == 100) {
                if (null != mBytes && byteChanged) {
                    if (index < mBytes!!.size) {
                        val bis = ByteArrayInputStream(mBytes!![index])
                        len = bis.read(bytes, 0, i)
                        index += 1
                        return len
                    } else byteChanged = false
                }
            }
            return len
        }
    }

    /**
     * Callback for file-recording events; registered in bindService and removed in unBindService.
     */
    private var fileRecordInfo: FileRecordInfo = FileRecordInfoListener(this)

    /**
     * Watchdog flag: cleared in onResume and set by every level update.
     */
    private var recordInfoStart = false
    /**
     * Only the level callback does any work; the other recorder callbacks are left empty.
     */
    private val recordInfo = object : RecordInfo {
        override fun onOpenslRestart() {

        }

        override fun pause() {

        }

        override fun start() {

        }

        override fun stop() {

        }

        override fun updateRecordOutData(buffer: ByteArray?) {
        }

        override fun updateTimeRulerDB(
            stereo: Boolean,
            db: Int,
            left_db: Int,
            right_db: Int,
            midle_db_math: Double
        ) { //更新音轴
            // Any level update proves the recorder is delivering data, whether or not a file
            // recording is running.
            recordInfoStart = true
            // The time ruler draws only while a file recording is running.
            if (start_record) {
                binding.trvTime2Ruler.drawRecordUpdate(midle_db_math)
            }


        }

        override fun updateRecordTime(time: Long) {
        }

    }
    /**
     * True from the start of file recording until a stop or a confirmed re-record; it gates the
     * ruler drawing.
     */
    var start_record = false
    /**
     * Keeps the screen on, starts the recorder UI, waits 30 ms, and then starts the file
     * recording. Transcription is started only when voice-to-text is enabled, and the transcript
     * label is cleared at each start.
     */
    fun startRecordAudio() {//开始录制
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        launch {
            audioModel.startRecordAudio(context)
            delay(30)
            mediaModel.startFileRecord()        //文件录制
            start_record = true

            audioModel.tv_asr.value = ""
            if (mAudioSetting.voiceToText == 1) {
                startDialog()
                audioModel.tv_asr_show.value = true
            } else {
                audioModel.tv_asr_show.value = false
            }

        }
    }

    /**
     * Starts transcription only when checkNetWork reports a connection; otherwise it only logs.
     * The .srt path is built by plain concatenation of recordDir, the current file name and
     * ".srt", so no separator is inserted.
     */
    private fun startDialog() {
        if (checkNetWork(this)) {
            val mSpeechTranscriber = SpeechTranscriber.getInstance()
            mSpeechTranscriber.setSrtPath("" + mAudioSetting.recordDir + mAudioSetting.getCurrentAudioBean().fileName + ".srt")
            // The callback is set before start() so that the first results reach iNuiCallback.
            SpeechTranscriber.getInstance().setINuiCallback(iNuiCallback)
            SpeechTranscriber.getInstance().start()
            Log.e("AudioRecorder", "checkNetWork: -----------startDialog--------------")
        } else {
            Log.e("AudioRecorder", "startDialog: -------------------------")
        }

    }

    /**
     * Copies the speech assets first; doInit runs only if the copy succeeds, and a failed copy is
     * only logged.
     */
    private fun initAliYuYin() {
        if (CommonUtils.copyAssetsData(this)) {
            Log.e("AudioRecorder", "copy assets data done")
            SpeechTranscriber.getInstance().doInit(this)
            return
        }
        Log.e("AudioRecorder", "copy assets failed")
    }

    /**
     * Asks for storage and microphone together; the rationale step continues at once without any
     * UI. Some devices report a denial even though everything is granted. onDenied re-checks each
     * permission and treats that case as granted. isShowSettings decides whether a real denial
     * opens the settings dialog, and showRecord decides whether capture starts afterwards.
     */
    private fun requestPermission(isShowSettings: Boolean = true, showRecord: Boolean = true) {
        AndPermission.with(this).runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
            .rationale { _, _, executor -> executor.execute() }
            .onGranted {
                // Record directories are created before capture starts, in both granted paths.
                DirUtils.createDir()
                if (showRecord) {
                    showRecordAudio()
                }
            }.onDenied { permissions ->
                // 部分机型回调拒绝时权限其实已全部授予
                val allGranted = permissions.all {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }
                if (allGranted) {
                    DirUtils.createDir()
                    if (showRecord) {
                        showRecordAudio()
                    }
                    return@onDenied
                }
                if (isShowSettings) {
                    showSettings(permissions)
                }
            }.start()
    }

    /**
     * Lists, in the dialog text, only the permissions that are still denied: storage first, then
     * audio, each followed by a comma. The last comma is then removed, so both denied gives
     * "storage,audio".
     */
    private fun showSettings(permissions: List<String>) {
        val dialog = AlertDialog.Builder(context).create()
        dialog.show()
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(R.layout.dialog_new_ok_no3)
        dialog.setCanceledOnTouchOutside(false)
        val tvTitle = dialog.window?.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = dialog.window?.findViewById<TextView>(R.id.tv_dialog_content)
        val tvCancel = dialog.window?.findViewById<TextView>(R.id.rl_dialog_cancel)
        val tvOk = dialog.window?.findViewById<TextView>(R.id.rl_dialog_ok)
        tvTitle?.text = getString(R.string.permission_grant)
        tvCancel?.text = getString(R.string.dialog_cancel)
        tvOk?.text = getString(R.string.forward)
        val builder = StringBuilder()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    builder.append(getString(R.string.permission_storage)).append(",")
                    continue
                }
                if (permission == Manifest.permission.RECORD_AUDIO) {
                    builder.append(getString(R.string.permission_audio)).append(",")
                }
            }
        }
        builder.delete(builder.length - 1, builder.length)
        tvContent?.text = String.format(getString(R.string.permission_needed), builder.toString())
        tvCancel?.setOnClickListener(DismissClickListener(dialog))
        // Opens the app's system detail page so the user can grant the permissions by hand; the
        // result comes back as request 4640.
        tvOk?.setOnClickListener(OpenSettingsClickListener(dialog))
    }


    /**
     * Ends the transcription session started by startDialog.
     */
    fun stopDialog() {
        if (isApkInDebug()) {
            Log.e("TAG", "SpeechTranscriber:stopDialog")
        }
        SpeechTranscriber.getInstance().stop()
    }

    /**
     * Pauses the file first and then switches the UI to the paused state; resumeRecordAudio
     * mirrors this.
     */
    private fun pauseRecordAudio() {
        mediaModel.pauseFileRecord()
        audioModel.stateRecordPause()
    }

    private fun resumeRecordAudio() {
        mediaModel.resumeFileRecord()
        audioModel.stateRecording()
    }

    /**
     * Stops the recorder UI and the file; when is_quit is true it also stops audio capture in the
     * media model. The screen-on flag and start_record are cleared at once, and the UI returns to
     * its initial state 100 ms later.
     */
    private fun stopMediaRecordAudio(is_quit:Boolean=false){
        audioModel.stopRecordAudio()
        mediaModel.stopFileRecord()        //文件录制
        if (is_quit) mediaModel.stopRecordAudio()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        start_record = false

        launch {
            delay(100)
            stateRecordStop() //返回初始状态
        }
    }


    /**
     * Ends transcription first, if it is enabled, so the .srt session closes before the file
     * stops.
     */
    private fun stopRecordAudio(is_quit:Boolean=false) {        //停止录制
        if (mAudioSetting.voiceToText == 1) {
            stopDialog()
        }
        stopMediaRecordAudio(is_quit)
    }

    /**
     * Sends all record-control clicks to onClick. It pushes the top bar below the status bar; with
     * a status bar height of 72 px, the top margin becomes 72.
     */
    private fun init() {
        binding.ivStartRecord.setOnClickListener(this)
        binding.ivReadyPlay.setOnClickListener(this)
        binding.ivPauseRecord.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.ivMark.setOnClickListener(this)
        binding.ivReadyRecord.setOnClickListener(this)
        binding.vBar.setOnClickListener(this)
        audioModel.v_bar.value = true


        val height = StatusBarUtils.getStatusBarHeight()
        if (height != 0) {
            val layoutParams: LinearLayout.LayoutParams =
                binding.vBar.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = height
            binding.vBar.layoutParams = layoutParams
        }

    }

    /**
     * Resets the model to the ready state and re-requests the playback-while-recording permission
     * when that option is on.
     */
    private fun stateReadyRecord() {     //准备录制
        audioModel.stateReadyRecord()
        if (mediaConfig.isRecordPlay) {
            MediaHelper.requestPermission4AudioShow(this)
        }
    }

    /**
     * Returns to ready and resets the shown time to zero; called 100 ms after each stop.
     */
    fun stateRecordStop() {
        stateReadyRecord()
        audioModel.updateRecordTime(0) //更新录制时间
    }

    /**
     * Last known input origin. It starts as "mic" and is compared with each device event, so
     * repeated events cause no repeated toasts.
     */
    private var voice_origin = "mic"
    /**
     * Time of the last device-modification event, used for the 2 s mark throttle.
     */
    var temp_time = 0L
    var lastTime = 0L
    /**
     * Shared singleton; changes made here to the MIC mode and isRecordPlay are visible to
     * everything else that reads it.
     */
    private var mediaConfig = MediaConfig.getInstance()
    val mAudioSetting: AudioSetting = AudioSetting.getInstance()
    lateinit var context: Context


    /**
     * 服务连接后请求权限
     */
    private val serviceOn = object : ServiceOn {

        override fun connect() {
            GlobalScope.launch(Dispatchers.Main) {
                requestPermission()
            }
        }
    }

    /**
     * Binds under this class's name as the key and attaches both recorder callbacks; unBindService
     * must use the same key and the same objects.
     */
    private fun bindService() {
        if (isApkInDebug()) {
            Log.e("TAG", "bindService---------------")
        }
        mediaModel.bindService(javaClass.name,serviceOn)
        mediaModel.registerRecordInfo(recordInfo)
        mediaModel.registerFileRecordInfo(fileRecordInfo)
    }

    private fun unBindService() {
        if (isApkInDebug()) {
            Log.e("TAG", "unBindService---------------")
        }
        mediaModel.unbindService(javaClass.name)
        mediaModel.unregisterRecordInfo(recordInfo)
        mediaModel.unregisterFileRecordInfo(fileRecordInfo)
    }

    /**
     * A stop that also ends audio capture, used on destroy and on exit.
     */
    private fun stopRecord4Quit() {
        stopRecordAudio(true)
    }

    private var firstTime: Long = 0
    /**
     * The first press only shows a toast. A second press within 1000 ms stops recording and every
     * listener service, finishes the screen and ends the process. With presses at 0 ms and 800 ms
     * the app exits; at 0 ms and 1500 ms it only shows a second toast.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 1000) {
            launch {
                Toast.makeText(
                    this@AudioRecordActivity,
                    getString(R.string.tip_back_agin),
                    Toast.LENGTH_SHORT
                ).show()
            }
            firstTime = System.currentTimeMillis()
        } else {
            stopRecord4Quit()
            stopService(Intent(this@AudioRecordActivity, AudioService::class.java))
            stopService(Intent(this@AudioRecordActivity, PhoneListenService::class.java))
            stopService(Intent(this@AudioRecordActivity, DevListenerService::class.java))
            stopService(Intent(this@AudioRecordActivity, DevListenerServiceHuaweiOs::class.java))
            finish()
            killProcess()
        }
    }

    /**
     * Kept between intents, so an action flag stays in effect for later onNewIntent calls unless a
     * new bundle replaces it.
     */
    var bundle: Bundle? = null //存储来自通知栏的不同行为

    /**
     * Handles actions sent from the notification. A new bundle replaces the stored one; then the
     * exit, system-exit and language-change flags are checked in that order, and audio mode is
     * restored at the end.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mIsFirstIn = true
        if (intent != null) {
            val bundle = intent.getBundleExtra("bundle")
            if (bundle != null) this.bundle = bundle


        }
        val bundle = this.bundle
        if (bundle != null) {
            // Notification exit: stops all four services, clears activities and schedules the
            // process kill.
            if (bundle.getBoolean("boya_notification_exit_", false)) {
                stopService(Intent(this, AudioService::class.java))
                stopService(Intent(this, PhoneListenService::class.java))
                stopService(Intent(this, DevListenerService::class.java))
                stopService(Intent(this, DevListenerServiceHuaweiOs::class.java))
                BaseApp.clearActivities()
                killProcess()
            }
            // System exit: clears activities at once, then finishes the screen and kills the
            // process on a plain thread after 1000 ms.
            if (bundle.getBoolean("system_exit", false)) {
                BaseApp.clearActivities()
                object : Thread() {
                    override fun run() {
                        try {
                            Thread.sleep(1000L)
                        } catch (e: Exception) {

                        }
                        finish()
                        Process.killProcess(Process.myPid())
                    }
                }.start()
            }
            // Language change: stops the listener services but not AudioService, then reopens the
            // welcome screen and clears the other activities.
            if (bundle.getBoolean("changeAppLanguage", false)) {
                stopService(Intent(this, PhoneListenService::class.java))
                stopService(Intent(this, DevListenerService::class.java))
                stopService(Intent(this, DevListenerServiceHuaweiOs::class.java))
                changeLanguage = true
                ARouter.getInstance().build("/main/WelcomeActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                BaseApp.clearActivities()
            }


        }
        mediaConfig?.setMediaMode(MediaConfig.mediamode_audio)
    }

    /**
     * 延迟后清理所有Activity并结束进程
     */
    private fun killProcess() {
        // 创建一个协程在500ms后清理所有Activity
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)

            // 清理所有活动
            BaseApp.clearActivities()

            // 强制完全退出
            val thread = object : Thread() {
                override fun run() {
                    try { sleep(200) } catch (e: Exception) {}
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            thread.start()
        }
    }

    /**
     * Set false before the play path's stop and before a re-record; set true before the save
     * path's stop.
     */
    var isShowToast = true

    /**
     * Only asks for confirmation; nothing is stopped until the user confirms in
     * RestartRecordClickListener.
     */
    private fun restartRecordAudio() {
        val dialog = AlertDialog.Builder(this).create()
        // A restart clears isShowToast before asking; the stop and the deletion of the recording
        // run only when the dialog is confirmed.
        isShowToast = false
        DialogUtils.showDialog_ok_no_Config2(
            dialog,
            getString(R.string.re_record_tip),
            RestartRecordClickListener(this, dialog)
        )
    }

    /**
     * Nothing is observed here; the observers are set up in initView.
     */
    override fun startObserve() {}

    /**
     * 直接继续权限请求
     */
    object PermissionRationale : Rationale<List<String>> {
        override fun showRationale(
            context: Context,
            permissions: List<String>,
            executor: RequestExecutor
        ) {
            executor.execute()
        }
    }

    /**
     * 重新录制确认点击：停止并删除当前录音
     */
    private class RestartRecordClickListener(
        private val activity: AudioRecordActivity,
        private val alertDialog: AlertDialog?
    ) : View.OnClickListener {

        /**
         * Stops the recording in the same order as a normal stop: transcription, then the file,
         * then the recorder UI. It then deletes the current recording through audioModel.del, and
         * returns the UI to ready after 100 ms on the activity's scope.
         */
        override fun onClick(v: View?) {
            alertDialog?.dismiss()
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.start_record = false
            if (activity.mAudioSetting.voiceToText == 1) activity.stopDialog()
            activity.mediaModel.stopFileRecord()
            activity.audioModel.stopRecordAudio()
            activity.audioModel.del(activity.context)
            activity.launch {
                delay(100)
                activity.stateRecordStop()
            }
        }
    }

    /**
     * 打开权限设置页面
     */
    private class OpenSettingsClickListener(
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            AndPermission.with(dialog.context)
                .runtime()
                .setting()
                .start(4640)
            dialog.dismiss()
        }
    }

    /**
     * 关闭对话框
     */
    private class DismissClickListener(
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Log tag shared by loge calls and the onResume watchdog logs.
         */
        const val TAG = "AudioRecorder"
    }
}
