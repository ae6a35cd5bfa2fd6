/*
 * Drives the audio settings screen by copying values from the MediaConfig and AudioSetting
 * instances into a view model and switches, and writing user choices back to them. Input source
 * changes follow one path: a change_* handler sets mediaConfig.currentMIC, sendtoUI posts an
 * audio_device_toggle DeviceMsg on EventBus, and onEvent stores voice_origin and calls updateMic.
 * onEvent also receives device plug and unplug messages. Channel, sample rate, format and file
 * type go through select calls on SettingAudioFragmentViewModel, and voice-to-text mode forces
 * fixed values for them. The EventBus registration in initView is paired with the unregister in
 * onDestroy, which also cancels the MainScope coroutines.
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
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.FragmentSettingAudioBinding
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.main.widgets.PointProcessBar
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.ui.base.BaseVMFragment
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.isHuaweiOs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delegates CoroutineScope to MainScope(), so the launch in showInput runs on the main thread and
 * is cancelled by cancel() in onDestroy. The fragment is its own click listener for iv_close.
 */
class SettingAudioFragment : BaseVMFragment<FragmentSettingAudioBinding>(R.layout.fragment_setting_audio), View.OnClickListener,  CoroutineScope by MainScope() {
    companion object {
        const val TAG = "SettingAudioFragment"
    }

    /**
     * Label lists for the three PointProcessBar widgets. They are filled in initAudioEffects and
     * read only there, so nothing may touch them before initData runs.
     */
    private lateinit var renshenList: List<String>
    private lateinit var lowcutList: List<String>
    private lateinit var jiangzaoList: List<String>
    /**
     * Time in milliseconds of the last accepted click in onClick, used to drop clicks that come
     * less than 600 ms apart.
     */
    private var touch_temp_time: Long = 0
    /**
     * Taken from getInstance() when the fragment is constructed; the fragment reads and writes
     * their fields directly and keeps no copies of them.
     */
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    internal var mediaConfig: MediaConfig = MediaConfig.getInstance()
    internal var mAudioSetting: AudioSetting = AudioSetting.getInstance()

    /**
     * Last known input source name: mic, head, a peripheral name from a DeviceMsg, or unmic, which
     * updateMic sets whenever currentMIC is not 0. onEvent compares incoming names with it to skip
     * repeats.
     */
    private var voice_origin = "mic"

