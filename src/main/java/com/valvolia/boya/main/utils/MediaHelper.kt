/*
 * Routes audio input according to mediaConfig.currentMIC and controls live record playback on a
 * MediaModel, all through one singleton. On first access it registers with EventBus, and device
 * messages re-run input selection on the main thread. setMediaModel must be called first, because
 * selection and playback act on the stored model and context. initSetting snapshots the audio and
 * video settings, and restart compares that snapshot with the live values to decide whether to
 * restart recording. The permission request ends in setRecordAndPlayState, which starts or stops
 * playback from mediaConfig.isRecordPlay.
 */
package com.valvolia.boya.main.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valvolia.boya.main.R
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaModel
import com.valvolia.boya.media.utils.SumUtils
import com.valvolia.common.base.BaseApp
import com.valvolia.common.utils.AudioUtil
import com.valvolia.common.utils.isHuaweiOs
import com.yanzhenjie.permission.AndPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The object keeps a Context in a static field, and setMediaModel defaults it to the application
 * context.
 */
@SuppressLint("StaticFieldLeak")
object MediaHelper {

    private const val TAG = "MediaHelper"
    /**
     * Only setMediaModel assigns this. haveThirdOutput reads it, so selecting MIC 0 with
     * isNeedStop true before setMediaModel throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val mediaConfig = MediaConfig.getInstance()
    private val mAudioSetting = AudioSetting.getInstance()
    private val mVideoSetting = VideoSetting.getInstance()
    /**
     * These fields are the snapshot written by initSetting and compared by restart; the literal
     * defaults hold until initSetting runs.
     */
    private var audioSampleRate = 44100
    private var audioFormat = 16
    private var audioFileType = 1002
    private var audioChannel = 10001

    private var videoSampleRate = 44100
    private var videoChannel = 10001

    /**
     * Records the input branch last applied; MIC 2 can record 1 when it falls back to headset
     * recording.
     */
    private var originInput: Int = 0

    /**
     * Computed once in init: true only for currentMIC 1, 2 or 3, so later config changes do not
     * update it.
     */
    private var hasDevicesInput = false

    private var mediaModel: MediaModel? = null

    /**
     * Runs on the first access to the object, so EventBus registration and the MIC check happen at
     * that moment.
     */
    init {
        EventBus.getDefault().register(this)
        initMicSource()
    }

    private fun initMicSource(): Boolean {
        hasDevicesInput = if (mediaConfig.currentMIC == 1 ||
                mediaConfig.currentMIC == 2 ||
                mediaConfig.currentMIC == 3) {
            true
        } else {
            false
        }
        return hasDevicesInput
    }

    fun setMediaModel(context: Context = BaseApp.getContext(), mediaModel: MediaModel?) {
        this.context = context
        this.mediaModel = mediaModel
    }

    /**
     * For example, currentMIC 3 switches to the compat BLE headset route, sets originInput to 3,
     * then passes the supported channel value and 3 to the model.
     */
    @Suppress("DEPRECATION")
    fun selectAudioSource(isNeedStop: Boolean = true) {
        mediaConfig?.let {
            val it =  mediaConfig.currentMIC
            Log.e(TAG, "selectAudioSource: it=$it")
            when (it) {
                0 -> {
                    AudioUtil.getInstance().changeToSpeaker()
                    // With isNeedStop false, playback keeps running; otherwise isRecordPlay is
                    // cleared and playback stopped only when none of the listed external outputs
                    // is present.
                    if (!isNeedStop) {
                        //源声音不关闭
                    } else {//源声音关闭
                        if(!haveThirdOutput()){
                            mediaConfig.isRecordPlay=false
                            stopRecordPlay()
                        }
                    }

                    originInput = 0
                }
                1 -> {
                    AudioUtil.getInstance().changeToHeadSetRecord()
                    originInput = 1
                }
                2 -> {
                    // With earphoneMIC set on a non-Huawei system, it uses headset recording and
                    // returns early, so changeDeviceChannel is not called for this case.
                    if (!mediaConfig.earphoneMIC||isHuaweiOs()) {
                        AudioUtil.getInstance().changeToUsbRecord()
                        originInput = 2
                    } else {
                        AudioUtil.getInstance().changeToHeadSetRecord()
                        originInput = 1
                        return
                    }
                }
                3 -> {
                    AudioUtil.getInstance().changeToBleHeadsetRecordCompat()
                    originInput = 3
                }
                else -> {
                    AudioUtil.getInstance().changeToOtherRecord()
                }
            }
            // Runs for every branch except the early return, so the model always receives the
            // channel value together with the MIC code that was routed.
            val channel = SumUtils.get_device_support_channel()
            mediaModel?.changeDeviceChannel(channel, it)

        }
    }
    /**
     * 与 selectAudioSource 相同，但 MIC2 时始终切换到 USB 录音
     * */
    fun selectAudioSource_(isNeedStop: Boolean = true) {
        mediaConfig?.let {
            val it =  mediaConfig.currentMIC
            Log.e(TAG, "selectAudioSource: it=$it")
            when (it) {
                0 -> {
                    AudioUtil.getInstance().changeToSpeaker()
                    if (!isNeedStop) {
                        //源声音不关闭
                    } else {//源声音关闭
                        if(!haveThirdOutput()){
                            mediaConfig.isRecordPlay=false
                            stopRecordPlay()
                        }
                    }

                    originInput = 0
                }
                1 -> {
                    AudioUtil.getInstance().changeToHeadSetRecord()
                    originInput = 1
                }
                2 -> {
                    // Unlike selectAudioSource, there is no earphoneMIC or Huawei check here, so
                    // the channel update below always runs.
                    AudioUtil.getInstance().changeToUsbRecord()
                    originInput = 2
                }
                3 -> {
                    AudioUtil.getInstance().changeToBleHeadsetRecordCompat()
                    originInput = 3
                }
                else -> {
                    AudioUtil.getInstance().changeToOtherRecord()
                }
            }
            val channel = SumUtils.get_device_support_channel()
            mediaModel?.changeDeviceChannel(channel, it)

        }
    }
    /**
     * Receives every posted object on the main thread; only a DeviceMsg named
     * audio_device_modification or audio_device_toggle triggers a reselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        when (event) {
            is DeviceMsg -> {
                if (event.name=="audio_device_modification") {
                    Log.e(TAG, "onEvent: ----MediaHelper --onEvent--")
                    selectAudioSource()
                }
                if (event.name=="audio_device_toggle") {
                    selectAudioSource_()
                }
            }
        }
    }
    /**
     * Returns true at the first output of a wired, USB or Bluetooth type; an empty device list
     * gives false.
     */
    private fun haveThirdOutput(): Boolean {
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ad = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var isOutPutOpen = false
        ad.forEach {
            if (it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_USB_DEVICE || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                Log.e("SettingAudioFragment", "setPlayRecordStates: OUTPUTS: ${it.type}")
                isOutPutOpen = true
                return isOutPutOpen
            }
        }
        return isOutPutOpen
    }

