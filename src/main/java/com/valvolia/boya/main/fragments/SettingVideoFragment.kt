/*
 * Drives the video-recording settings screen by turning the view model's LiveData selection events
 * into writes on the shared MediaConfig, VideoSetting and AppConfig singletons, then pushing the
 * stored values back out through the view model's select and update calls. Microphone changes come
 * from two directions. The change_* methods switch currentMIC from the screen's own taps. The
 * EventBus handler onEvent reacts to DeviceMsg device changes and to string messages. sendtoUI
 * posts an "audio_device_toggle" DeviceMsg onto the same bus, so the fragment also receives its
 * own mic switches. initView must run first, because it registers with EventBus, attaches every
 * observer and listener and seeds the widgets. onDestroy undoes only the EventBus registration.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.FragmentSettingVideoBinding
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.main.widgets.PointProcessBar
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.ui.base.BaseVMFragment
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.isHuaweiOs
import com.valvolia.opensdk.opengl.camera2.Camera2Manager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delegating CoroutineScope to MainScope() makes launch calls in this class run in a
 * main-dispatcher scope unless another dispatcher is passed, as startInputMonitor does.
 */
class SettingVideoFragment : BaseVMFragment<FragmentSettingVideoBinding>(R.layout.fragment_setting_video),
    View.OnClickListener, CoroutineScope by MainScope() {

    /*  Encoding config param   */
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    /**
     * Holds the mic state this fragment reads and writes: currentMIC, isRecordPlay, the
     * earphoneMIC, lightingMIC and bleMIC availability flags, and the video audio-effect values.
     */
    private var mediaConfig = MediaConfig.getInstance()
    /**
     * Holds channelConfig, voiceToText, the sample rate, the file type, the bit rate, the fps and
     * cameraAntiShake, which the init methods read to seed the UI.
     */
    internal var mVideoSetting = VideoSetting.getInstance()
    private val TAG = "SettingVideoFragment"

    private val media_model: MediaViewModel by viewModel()

    /**
     * Takes the device names carried by DeviceMsg bundles, plus "unmic", which updateMic writes
     * whenever currentMIC is not 0. onEvent compares each incoming origin against it to drop
     * repeats.
     */
    private var voice_origin = "mic" //仅用于记录最新监测到的

    private val settingVideo_model: SettingVideoFragmentViewModel by viewModel()

    /**
     * Copy of the last channel value passed to updateChannelImg. It starts at 10001, the value the
     * channel_auto observer writes.
     */
    var current_channel = 10001

    /**
     * Subscribes to every event type and filters by runtime type. Strings and DeviceMsg are
     * handled; anything else, such as the "finish" string posted by onClick, falls through with no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        // The String branch only re-syncs a switch from stored settings. It never reaches the
        // initMicSource and updateMic refresh, which belongs to the DeviceMsg branch.
        if (event is String) {
            when(event){
                "MSG_HITCHCOCK" -> {
                    updateHitchcock()
                }

                "MSG_VOICE_TO_TEXT" -> {
                    updateVoiceToText()
                }
            }
        }else if (event is DeviceMsg) {
            // Both DeviceMsg names, and any other name, end in the refresh below unless an early
            // plain return inside "audio_device_modification" leaves the method.
            val msg: DeviceMsg = event
            val name = msg.name

            when(name){
                "audio_device_modification" -> {
                    Log.e(TAG, "onEvent: ----AudioRecorder --onEvent--")
                    // If the bundle has no "voice_origin", apply is skipped, voice_origin stays as
                    // it was, and the refresh still runs.
                    val origin = msg.bundle.getString("voice_origin")
                    origin?.apply {
                        Log.e(TAG, "onEvent: " + origin + " " + voice_origin)
                        // A plain return leaves onEvent entirely, so a repeated origin also skips
                        // initMicSource() and updateMic(). The return@apply exits below only leave
                        // this block, and the refresh still runs.
                        if (origin == voice_origin) {
                            return
                        }
                        // With currentMIC 1, 2 or 3, a "mic" report is dropped completely. For
                        // example, after change_usb_mic has set 2, a "mic" event changes nothing
                        // and does not refresh the UI.
                        if (origin == "mic") {
                            if (mediaConfig.currentMIC != 0) {
                                return
                            }
                        }
                        // "head" while the earphone mic is already selected shows the inserted
                        // toast and records the origin. With any other currentMIC, "head" matches
                        // no branch below, so only the refresh runs.
                        if (origin == "head") {
                            if (mediaConfig.currentMIC == 1) {
                                ContinueToast.getInstance().show(requireContext(), requireContext().getString(R.string.ear_phone_inserted), Toast.LENGTH_SHORT)
                                voice_origin = origin
                                return@apply
                            }
                        }

                        // Runs for a non-mic, non-head device while the USB mic (2) is selected.
                        // If earphoneMIC is set and the OS is not Huawei, currentMIC moves to 1
                        // through setCurrentMIC without a toast and without recording
                        // voice_origin. That means the same origin is not treated as a repeat next
                        // time.
                        if (mediaConfig.currentMIC == 2 && (origin != "mic" && origin != "head")) {
                            if (mediaConfig.earphoneMIC && !isHuaweiOs()) {
                                mediaConfig.setCurrentMIC(1)
                                return@apply
                            }else{
                                ContinueToast.getInstance().show(requireContext(),requireContext().getString(R.string.peripheral_inserted).format(origin), Toast.LENGTH_SHORT)
                                voice_origin = origin
                                return@apply
                            }
                        }

                        // With the Bluetooth mic (3) selected, a new external device name is only
                        // announced and recorded. currentMIC is left alone.
                        if (mediaConfig.currentMIC == 3 && (origin != "mic" && origin != "head")) {
                            ContinueToast.getInstance().show(requireContext(),requireContext().getString(R.string.peripheral_inserted).format(origin), Toast.LENGTH_SHORT)
                            voice_origin = origin
                            return@apply
                        }

                        // This can only be reached with currentMIC 0, because the check above
                        // already returned for "mic" with any other value. The origin is formatted
                        // into the pull-out message.
                        if (mediaConfig.currentMIC == 0 && origin == "mic") {
                            ContinueToast.getInstance().show(requireContext(),requireContext().getString(R.string.audio_device_pull_out).format(origin), Toast.LENGTH_SHORT)
                            voice_origin = origin
                            return@apply
                        }
                    }
                }

                "audio_device_toggle" -> {
                    // This message comes from sendtoUI, including this fragment's own posts. It
                    // only records the name, and then the refresh below runs.
                    var origin : String? = msg.bundle.getString("voice_origin")
                    if (origin != null) {
                        voice_origin = origin
                    }
                }
            }

            //更新ui状态
            // The built-in mic's monitoring is cleared first, so updateMic stops it and shows the
            // switch off.
            initMicSource()
            updateMic()
        }
    }

    /**
     * Setting isChecked before attaching the listener keeps the initial sync from calling
     * startInputMonitor.
     */
    private fun initInputMonitor() {
        showInput()
        binding.switchInputMonitoring.isChecked = mediaConfig.isRecordPlay
        binding.switchInputMonitoring.setOnCheckedChangeListener { _, isChecked ->
            if (!FastClickUtils.isNotFastClickNoAdd())
                return@setOnCheckedChangeListener
            startInputMonitor(isChecked)
            Log.e(TAG, "video initInputMonitor: ------" + mediaConfig.isRecordPlay)
        }
    }

    /**
     * Sets the view model's rl_input_monitoring flag. Mic 0 needs a headphone, Bluetooth or USB
     * output to be connected. Mics 1 to 3 always get true, and any other currentMIC value gets
     * false.
     */
    private fun showInput() {
        if (mediaConfig.currentMIC == 0) {
            // Looks for a connected headphone, Bluetooth or USB output
            var hasWiredDevice = false
            val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Only output devices are checked, and the loop stops at the first type that matches.
            // A phone with just its speaker yields false.
            for (devInfo in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                if (devInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || devInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || devInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || devInfo.type == AudioDeviceInfo.TYPE_USB_HEADSET
                    || devInfo.type == AudioDeviceInfo.TYPE_USB_DEVICE
                ) {
                    Log.e(TAG, "setPlayRecordStates: OUTPUTS: " + devInfo.getType())
                    hasWiredDevice = true
                    break
                }
            }
            //根据audio manager 显示input-output
            settingVideo_model.rl_input_monitoring.value = hasWiredDevice
        }else {
            when(mediaConfig.currentMIC) {
                1, 2, 3 -> settingVideo_model.rl_input_monitoring.value = true
                else -> settingVideo_model.rl_input_monitoring.value = false
            }
        }
    }


    /**
     * The flag is stored before acting. Turning monitoring on requests it through MediaHelper on
     * Dispatchers.IO. Turning it off calls setRecordAndPlayState synchronously on the caller's
     * thread.
     */
    fun startInputMonitor(isChecked: Boolean) {
        mediaConfig.isRecordPlay = isChecked
        if (isChecked) {
            launch(Dispatchers.IO) {
                MediaHelper.requestPermission4AudioShow(requireContext())
            }
        } else {
            MediaHelper.setRecordAndPlayState()
        }
    }

    private fun initMicSource() {
        showInput()
        if (mediaConfig.currentMIC == 0) {
            mediaConfig.isRecordPlay = false
        }
    }

    private fun updateChannelAuto(current: Int) {
        // Switches back to the auto channel when stereo is selected and current is 1
        if (current == 1) {
            if (current_channel == 10002) {
                mVideoSetting.channelConfig = 10001
                updateChannel()
            }
        }
    }

    /**
     * Order matters here. MediaHelper.initSetting runs before anything reads the settings, and the
     * EventBus registration must come before any of this fragment's own posts. The observers
     * ignore the emitted value, except the 16 kHz one. So any emission triggers the switch,
     * including the current value LiveData replays to a new observer once the fragment is active.
     */
    override fun initView() {
        MediaHelper.initSetting()

        EventBus.getDefault().register(this)
        binding.settingVideoModel = settingVideo_model
        settingVideo_model.phone_mic.observe(this, Observer {
            //内置话筒
            change_built_in_mic()
        })

        settingVideo_model.eyer_mic.observe(this, Observer {
            //耳机话筒
            change_ear_mic()
        })

        settingVideo_model.usb_mic.observe(this, Observer {
            //usb话筒
            change_usb_mic()
        })

        settingVideo_model.ble_mic.observe(this, Observer {
            //蓝牙话筒
            change_ble_mic()
        })

        // Left is the only channel allowed while voice-to-text is on, which is why it has no
        // voiceToText guard. The voice-to-text switch itself sets channel_left.
        settingVideo_model.channel_left.observe(this, Observer {
            mVideoSetting.channelConfig = 10003
            updateChannel()
        })
        settingVideo_model.channel_right.observe(this, Observer {
            // While voiceToText is 1, right, mono, stereo and auto are all refused with the same
            // toast, and channelConfig is kept.
            if (mVideoSetting.voiceToText == 1) {
                ContinueToast.getInstance().show(
                    context!!,
                    getString(R.string.voiceToText_channel_left),
                    Toast.LENGTH_SHORT
                )
                return@Observer
            }

            mVideoSetting.channelConfig = 10004
            updateChannel()
        })
        settingVideo_model.channel_mono.observe(this, Observer {
            if (mVideoSetting.voiceToText == 1) {
                ContinueToast.getInstance().show(
                    context!!,
                    getString(R.string.voiceToText_channel_left),
                    Toast.LENGTH_SHORT
                )
                return@Observer
            }

            mVideoSetting.channelConfig = 10005
            updateChannel()
        })
        settingVideo_model.channel_stereo.observe(this, Observer {
            if (mVideoSetting.voiceToText == 1) {
                ContinueToast.getInstance().show(
                    context!!,
                    getString(R.string.voiceToText_channel_left),
                    Toast.LENGTH_SHORT
                )
                return@Observer
            }

            // Stereo (10002) is stored only if isChannelStereo does not report a single-channel
            // limit.
            if (isChannelStereo()) {
                mVideoSetting.channelConfig = 10002
                updateChannel()
            }
        })
        settingVideo_model.channel_auto.observe(this, Observer {
            if (mVideoSetting.voiceToText == 1) {
                ContinueToast.getInstance().show(
                    context!!,
                    getString(R.string.voiceToText_channel_left),
                    Toast.LENGTH_SHORT
                )
                return@Observer
            }

            mVideoSetting.channelConfig = 10001
            updateChannel()
        })

        // A false value is ignored; only true shows the 16 kHz notice.
        settingVideo_model.voiceToTextSampleRate16kHz.observe(this, Observer {
            if (it) {
                ContinueToast.getInstance().show(
                    context!!,
                    getString(R.string.voiceToText_sampleRate_16kHz),
                    Toast.LENGTH_SHORT
                )
            }
        })


        binding.ivClose.setOnClickListener(this)
        updateVideoPower()
        updateFrameRatio()
        initAudioEffects()
        initFps()
        initAntiShake()
        // updateMic runs before initInputMonitor, so its write to switchInputMonitoring happens
        // before that switch has a listener.
        updateMic()
        updateChannel()
        initHitchcock()
        initBitRate()
        initInputMonitor()
        initVoiceToText()

        // initAudioEffects has already set video mode. This repeats it after all the init calls.
        mediaConfig.setMediaMode(MediaConfig.mediamode_video)
        settingVideo_model.selectSampleRate(mVideoSetting.videoSampleRateInHz)
        settingVideo_model.selectFileType(mVideoSetting.videoFileType)
    }

    private fun initVoiceToText() {
        updateVoiceToText()

        // Attached after updateVoiceToText has seeded the switch, so the initial sync does not
        // rewrite voiceToText.
        binding.switchAsr.setOnCheckedChangeListener { _, isChecked ->
            if (!FastClickUtils.isNotFastClickNoAdd()) {
                return@setOnCheckedChangeListener
            }

            // voiceToText becomes 1 at once, which makes the channel guards active. 500 ms later,
            // on the main thread, the sample rate is forced to 16000 and channel_left is set, so
            // its observer stores 10003. Then MSG_VOICE_TO_TEXT is posted, which re-syncs
            // switchAsr through onEvent.
            if (isChecked) {
                mVideoSetting.voiceToText = 1
                binding.root.postDelayed({
                    settingVideo_model.selectSampleRate(16000)
                    settingVideo_model.channel_left.value = true

                    EventBus.getDefault().post("MSG_VOICE_TO_TEXT")
                }, 500)

            } else {
                // Turning voice-to-text off restores neither the sample rate nor the channel; both
                // keep whatever was selected.
                mVideoSetting.voiceToText = 0
                EventBus.getDefault().post("MSG_VOICE_TO_TEXT")
            }
        }
    }

    /**
     * Values other than 0 and 1 leave the switch as it is. updateHitchcock treats
     * AppConfig.hitchcock the same way.
     */
    private fun updateVoiceToText() {
        if (mVideoSetting.voiceToText == 0) {
            binding.switchAsr.isChecked = false
        } else if (mVideoSetting.voiceToText == 1) {
            binding.switchAsr.isChecked = true
        }
    }

    private fun initBitRate() {
        val bitRate = mVideoSetting.videoBitRate
        settingVideo_model.selectCodeRate(bitRate)
    }

    /**
     * The listener writes 1 or 0 straight to AppConfig without the fast-click gate. A posted
     * "MSG_HITCHCOCK" re-reads the stored value into the switch.
     */
    private fun initHitchcock() {
        updateHitchcock()
        binding.switchHitchcock.setOnCheckedChangeListener { _, isChecked ->
            mAppConfig.hitchcock = if(isChecked)1 else 0
        }
    }

    /**
     * Without OIS support, the row is hidden through rl_anti_shake_show and no listener is
     * attached, so cameraAntiShake cannot be changed from here.
     */
    private fun initAntiShake() {
       val cameraM = Camera2Manager.getInstance(requireContext())
        if(cameraM.isSupportedOIS()){
            binding.switchAntiShake.isChecked = mVideoSetting.cameraAntiShake
            binding.switchAntiShake.setOnCheckedChangeListener { _, isChecked ->
                mVideoSetting.cameraAntiShake = isChecked
            }
        }else{
            settingVideo_model.rl_anti_shake_show.value = false
        }
    }

    /**
     * Only 25, 30, 50 and 60 fps are mapped. Any other stored value makes no frame-rate selection.
     */
    private fun initFps() {
        Log.e(TAG, "initFps: ${mVideoSetting.videoRecordeFps}")
        when (mVideoSetting.videoRecordeFps) {
            25 -> settingVideo_model.selectFrameRate(settingVideo_model.SELECT_FRAME_RATE_25)
            30 -> settingVideo_model.selectFrameRate(settingVideo_model.SELECT_FRAME_RATE_30)
            50 -> settingVideo_model.selectFrameRate(settingVideo_model.SELECT_FRAME_RATE_50)
            60 -> settingVideo_model.selectFrameRate(settingVideo_model.SELECT_FRAME_RATE_60)
        }
    }


    private lateinit var renshenList: List<String>
    private lateinit var lowcutList: List<String>
    private lateinit var jiangzaoList: List<String>
    /**
     * Each bar keeps a two-way mapping. The when blocks below turn a stored value into a list
     * index, and the listeners turn an index back into a value. The two tables must stay in step
     * with the list order. For example, videoLowCut 150 selects index 2 ("150Hz"), and tapping
     * index 3 stores 300 and calls MediaHelper.doLowCut. A stored value missing from a table
     * leaves that bar's selection untouched.
     */
    private fun initAudioEffects() {

        mediaConfig.setMediaMode(MediaConfig.mediamode_video)

        //human voice
        renshenList = listOf(
            getString(R.string.l0),
            getString(R.string.l1),
            getString(R.string.l2),
            getString(R.string.l3)
        )

        //lowcut
        lowcutList = listOf(
            getString(R.string.l0),
            "75Hz",
            "150Hz",
            "300Hz"
        )

        //jianzao
        jiangzaoList = listOf(
            getString(R.string.l0),
            getString(R.string.l1),
            getString(R.string.l2),
            getString(R.string.l3),
            getString(R.string.l4),
            getString(R.string.l5)
        )

        binding.ppbRensheng.refreshTextList(renshenList)
        binding.ppbLowcut.refreshTextList(lowcutList)
        binding.ppbJiangzao.refreshTextList(jiangzaoList)

        // Indices 1 to 5 map to -41, -38, -35, -32 and -29, three apart. The listener below must
        // use the same pairs.
        when (this.mediaConfig.videoJiazaoGrad) {
            0 -> binding.ppbJiangzao.refreshSelectedIndex(0)
            -41 -> binding.ppbJiangzao.refreshSelectedIndex(1)
            -38 -> binding.ppbJiangzao.refreshSelectedIndex(2)
            -35 -> binding.ppbJiangzao.refreshSelectedIndex(3)
            -32 -> binding.ppbJiangzao.refreshSelectedIndex(4)
            -29 -> binding.ppbJiangzao.refreshSelectedIndex(5)
        }

        when (this.mediaConfig.videoRenSheng) {
            0 -> binding.ppbRensheng.refreshSelectedIndex(0)
            1 -> binding.ppbRensheng.refreshSelectedIndex(1)
            2 -> binding.ppbRensheng.refreshSelectedIndex(2)
            3 -> binding.ppbRensheng.refreshSelectedIndex(3)
        }

        when (this.mediaConfig.videoLowCut) {
            0 -> binding.ppbLowcut.refreshSelectedIndex(0)
            75 -> binding.ppbLowcut.refreshSelectedIndex(1)
            150 -> binding.ppbLowcut.refreshSelectedIndex(2)
            300 -> binding.ppbLowcut.refreshSelectedIndex(3)
        }

        // Each listener stores the new value first and then calls the matching MediaHelper method.
        // Indices outside the table store nothing but still make that call.
        binding.ppbRensheng.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> this@SettingVideoFragment.mediaConfig.videoRenSheng = 0
                    1 -> this@SettingVideoFragment.mediaConfig.videoRenSheng = 1
                    2 -> this@SettingVideoFragment.mediaConfig.videoRenSheng = 2
                    3 -> this@SettingVideoFragment.mediaConfig.videoRenSheng = 3
                }

                MediaHelper.doRenSeng()
            }
        })

        binding.ppbLowcut.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> this@SettingVideoFragment.mediaConfig.videoLowCut = 0
                    1 -> this@SettingVideoFragment.mediaConfig.videoLowCut = 75
                    2 -> this@SettingVideoFragment.mediaConfig.videoLowCut = 150
                    3 -> this@SettingVideoFragment.mediaConfig.videoLowCut = 300
                }

                MediaHelper.doLowCut()
            }
        })

        binding.ppbJiangzao.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = 0
                    1 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = -41
                    2 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = -38
                    3 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = -35
                    4 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = -32
                    5 -> this@SettingVideoFragment.mediaConfig.videoJiazaoGrad = -29
                }

                MediaHelper.doJiangZao()
            }
        })
    }

    private fun updateFrameRatio() {
        settingVideo_model.initFrame()
    }

    /**
     * sCameraId 0 shows the back-camera resolution list. Any other id shows the front-camera list.
     */
    override fun initData() {
        if (VideoSetting.sCameraId == 0) {
            settingVideo_model.showBackCameraResolutionRatio()
        }else{
            settingVideo_model.showFrontCameraResolutionRatio()
        }
    }

    private fun updateHitchcock() {
        if (mAppConfig.hitchcock == 0) {
            binding.switchHitchcock.isChecked = false
        } else if (mAppConfig.hitchcock == 1) {
            binding.switchHitchcock.isChecked = true
        }
    }

    /**
     * Passes AppConfig.videoPower to the view model.
     */
    private fun updateVideoPower() {
        Log.e(TAG, "updateVideoPower: "+mAppConfig.videoPower)
        settingVideo_model.updateVideoPower(mAppConfig.videoPower)
    }

    override fun startObserve() {

    }


    /**
     * Pairs with the register call in initView, so no events reach this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /*  页面点击   */
    var touch_temp_time:Long = 0
    override fun onClick(v: View?) {
        var current_touch_time = System.currentTimeMillis();
        if((current_touch_time - touch_temp_time) < 300) {
            return
        }else {
            touch_temp_time = current_touch_time
        }

        //点击事件
        when (v?.id) {
            R.id.iv_close -> {
                //返回上级页面
                EventBus.getDefault().post("finish")
            }
        }
    }

    /**
     * Already on Bluetooth (3): returns at once, without refreshing. On Huawei, an attached
     * lighting device blocks the switch. Otherwise currentMIC becomes 3 only when bleMIC is set.
     * updateMic runs whether or not the switch happened.
     */
    private fun change_ble_mic() {
        if (mediaConfig.currentMIC == 3) {
            return
        }

        if (isHuaweiOs() && mediaConfig.lightingMIC) {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        }

        if (mediaConfig.bleMIC) {
            mediaConfig.currentMIC = 3
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
            sendtoUI("ble_" + mediaConfig.bleName)
        } else {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }

    /**
     * A connected earphone mic blocks the USB switch, and a USB mic needs lightingMIC. sendtoUI
     * posts "usb_" plus usbName. Because EventBus calls MAIN-mode subscribers directly when
     * posting from the main thread, onEvent records that name and refreshes before the toast and
     * the updateMic call below.
     */
    private fun change_usb_mic() {
        if (mediaConfig.currentMIC == 2) {
            return
        }

        if (mediaConfig.earphoneMIC) {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.head_unplug_first), Toast.LENGTH_SHORT)
            return
        } else if (mediaConfig.lightingMIC) {
            mediaConfig.currentMIC = 2
            sendtoUI("usb_" + mediaConfig.usbName)
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
        } else {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }


    /**
     * A lighting device blocks the earphone mic, the reverse of change_usb_mic. currentMIC becomes
     * 1 only when earphoneMIC is set.
     */
    private fun change_ear_mic() {
        if (mediaConfig.currentMIC == 1) {
            return
        }
        if (mediaConfig.lightingMIC) {
            ContinueToast.getInstance().show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        } else if (mediaConfig.earphoneMIC) {
            mediaConfig.currentMIC = 1
            sendtoUI("head")
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
        } else {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }


    /**
     * The built-in mic needs both the lighting device and the earphone mic to be absent. Even
     * then, currentMIC changes only when the dialog's confirm button is pressed.
     */
    private fun change_built_in_mic() {
        if (mediaConfig.currentMIC == 0) {
            return
        }
        if (mediaConfig.lightingMIC) {
            ContinueToast.getInstance().show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mediaConfig.earphoneMIC) {
            ContinueToast.getInstance().show(context!!, getString(R.string.head_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        showDoNativeDialog()
    }


    /**
     * Syncs the UI and audio to currentMIC. The steps are: recompute the monitoring row, mirror
     * isRecordPlay onto the switch, reselect the audio source, start or stop monitoring to match
     * the flag, then select the input in the view model. Writing isChecked can fire
     * initInputMonitor's listener when the state actually changes.
     */
    private fun updateMic() {
        showInput()
        binding.switchInputMonitoring.isChecked = mediaConfig.isRecordPlay

        //设置音频源:mic/
        MediaHelper.selectAudioSource()

        if (mediaConfig.isRecordPlay) {
             MediaHelper.requestPermission4AudioShow(requireContext())
        }else{
            MediaHelper.setRecordAndPlayState()
        }

        settingVideo_model.selectInputOrigin(mediaConfig.currentMIC)
        // A non-built-in mic resets voice_origin to "unmic". This matches neither "mic" nor
        // "head", so the next device report is not taken for a repeat.
        if (this.mediaConfig.currentMIC != 0) {
            voice_origin = "unmic"
        }
    }

    /**
     * The click listener does the switch: currentMIC 0, then post "mic", then updateMic, then
     * dismiss. Closing the dialog any other way changes nothing.
     */
    private fun showDoNativeDialog() {
        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        DialogUtils.showDialogConfig(
            activity,
            alertDialog,
            getString(R.string.tip_warning),
            getString(R.string.tip_select_native_mic),//选中内置麦
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    mediaConfig.currentMIC = 0
                    sendtoUI("mic")
                    updateMic()
                    alertDialog.dismiss()
                }
            }
        )
    }

    /**
     * Refuses stereo only when supportParam reports exactly one channel count. A missing
     * supportParam or channel list allows it. For example, a size of 1 shows the toast and returns
     * false; a size of 2 returns true.
     */
    private fun isChannelStereo() : Boolean{
        var channelCounts = mediaConfig.supportParam?.channelCounts
        if (channelCounts != null && channelCounts.size == 1) {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.unsupport_channel), Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Always reads the stored channelConfig, so the callers write the new value before calling
     * this.
     */
    private fun updateChannel() {
        updateChannelImg(mVideoSetting.channelConfig)
    }

    private fun updateChannelImg(channel: Int) {
        current_channel = channel
        settingVideo_model.selectChannel(channel)
    }

    /**
     * Builds the same "audio_device_toggle" message that onEvent handles. The bundle key
     * "voice_origin" must match what onEvent reads.
     */
    private fun sendtoUI(name: String) {
        var bundle = Bundle()
        bundle.putString("voice_origin", name)
        var msg = DeviceMsg("audio_device_toggle", bundle)
        EventBus.getDefault().post(msg)
    }
}