    /**
     * Because the parameter type is Any, every EventBus post reaches this method on the main
     * thread. Only the MSG_VOICE_TO_TEXT string and DeviceMsg instances are acted on. Any
     * DeviceMsg that gets past the early returns ends with updateMic and a refresh of the audio
     * selections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is String) {
            if (event == "MSG_VOICE_TO_TEXT") {
                updateVoiceToText()
            }
        } else if (event is DeviceMsg) {
            val msg = event
            if ("audio_device_modification" == msg.name) {
                Log.e(TAG, "onEvent: ----AudioRecorder --onEvent--")
                // The origin is mic, head, or any other name, which is treated as a peripheral. A
                // missing key skips the toast handling but not the refresh below.
                val device_origin = msg.bundle.getString("voice_origin")
                if (device_origin != null) {
                    Log.e(TAG, "onEvent: $device_origin $voice_origin")
                    // A repeat of the last recorded origin returns early, which also skips
                    // updateMic and the selection refresh.
                    if (device_origin == voice_origin) {
                        return
                    }
                    // A mic report is ignored entirely while another source is selected, again
                    // skipping the refresh.
                    if (device_origin == "mic" && mediaConfig.currentMIC != 0) {
                        return
                    }
                    // A headphone report while source 1 is selected only shows a toast and records
                    // the origin.
                    if (device_origin == "head" && mediaConfig.currentMIC == 1) {
                        ContinueToast.instance.show(requireContext(), requireContext().getString(R.string.ear_phone_inserted), Toast.LENGTH_SHORT)
                        voice_origin = device_origin
                    } else if (device_origin != "mic" && device_origin != "head" && mediaConfig.currentMIC == 2) {
                        if (mediaConfig.earphoneMIC && !isHuaweiOs()) {
                            mediaConfig.currentMIC = 1
                        } else {
                            ContinueToast.instance.show(
                                requireContext(),
                                String.format(requireContext().getString(R.string.peripheral_inserted),device_origin),
                                Toast.LENGTH_SHORT)
                            voice_origin = device_origin
                        }
                    } else if (device_origin != "mic" && device_origin != "head" && mediaConfig.currentMIC == 3) {
                        ContinueToast.instance.show(
                            requireContext(),
                            String.format(requireContext().getString(R.string.peripheral_inserted),device_origin),
                            Toast.LENGTH_SHORT)
                        voice_origin = device_origin
                    } else if (device_origin == "mic" && mediaConfig.currentMIC == 0) {
                        Log.e(TAG, "onEvent: $device_origin 已拔出")
                        ContinueToast.instance.show(requireContext(), String.format(requireContext().getString(R.string.audio_device_pull_out),device_origin), Toast.LENGTH_SHORT)
                        voice_origin = device_origin
                    }
                }
            }
            // Toggles come from sendtoUI in this same fragment, so every switch made here loops
            // back through this handler and only updates voice_origin.
            if ("audio_device_toggle" == msg.name) {
                val device_origin = msg.bundle.getString("voice_origin")
                device_origin?.let { voice_origin = it }
            }
            // Reached by every DeviceMsg that did not return above, including messages with other
            // names.
            updateMic()
            // Stored sample rate, format and file type are reapplied only when supportParam is
            // non-null. updateChannelAuto may also move a stereo selection back to 10001.
            if (mediaConfig.supportParam != null) {
                settingAudio_model.selectSampleRate(mAudioSetting.sampleRateInHz)
                settingAudio_model.selectFormat(mAudioSetting.format)
                updateChannelAuto(mAudioSetting.channel)
                settingAudio_model.selectFileType(mAudioSetting.fileType)
            }
        }
    }

    /**
     * isChecked is assigned before the listener is installed, so setting the initial state does
     * not trigger the listener.
     */
    private fun initInputMonitor() {
        showInput()
        binding.switchInputMonitoring.isChecked = mediaConfig.isRecordPlay

        binding.switchInputMonitoring.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!FastClickUtils.isNotFastClickNoAdd()) {
                return@setOnCheckedChangeListener
            }
            mediaConfig.isRecordPlay = isChecked
            // Enabling goes through the permission request helper; disabling calls
            // MediaHelper.setRecordAndPlayState directly.
            if (mediaConfig.getIsRecordPlay()) {
                MediaHelper.requestPermission4AudioShow(requireContext())
            } else {
                MediaHelper.setRecordAndPlayState()
            }
        }
    }

    /**
     * 录播播放监听
     */
    fun setRecordAndPlayState() {
        // Chooses between start and stop using only the current isRecordPlay flag.
        if (mediaConfig.isRecordPlay) {
            MediaHelper.startRecordPlay()
        } else {
            MediaHelper.stopRecordPlay()
        }
    }

    /**
     * Only corrects stereo. When the stored channel is 1 and current_channel is 10002, it stores
     * 10001 and reselects. Channel 2, or current_channel 10003, leaves everything unchanged.
     */
    private fun updateChannelAuto(channel: Int) {
        if (channel == 1 && current_channel == 10002) {
            mAudioSetting.channelConfig = 10001
            updateChannel()
        }
    }

    /**
     * Order matters: MediaHelper setup and EventBus registration come first, then the layout
     * binding and the observers. Only after that is the saved state pushed to the view model and
     * switches, so the observers already exist when values are set.
     */
    override fun initView() {
        MediaHelper.initSetting()
        EventBus.getDefault().register(this)
        binding.settingAudioModel = settingAudio_model
        // Each mic LiveData acts as a click signal. Its value is ignored, and the matching
        // change_* method decides whether the switch is allowed.
        settingAudio_model.phone_mic.observe(this@SettingAudioFragment, {
            change_built_in_mic()
        })
        settingAudio_model.eyer_mic.observe(this@SettingAudioFragment, {
            change_ear_mic()
        })
        settingAudio_model.usb_mic.observe(this@SettingAudioFragment, {
            change_usb_mic()
        })
        settingAudio_model.ble_mic.observe(this@SettingAudioFragment, {
            change_ble_mic()
        })
        // Left (10003) is always accepted. The other channel choices are refused with a toast
        // while voiceToText is 1.
        settingAudio_model.channel_left.observe(this@SettingAudioFragment, {
            mAudioSetting.channelConfig = 10003
            updateChannel()
        })
        settingAudio_model.channel_right.observe(this@SettingAudioFragment, {
            if (mAudioSetting.voiceToText == 1) {
                ContinueToast.instance!!.show(context!!, getString(R.string.voiceToText_channel_left), Toast.LENGTH_SHORT)
            } else {
                mAudioSetting.channelConfig = 10004
                updateChannel()
            }
        })
        settingAudio_model.channel_mono.observe(this@SettingAudioFragment, {
            if (mAudioSetting.voiceToText == 1) {
                ContinueToast.instance!!.show(context!!, getString(R.string.voiceToText_channel_left), Toast.LENGTH_SHORT)
            } else {
                mAudioSetting.channelConfig = 10005
                updateChannel()
            }
        })
        settingAudio_model.channel_stereo.observe(this@SettingAudioFragment, {
            if (mAudioSetting.voiceToText == 1) {
                ContinueToast.instance!!.show(context!!, getString(R.string.voiceToText_channel_left), Toast.LENGTH_SHORT)
            } else {
                // Stereo (10002) is also refused when supportParam reports exactly one channel
                // count, and isChannelStereo shows its own toast in that case.
                if (isChannelStereo) {
                    mAudioSetting.channelConfig = 10002
                    updateChannel()
                }
            }
        })
        settingAudio_model.channel_auto.observe(this@SettingAudioFragment, {
            if (mAudioSetting.voiceToText == 1) {
                ContinueToast.instance!!.show(context!!, getString(R.string.voiceToText_channel_left), Toast.LENGTH_SHORT)
            } else {
                mAudioSetting.channelConfig = 10001
                updateChannel()
            }
        })
        // This observer and the ones after it only show a toast when the view model posts true;
        // none of them change any settings.
        settingAudio_model.voiceToTextSampleRate16KHz.observe(this@SettingAudioFragment, {
            if (it) {
                ContinueToast.instance!!.show(
                    context!!,
                    getString(R.string.voiceToText_sampleRate_16kHz),
                    Toast.LENGTH_SHORT
                )
            }
        })
        settingAudio_model.voiceToTextFormat16.observe(this@SettingAudioFragment, {
            if (it) {
                ContinueToast.instance!!.show(
                    context!!,
                    getString(R.string.voiceToText_depth_bits_16),
                    Toast.LENGTH_SHORT
                )
            }
        })
        settingAudio_model.mp3RecordingFormat16.observe(this@SettingAudioFragment, {
            if (it) {
                ContinueToast.instance!!.show(
                    context!!,
                    getString(R.string.mp3_recording_depth_bits_16),
                    Toast.LENGTH_SHORT
                )
            }
        })
        settingAudio_model.aacRecordingFormat16.observe(this@SettingAudioFragment, {
            if (it) {
                ContinueToast.instance!!.show(
                    context!!,
                    getString(R.string.aac_recording_depth_bits_16),
                    Toast.LENGTH_SHORT
                )
            }
        })
        settingAudio_model.voiceToTextFileTypeWAV.observe(this@SettingAudioFragment, {
            if (it) {
                ContinueToast.instance!!.show(
                    context!!,
                    getString(R.string.voiceToText_fileType_wav),
                    Toast.LENGTH_SHORT
                )
            }
        })
        settingAudio_model.mp3RecordSampleRate96.observe(
            this@SettingAudioFragment,
            {
                if (it) {
                    ContinueToast.instance!!.show(
                        context!!,
                        getString(R.string.mp3_recording_samplingRate_do_not_96kHz),
                        Toast.LENGTH_SHORT
                    )
                }
            })
        // Audio mode is set before updateMic and the select calls run; initAudioEffects sets it
        // again in initData.
        mediaConfig.mediaMode = MediaConfig.mediamode_audio
        updateMic()
        updateChannel()
        initInputMonitor()
        initVoiceToText()
        // Pushes the saved sample rate, format and file type into the view model so the layout
        // starts on the stored values.
        settingAudio_model.selectSampleRate(mAudioSetting.sampleRateInHz)
        settingAudio_model.selectFormat(mAudioSetting.format)
        settingAudio_model.selectFileType(mAudioSetting.fileType)
    }

    override fun initData() {

        initAudioEffects()
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Both view models are resolved lazily through the Koin viewModel delegate on first access,
     * which happens in initView.
     */
    val mediaModel: MediaViewModel by viewModel()
    internal val settingAudio_model: SettingAudioFragmentViewModel by viewModel()



    private fun initVoiceToText() {
        updateVoiceToText()

        binding.switchAsr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!FastClickUtils.isNotFastClickNoAdd()) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {

                // voiceToText is written at once, but the forced settings are applied 500 ms later
                // on the main thread through the root view.
                mAudioSetting.voiceToText = 1
                binding.root.postDelayed(Runnable {
                    //语音转文字协议
                    settingAudio_model.selectSampleRate(16000)
                    settingAudio_model.selectFileType(1002)
                    settingAudio_model.selectFormat(16)
                    settingAudio_model.channel_left.value = true
                    // Reaches onEvent here, which re-syncs the switch through updateVoiceToText,
                    // and reaches any other subscriber.
                    EventBus.getDefault().post("MSG_VOICE_TO_TEXT")
                }, 500)
            } else {
                mAudioSetting.voiceToText = 0
                Log.d(TAG, "initVoiceToText: ")
                binding.root.postDelayed(Runnable {
                    // Turning the mode off reposts the current source through sendtoUI so
                    // subscribers restore their input state. A currentMIC outside 0 to 3 posts
                    // nothing.
                    when (mediaConfig.currentMIC) {
                        0 -> sendtoUI("mic")
                        1 -> sendtoUI("head")
                        2 -> sendtoUI("usb_" + mediaConfig.getUSBName())
                        3 -> sendtoUI("ble_" + mediaConfig.bleName)
                        else -> {}
                    }

                    EventBus.getDefault().post("MSG_VOICE_TO_TEXT")
                }, 500)
            }
        }
    }

    private fun updateVoiceToText() {
        // Any voiceToText value other than 0 or 1 leaves the switch as it is.
        if (mAudioSetting.voiceToText == 0) {
            binding.switchAsr.isChecked = false
        } else if (mAudioSetting.voiceToText == 1) {
            binding.switchAsr.isChecked = true
        }
    }

    private fun initAudioEffects() {

        mediaConfig.mediaMode = MediaConfig.mediamode_audio
        renshenList = listOf(
            getString(R.string.l0),
            getString(R.string.l1),
            getString(R.string.l2),
            getString(R.string.l3)
            )
        lowcutList = listOf(
            getString(R.string.l0),
            "75Hz",
            "150Hz",
            "300Hz")
        jiangzaoList = listOf(
            getString(R.string.l0),
            getString(R.string.l1),
            getString(R.string.l2),
            getString(R.string.l3),
            getString(R.string.l4),
            getString(R.string.l5),
            )

        binding.ppbRensheng.refreshTextList(renshenList)
        binding.ppbLowcut.refreshTextList(lowcutList)
        binding.ppbJiangzao.refreshTextList(jiangzaoList)

        // Maps each stored value to a point index. A value not listed here, such as -40, leaves
        // the bar's selection unchanged.
        when(mediaConfig.audioJiazaoGrad) {
            0 -> binding.ppbJiangzao.refreshSelectedIndex(0)
            -41 -> binding.ppbJiangzao.refreshSelectedIndex(1)
            -38 -> binding.ppbJiangzao.refreshSelectedIndex(2)
            -35 -> binding.ppbJiangzao.refreshSelectedIndex(3)
            -32 -> binding.ppbJiangzao.refreshSelectedIndex(4)
            -29 -> binding.ppbJiangzao.refreshSelectedIndex(5)
        }
        // Same mapping for audioRenSheng, where each index equals the stored value.
        when(mediaConfig.audioRenSheng) {
            0 -> binding.ppbRensheng.refreshSelectedIndex(0)
            1 -> binding.ppbRensheng.refreshSelectedIndex(1)
            2 -> binding.ppbRensheng.refreshSelectedIndex(2)
            3 -> binding.ppbRensheng.refreshSelectedIndex(3)
        }
        // Low cut is stored in Hz and shown by index; for example, 150 selects point 2, whose
        // label is 150Hz.
        when(mediaConfig.audioLowCut) {
            0 -> binding.ppbLowcut.refreshSelectedIndex(0)
            75 -> binding.ppbLowcut.refreshSelectedIndex(1)
            150 -> binding.ppbLowcut.refreshSelectedIndex(2)
            300 -> binding.ppbLowcut.refreshSelectedIndex(3)
        }

        // Each listener writes the value paired with the chosen index (the reverse of the tables
        // above) and then calls the matching MediaHelper method. An index outside the table still
        // makes that call, with the old value.
        binding.ppbRensheng.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> mediaConfig.audioRenSheng = 0
                    1 -> mediaConfig.audioRenSheng = 1
                    2 -> mediaConfig.audioRenSheng = 2
                    3 -> mediaConfig.audioRenSheng = 3
                    else -> {}
                }
                MediaHelper.doRenSeng()
            }
        })
        binding.ppbLowcut.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> mediaConfig.audioLowCut = 0
                    1 -> mediaConfig.audioLowCut = 75
                    2 -> mediaConfig.audioLowCut = 150
                    3 -> mediaConfig.audioLowCut = 300
                    else -> {}
                }
                MediaHelper.doLowCut()
            }
        })
        binding.ppbJiangzao.setOnPointSelectedListener(object : PointProcessBar.OnPointSelectedListener {
            override fun onPointSelected(selectedIndex: Int) {
                when (selectedIndex) {
                    0 -> mediaConfig.audioJiazaoGrad = 0
                    1 -> mediaConfig.audioJiazaoGrad = -41
                    2 -> mediaConfig.audioJiazaoGrad = -38
                    3 -> mediaConfig.audioJiazaoGrad = -35
                    4 -> mediaConfig.audioJiazaoGrad = -32
                    5 -> mediaConfig.audioJiazaoGrad = -29
                    else -> {}
                }
                MediaHelper.doJiangZao()
            }
        })
    }


    /**
     * Debounces every click. A click within 600 ms of the last accepted one returns: clicks at
     * 1000 and 1500 ms drop the second, while one at 1700 ms passes. The timer is updated before
     * the id check, so a click on any view resets it.
     */
    override fun onClick(v: View?) {
        val tmp_now_time: Long = System.currentTimeMillis()
        if (tmp_now_time - touch_temp_time < 600) {
            return
        }
        touch_temp_time = tmp_now_time

        val vid = v?.id
        if (vid == R.id.iv_close) {
            // Only iv_close acts, by posting the finish string on EventBus.
            EventBus.getDefault().post("finish")
        }
    }

    /**
     * Returns at once if source 3 is already selected. It refuses when isHuaweiOs() is true and a
     * lightingMIC device is present. Otherwise bleMIC decides. updateMic runs only after the
     * success or no-device toast, not after the early returns.
     */
    private fun change_ble_mic() {

        if (mediaConfig.getCurrentMIC() == 3) return
        if (isHuaweiOs() && mediaConfig.lightingMIC) {
            ContinueToast.instance!!.show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mediaConfig.bleMIC) {
            mediaConfig.currentMIC = 3
            ContinueToast.instance.show(
                context!!,
                (getString(
                    R.string.dev_succse_tip
                )),
                Toast.LENGTH_SHORT
            )

            sendtoUI("ble_" + mediaConfig.bleName)
        } else {
            ContinueToast.instance.show(
                context!!,
                getString(
                    R.string.nodev_sorry_tip
                ),
                Toast.LENGTH_SHORT
            )
        }
        updateMic()
    }

    /**
     * Checks run in this order: source 2 already selected, then a present earphone blocks the
     * change, then lightingMIC decides. On success, sendtoUI posts before the toast is shown.
     */
    private fun change_usb_mic() {
        if (mediaConfig.getCurrentMIC() == 2) return
        if (mediaConfig.earphoneMIC) {
            ContinueToast.instance.show(context!!, getString(R.string.head_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mediaConfig.lightingMIC) {
            mediaConfig.currentMIC = 2
            sendtoUI("usb_" + mediaConfig.getUSBName())
            ContinueToast.instance.show(
                context!!, (getString(
                    R.string.dev_succse_tip
                )),
                Toast.LENGTH_SHORT
            )
        } else {
            ContinueToast.instance.show(context!!, getString(
                    R.string.nodev_sorry_tip
                ),
                Toast.LENGTH_SHORT
            )
        }
        updateMic()
    }

    /**
     * Works like change_usb_mic with the roles swapped: a lightingMIC device blocks the change,
     * and earphoneMIC decides whether source 1 is selected.
     */
    private fun change_ear_mic() {
        if (mediaConfig.getCurrentMIC() == 1) return
        if (mediaConfig.lightingMIC) {
            ContinueToast.instance.show(
                context!!,
                (getString(
                    R.string.usb_unplug_first
                )),
                Toast.LENGTH_SHORT
            )
            return
        }
        if (mediaConfig.earphoneMIC) {
            mediaConfig.currentMIC = 1
            sendtoUI("head")
            ContinueToast.instance.show(
                context!!,
                (getString(
                    R.string.dev_succse_tip
                )),
                Toast.LENGTH_SHORT
            )
        } else {
            ContinueToast.instance.show(
                context!!,
                getString(
                    R.string.nodev_sorry_tip
                ), Toast.LENGTH_SHORT
            )
        }
        updateMic()
    }

    /**
     * Never sets currentMIC itself. With no lightingMIC or earphoneMIC device present, it opens a
     * confirm dialog whose click makes the switch. Otherwise a toast says which device to unplug,
     * and lightingMIC is checked first.
     */
    private fun change_built_in_mic() {
        if (mediaConfig.currentMIC == 0) return

        if (mediaConfig.lightingMIC) {
            ContinueToast.instance.show(context!!,
                getString(R.string.usb_unplug_first),
                Toast.LENGTH_SHORT
            )
        } else if (mediaConfig.earphoneMIC) {
            ContinueToast.instance.show(
                context!!,
                getString(R.string.head_unplug_first),
                Toast.LENGTH_SHORT
            )
        } else {
            showDoNativeDialog()
        }
    }

    /**
     * Last channel code sent to the view model. It starts at 10001 and is read by
     * updateChannelAuto.
     */
    var current_channel = 10001

    /**
     * This getter has a side effect: it shows a toast each time it returns false. A null
     * supportParam or null channelCounts counts as supported.
     */
    private val isChannelStereo: Boolean
        get() {
            val mSupportParam = mediaConfig.supportParam

            if (mSupportParam?.channelCounts != null && mSupportParam.channelCounts.size == 1) {
                ContinueToast.instance!!.show(context!!, getString(R.string.unsupport_channel), Toast.LENGTH_SHORT)
                return false
            }
            return true
        }

    /**
     * channelConfig is the stored value; updateChannelImg copies it into current_channel before
     * selecting it in the view model.
     */
    private fun updateChannel() {
        updateChannelImg(mAudioSetting.channelConfig)
    }

    private fun updateChannelImg(channel: Int) {
        current_channel = channel
        settingAudio_model.selectChannel(current_channel)
    }



    /**
     * Decides whether the input monitoring row is shown. Sources 1 to 3 show it at once, and any
     * unknown value hides it. For the built-in mic (0), a coroutine waits and then checks for an
     * output device of one of the listed types.
     */
    private fun showInput() {
        when (mediaConfig.currentMIC) {
            0 -> {
                var isOk = false
                launch() {
                    // wait briefly, then look for an external output device
                    delay(200)
                    val manager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val deviceInfoArray = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    for (info in deviceInfoArray ) {
                        // A device counts when it is wired headphones, Bluetooth A2DP or SCO, a
                        // USB headset or a USB device. The first match stops the scan.
                        if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                            || info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                            || info.type == AudioDeviceInfo.TYPE_USB_HEADSET
                            || info.type == AudioDeviceInfo.TYPE_USB_DEVICE) {
                            Log.e(TAG, "setPlayRecordStates: OUTPUTS: ${info.type}")
                            isOk = true
                            break
                        }
                    }
                    // The value is set only after the delay, so for source 0 the row keeps its
                    // previous state for about 200 ms.
                    settingAudio_model.rl_input_monitoring.value = isOk
                }
            }
            1 -> {
                settingAudio_model.rl_input_monitoring.value = true
            }
            2 -> {
                settingAudio_model.rl_input_monitoring.value = true
            }
            3 -> {
                settingAudio_model.rl_input_monitoring.value = true
            }
            else -> settingAudio_model.rl_input_monitoring.value = false
        }
    }

    /**
     * Called after every source change. It refreshes the row, re-syncs the monitoring switch,
     * reapplies the monitoring state through MediaHelper, and selects the source in the view
     * model.
     */
    private fun updateMic() {
        Log.e(TAG, "updateMic: ")
        showInput()
         // Assigning isChecked fires the switch listener from initInputMonitor when the value
         // actually changes, and that listener is subject to the fast-click check.
         binding.switchInputMonitoring.isChecked = mediaConfig.isRecordPlay
        if (mediaConfig.isRecordPlay) {
            MediaHelper.requestPermission4AudioShow(requireContext())
        } else {
            MediaHelper.setRecordAndPlayState()
        }
        settingAudio_model.selectInputOrigin(mediaConfig.currentMIC)

        // Any source other than the built-in mic is recorded as unmic, so the next mic report in
        // onEvent is not taken as a repeat.
        if (mediaConfig.currentMIC != 0) {
            voice_origin = "unmic"
        }
    }

    /**
     * Observers are attached in initView, so this override does nothing.
     */
    override fun startObserve() {

    }

    /**
     * Only the confirm click switches to source 0: it posts mic through sendtoUI, refreshes with
     * updateMic, then dismisses. The dialog's look comes from DialogUtils.
     */
    private fun showDoNativeDialog() {
        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        DialogUtils.showDialogConfig(activity, alertDialog,
            getString(R.string.tip_warning),
            getString(R.string.tip_select_native_mic),
            View.OnClickListener {
                mediaConfig.currentMIC = 0
                sendtoUI("mic")
                updateMic()
                alertDialog.dismiss()
            })
    }

    /**
     * Because this fragment is registered, onEvent receives this message too and stores the origin
     * in voice_origin before updateMic runs again.
     */
    internal fun sendtoUI(voiceOrigin: String) {
        Log.d(TAG, "sendtoUI: ")
        //通知UI处更新
        val bundle = Bundle()
        bundle.putString("voice_origin", voiceOrigin)
        val msg = DeviceMsg("audio_device_toggle", bundle)
        EventBus.getDefault().post(msg)
    }

    /**
     * Unregisters from EventBus so no more events reach the destroyed view, and cancels coroutines
     * from the delegated MainScope, such as a pending showInput lookup.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cancel()
    }

}