    /**
     * Copies the live setting values into the snapshot, so a following restart sees no difference
     * unless the settings change again.
     */
    fun initSetting() {
        mAudioSetting.apply {
            audioFormat = format
            audioSampleRate = sampleRateInHz
            audioFileType = fileType
            audioChannel = channelConfig
        }
        mVideoSetting.apply {
            videoSampleRate = videoSampleRateInHz
            videoChannel = channelConfig
        }
    }

    /**
     * Set true after each restart and cleared only through setAudioRecordRestart; while it is
     * true, restart never returns early.
     */
    private var audioRecordRestart = false
    fun getAudioRecordRestart() = audioRecordRestart
    fun setAudioRecordRestart(isRestart: Boolean) {
        audioRecordRestart = isRestart
    }

    /**
     * Example: if sampleRateInHz changes from 44100 to 48000, the comparison fails, initSetting
     * copies 48000, recording restarts, and playback resumes when isRecordPlay is true.
     */
    fun restart() {
        if (audioFormat == mAudioSetting.format &&
            audioSampleRate == mAudioSetting.sampleRateInHz &&
            audioFileType == mAudioSetting.fileType &&
            audioChannel == mAudioSetting.channelConfig &&

            videoSampleRate == mVideoSetting.videoSampleRateInHz &&
            videoChannel == mVideoSetting.channelConfig
            && !audioRecordRestart
        ) {
            return
        }
        initSetting()
        mediaModel?.stopRecordAudio()
        // Clearing the play flag first lets startRecordPlay pass its getPlayRecord check and apply
        // the effects again.
        mediaModel?.setPlayRecord(false)
        mediaModel?.startRecordAudio()
        if (mediaConfig.isRecordPlay) {
            startRecordPlay()
        }
        audioRecordRestart = true
    }


    fun startRecordPlay() {
        // MIC 3 uses the non-compat BLE route while playing; stopRecordPlay switches back to the
        // compat route.
        if (mediaConfig?.currentMIC == 3) {
            AudioUtil.getInstance().changeToBleHeadsetRecord()
        }
        // Acts only when playback is off, so repeated calls do not apply the effects twice.
        if (!mediaModel?.getPlayRecord()!!) {
            mediaModel?.setPlayRecord(true)
            doAudioSettings()
        }
    }

    private fun doAudioSettings() {
        doRenSeng()
        doJiangZao()
        doLowCut()
    }

    fun changeDeviceChannel(c: Int, device: Int) {
        mediaModel?.changeDeviceChannel(c, device)
    }

    fun changeDeviceType(t: Int) {
        mediaModel?.changeDeviceType(t)
    }

    fun stopRecordPlay() {
        if (mediaConfig?.currentMIC == 3) {
            AudioUtil.getInstance().changeToBleHeadsetRecordCompat()
        }
        mediaModel?.setPlayRecord(false)
    }


    fun doJiangZao() {
        mediaModel?.doJiangZao()
    }


    fun doLowCut() {
        mediaModel?.doLowCut()
    }


    fun doRenSeng() {
        mediaModel?.doRenSheng()
    }

    /**
     * 各页面请求android.permission.RECORD_AUDIO 权限
     */
    fun requestPermission4AudioShow(context: Context) {
        // The rationale callback continues at once without showing anything, and the result
        // callbacks run in the main-dispatcher coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO)
                .rationale { _, _, executor -> executor?.execute() }
                .onGranted {
                    setRecordAndPlayState()
                }
                .onDenied {
                    // Even on denial, the state is applied if a direct check shows every listed
                    // permission is granted.
                    val permissions = it.all { permission ->
                        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    }
                    if (permissions) {
                        setRecordAndPlayState()
                        return@onDenied
                    }
                    // Permanently denied permissions open the app's permission settings with
                    // request code 290; otherwise a rejection toast is shown.
                    if (AndPermission.hasAlwaysDeniedPermission(context, it)) {
                        AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(290)
                    } else {
                        Toast.makeText(context, context.getString(R.string.user_reject_permission), Toast.LENGTH_SHORT).show()
                    }
                }.start()
        }
    }

    //根据设置判断开启和关闭实况录制
    fun setRecordAndPlayState() {
        // Reached from both permission callbacks once RECORD_AUDIO is held.
        Log.e(TAG, "MediaHelper AndPlayState: --- ${mediaConfig.isRecordPlay}")
        if (mediaConfig.isRecordPlay) {
            startRecordPlay()
        } else stopRecordPlay()
    }
}
