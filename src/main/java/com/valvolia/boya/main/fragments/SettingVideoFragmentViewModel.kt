/*
 * Holds the state of a video and audio settings screen as LiveData flags, and turns each choice
 * into a write on the VideoSetting and AppConfig instances. Most select methods first clear every
 * flag in their group, then set the one that matches the code passed in, then store that code. An
 * unknown code leaves the whole group cleared and stores nothing. Resolution and frame rate depend
 * on each other: resolution code 2 forces 30 fps, and 50 or 60 fps while the stored power is 2
 * drops the resolution to 1080. Each of those cross-calls stops after one hop.
 */
package com.valvolia.boya.main.fragments

import android.util.Range

import androidx.lifecycle.MutableLiveData

import com.valvolia.boya.main.R
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.common.utils.log
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.common.base.BaseApp
import com.valvolia.common.db.AppConfig
import com.valvolia.opensdk.opengl.camera2.Camera2Manager
import com.valvolia.opensdk.opengl.camera2.CameraView2Manager

class SettingVideoFragmentViewModel(val model: SettingVideoFragmentModel) : BaseViewModel() {
    val ll_wg: MutableLiveData<Int> = MutableLiveData()
    val ll_hitchcock: MutableLiveData<Int> = MutableLiveData()
    val tv_wg: MutableLiveData<String> = MutableLiveData()
    val tv_hitchcock: MutableLiveData<String> = MutableLiveData()
    val iv_wg: MutableLiveData<Int> = MutableLiveData()
    val iv_hitchcock: MutableLiveData<Int> = MutableLiveData()

    /**
     * mAppConfig receives the resolution choices (videoPower, backCameraVideoPower), while
     * mVideoSetting receives frame ratio, bit rate, fps, channel, file type and sample rate.
     */
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    val mVideoSetting: VideoSetting = VideoSetting.getInstance()

    /**
     * The label starts white and the other two start in the normal color because
     * ll_video_parameter is the only panel visible at first; this is the same state that
     * selectSettingType(SELECT_VIDEO_PARAMETER) produces.
     */
    val tv_video_parameter: MutableLiveData<Int> =
        MutableLiveData(BaseApp.getContext().resources.getColor(R.color.white))

    val tv_video_audio_parameter: MutableLiveData<Int> =
        MutableLiveData(BaseApp.getContext().resources.getColor(R.color.setting_parameter_normal))

    val tv_sound_effects: MutableLiveData<Int> =
        MutableLiveData(BaseApp.getContext().resources.getColor(R.color.setting_parameter_normal))

    val ll_video_parameter: MutableLiveData<Boolean> = MutableLiveData(true)
    val ll_video_audio_parameter: MutableLiveData<Boolean> = MutableLiveData(false)
    val ll_sound_effects: MutableLiveData<Boolean> = MutableLiveData(false)

    val rl_input_monitoring: MutableLiveData<Boolean> = MutableLiveData(false)//音频页面输入监听

    /**
     * These are the codes selectSettingType accepts; any other value hides all three panels and
     * leaves all three labels in the normal color.
     */
    val SELECT_VIDEO_PARAMETER = 1
    val SELECT_VIDEO_AUDIO_OPERATION = 2
    val SELECT_SOUND_EFFECTS = 3

    /**
     * Every panel is hidden and every label set to the normal color first, so a known code leaves
     * exactly one panel visible and one label white; for example, selectSettingType(2) leaves only
     * ll_video_audio_parameter true and tv_video_audio_parameter white.
     */
    fun selectSettingType(settingtype: Int) {
        ll_video_parameter.value = false
        ll_video_audio_parameter.value = false
        ll_sound_effects.value = false

        tv_video_parameter.value =
            BaseApp.getContext().resources.getColor(R.color.setting_parameter_normal)

        tv_video_audio_parameter.value =
            BaseApp.getContext().resources.getColor(R.color.setting_parameter_normal)

        tv_sound_effects.value =
            BaseApp.getContext().resources.getColor(R.color.setting_parameter_normal)

        if (settingtype == SELECT_VIDEO_PARAMETER) {
            ll_video_parameter.value = true
            tv_video_parameter.value = BaseApp.getContext().resources.getColor(R.color.white)
        } else if (settingtype == SELECT_VIDEO_AUDIO_OPERATION) {
            ll_video_audio_parameter.value = true
            tv_video_audio_parameter.value = BaseApp.getContext().resources.getColor(R.color.white)
        } else if (settingtype == SELECT_SOUND_EFFECTS) {
            ll_sound_effects.value = true
            tv_sound_effects.value = BaseApp.getContext().resources.getColor(R.color.white)
        }
    }

    //画幅比例
    val tv_picture_scale_1_1: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_picture_scale_4_3: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_picture_scale_16_9: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Copies the stored frameRatioByType into the three flags and writes nothing back; a stored
     * value outside 1..3 leaves all three false.
     */
    fun initFrame() {
        tv_picture_scale_1_1.value = false
        tv_picture_scale_4_3.value = false
        tv_picture_scale_16_9.value = false
        when (mVideoSetting.frameRatioByType) {
            1 -> tv_picture_scale_1_1.value = true
            2 -> tv_picture_scale_4_3.value = true
            3 -> tv_picture_scale_16_9.value = true
        }
    }

    /**
     * Codes 1, 2 and 3 set the 1_1, 4_3 and 16_9 flags and are passed unchanged to setFrameRatio;
     * any other value clears the flags and stores nothing.
     */
    fun selectPictureScale(pictureScale: Int) {
        tv_picture_scale_1_1.value = false
        tv_picture_scale_4_3.value = false
        tv_picture_scale_16_9.value = false
        when (pictureScale) {
            1 -> {
                tv_picture_scale_1_1.value = true
                mVideoSetting.setFrameRatio(1)
            }
            2 -> {
                tv_picture_scale_4_3.value = true
                mVideoSetting.setFrameRatio(2)
            }
            3 -> {
                tv_picture_scale_16_9.value = true
                mVideoSetting.setFrameRatio(3)


            }
        }
    }


    //分辨率
    val tv_resolution_ratio_720: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * 1080 stays marked as selected until updateVideoPower or selectResolutionRatio runs.
     */
    val tv_resolution_ratio_1080: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_resolution_ratio_4000: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These control whether each resolution option is shown; showBackCameraResolutionRatio and
     * showFrontCameraResolutionRatio rewrite them.
     */
    val tv_resolution_ratio_720_show: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_resolution_ratio_1080_show: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_resolution_ratio_4000_show: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * These codes are the same values written to AppConfig.videoPower, so a stored power can be
     * passed straight back through updateVideoPower.
     */
    val SELECT_RESOLUTION_RATIO_720 = 0
    val SELECT_RESOLUTION_RATIO_1080 = 1
    val SELECT_RESOLUTION_RATIO_4000 = 2


    /**
     * Because this goes through the full selection path, restoring a stored power also writes it
     * back to the config and checks fps support again.
     */
    fun updateVideoPower(videoPower: Int) {
        selectResolutionRatio(videoPower)
    }

    /**
     * Outside video mode, code 2 is rejected before any flag changes, which matches
     * showBackCameraResolutionRatio hiding that option there. When sCameraId is 0, the choice is
     * also stored as backCameraVideoPower in both AppConfig and VideoSetting; for other cameras
     * only videoPower changes.
     */
    fun selectResolutionRatio(resolutionRatio: Int) {
        if (!VideoSetting.isVideo && resolutionRatio == SELECT_RESOLUTION_RATIO_4000) {
            return
        }
        tv_resolution_ratio_720.value = false
        tv_resolution_ratio_1080.value = false
        tv_resolution_ratio_4000.value = false
        when (resolutionRatio) {
            SELECT_RESOLUTION_RATIO_720 -> {
                tv_resolution_ratio_720.value = true
                mAppConfig.videoPower = 0
                if (VideoSetting.sCameraId == 0) {
                    mAppConfig.backCameraVideoPower = 0
                    VideoSetting.backCameraVideoPower = 0
                }
                showHighFps()
            }
            SELECT_RESOLUTION_RATIO_1080 -> {
                tv_resolution_ratio_1080.value = true
                mAppConfig.videoPower = 1
                if (VideoSetting.sCameraId == 0) {
                    mAppConfig.backCameraVideoPower = 1
                    VideoSetting.backCameraVideoPower = 1
                }
                showHighFps()
            }
            SELECT_RESOLUTION_RATIO_4000 -> {
                tv_resolution_ratio_4000.value = true;
                mAppConfig.videoPower = 2
                if (VideoSetting.sCameraId == 0) {
                    mAppConfig.backCameraVideoPower = 2
                    VideoSetting.backCameraVideoPower = 2
                }
                // Code 2 fixes recording at 30 fps. selectFrameRate(30) also moves the fps flags
                // to 30 and does not call back into this method, so the mutual calls end here.
                mVideoSetting.videoRecordeFps = SELECT_FRAME_RATE_30
                selectFrameRate(SELECT_FRAME_RATE_30)
                showHighFps()
            }
        }

    }

    private val cameraView2Manager: CameraView2Manager by lazy {
        CameraView2Manager()
    }
    private val TAG = "SettingVideoFragmentVie"

    /**
     * Copies the device's supported fps ranges into a list and checks only the upper bound of the
     * last range. If it is 60 or more, both the 50 and 60 fps options are shown; otherwise both
     * are hidden. For example, ranges [15,30],[30,60] show them and [15,30],[30,30] hide them.
     */
    private fun showHighFps() {
        val listOfIntRanges = java.util.ArrayList<Range<Int>>()
        val fpsRange =
            Camera2Manager.getInstance(BaseApp.getContext()).deviceManager.fpsRange
        val length = fpsRange.size
        var i = 0
        while (i < length) {
            listOfIntRanges.add(fpsRange[i])
            i++
        }
        log { "supported fps : $listOfIntRanges" }
        if (listOfIntRanges[listOfIntRanges.size - 1]
                .upper.toInt() >= 60
        ) {
            tv_fps_50_show.value = true
            tv_fps_60_show.value = true
        } else {
            if (mAppConfig.videoPower == 2) {
                tv_fps_50_show.value = false
                tv_fps_60_show.value = false
            } else {
                tv_fps_50_show.value = false
                tv_fps_60_show.value = false
            }
        }
    }

    /**
     * Both start hidden until showHighFps runs.
     */
    val tv_fps_60_show = MutableLiveData(false)
    val tv_fps_50_show = MutableLiveData(false)

    /**
     * Holds a string resource id for the camera label, not a color.
     */
    val tv_back_front_camera: MutableLiveData<Int> = MutableLiveData()
    /**
     * In video mode all three resolutions are offered; otherwise code 2 is hidden. Only visibility
     * and the label change here; the current resolution selection stays as it is.
     */
    fun showBackCameraResolutionRatio() {
        tv_back_front_camera.value = R.string.back_camera
        if (VideoSetting.isVideo) {
            tv_resolution_ratio_720_show.value = true
            tv_resolution_ratio_1080_show.value = true
            tv_resolution_ratio_4000_show.value = true
        } else {
            tv_resolution_ratio_720_show.value = true
            tv_resolution_ratio_1080_show.value = true
            tv_resolution_ratio_4000_show.value = false
        }

    }

    /**
     * For the front camera only 720 is offered and the 50/60 fps options are hidden. 30 fps is
     * then forced through selectFrameRate, which also stores it in videoRecordeFps. The selected
     * resolution is not changed here.
     */
    fun showFrontCameraResolutionRatio() {
        tv_back_front_camera.value = R.string.front_camera
        tv_resolution_ratio_720_show.value = true
        tv_resolution_ratio_1080_show.value = false
        tv_resolution_ratio_4000_show.value = false
        tv_fps_60_show.value = false
        tv_fps_50_show.value = false
        selectFrameRate(SELECT_FRAME_RATE_30)

    }

    //码率
    val tv_code_rate_low: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_code_rate_mid: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_code_rate_high: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These are passed as 0, 1 and 2 to setVideoBitRate.
     */
    val SELECT_CODE_RATE_LOW = 0
    val SELECT_CODE_RATE_MID = 1
    val SELECT_CODE_RATE_HIGH = 2

    /**
     * An unknown code clears all three flags and leaves the stored bit rate unchanged.
     */
    fun selectCodeRate(codeRate: Int) {
        tv_code_rate_low.value = false
        tv_code_rate_mid.value = false
        tv_code_rate_high.value = false
        if (codeRate == SELECT_CODE_RATE_LOW) {
            tv_code_rate_low.value = true
            mVideoSetting.setVideoBitRate(0);

        } else if (codeRate == SELECT_CODE_RATE_MID) {
            tv_code_rate_mid.value = true
            mVideoSetting.setVideoBitRate(1);
        } else if (codeRate == SELECT_CODE_RATE_HIGH) {
            tv_code_rate_high.value = true
            mVideoSetting.setVideoBitRate(2);

        }
    }

    //帧数
    val tv_frame_rate_25: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_frame_rate_30: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_frame_rate_50: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_frame_rate_60: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each code equals its fps value, so 25 stores videoRecordeFps = 25.
     */
    val SELECT_FRAME_RATE_25 = 25
    val SELECT_FRAME_RATE_30 = 30
    val SELECT_FRAME_RATE_50 = 50
    val SELECT_FRAME_RATE_60 = 60

    val rl_anti_shake_show = MutableLiveData(true)

    /**
     * 50 and 60 fps are not kept together with power 2. If videoPower is 2, it is lowered to 1 in
     * AppConfig and in VideoSetting.backCameraVideoPower whatever sCameraId is. Then
     * selectResolutionRatio(1080) moves the resolution flags and runs showHighFps again. That path
     * never calls back into this method, so there is no loop. For example, 60 fps at power 2 ends
     * with tv_frame_rate_60 and tv_resolution_ratio_1080 both true.
     */
    fun selectFrameRate(frameRate: Int) {
        tv_frame_rate_25.value = false
        tv_frame_rate_30.value = false
        tv_frame_rate_50.value = false
        tv_frame_rate_60.value = false
        log { "------------frameRate${frameRate}------------" }
        if (frameRate == SELECT_FRAME_RATE_25) {
            tv_frame_rate_25.value = true
            mVideoSetting.videoRecordeFps = 25;
        } else if (frameRate == SELECT_FRAME_RATE_30) {
            tv_frame_rate_30.value = true
            mVideoSetting.videoRecordeFps = 30;
        } else if (frameRate == SELECT_FRAME_RATE_50) {
            tv_frame_rate_50.value = true
            mVideoSetting.videoRecordeFps = 50;
            if (mAppConfig.videoPower == 2) {
                mAppConfig.videoPower = 1
                mAppConfig.backCameraVideoPower = 1

                VideoSetting.backCameraVideoPower = 1
                selectResolutionRatio(SELECT_RESOLUTION_RATIO_1080)

            }
        } else if (frameRate == SELECT_FRAME_RATE_60) {
            tv_frame_rate_60.value = true
            mVideoSetting.videoRecordeFps = 60;
            if (mAppConfig.videoPower == 2) {
                mAppConfig.videoPower = 1
                mAppConfig.backCameraVideoPower = 1

                VideoSetting.backCameraVideoPower = 1
                selectResolutionRatio(SELECT_RESOLUTION_RATIO_1080)
            }
        }


    }

    //屏幕设置
    val tv_screen_setting_pip: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_screen_setting_hl: MutableLiveData<Boolean> = MutableLiveData(false)

    val SELECT_SCREEN_SETTING_PIP = 0
    val SELECT_SCREEN_SETTING_HL = 1

    /**
     * Only the two flags change; nothing is stored.
     */
    fun selectScreenSetting(screenSetting: Int) {
        tv_screen_setting_pip.value = false
        tv_screen_setting_hl.value = false
        if (screenSetting == SELECT_SCREEN_SETTING_PIP) {
            tv_screen_setting_pip.value = true
        } else if (screenSetting == SELECT_SCREEN_SETTING_HL) {
            tv_screen_setting_hl.value = true
        }
    }

    //希区柯克
    val rl_hitchcock_show = MutableLiveData(true)

    //输入麦克风来源
    val tv_phone_mic: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_eyer_mic: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_usb_mic: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_ble_mic: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each is set to true by its matching select method and carries no other value; this class
     * never sets them back to false.
     */
    val phone_mic: MutableLiveData<Boolean> = MutableLiveData()
    val eyer_mic: MutableLiveData<Boolean> = MutableLiveData()
    val usb_mic: MutableLiveData<Boolean> = MutableLiveData()
    val ble_mic: MutableLiveData<Boolean> = MutableLiveData()

    fun selectPhoneMic() {
        phone_mic.value = true
    }

    fun selectEyerMic() {
        eyer_mic.value = true
    }

    fun selectUSBMIC() {
        usb_mic.value = true
    }

    fun selectBleMIC() {
        ble_mic.value = true
    }

    /**
     * Only copies source code 0..3 into the phone, eyer, usb or ble flag; nothing is stored here,
     * and an unknown code clears all four.
     */
    fun selectInputOrigin(inputOrigin: Int) {
        tv_phone_mic.value = false
        tv_eyer_mic.value = false
        tv_usb_mic.value = false
        tv_ble_mic.value = false
        when (inputOrigin) {
            0 -> tv_phone_mic.value = true
            1 -> tv_eyer_mic.value = true
            2 -> tv_usb_mic.value = true
            3 -> tv_ble_mic.value = true
        }
    }

    val tv_channel_left: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_channel_right: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_channel_mono: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_channel_stereo: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_channel_auto: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * As with the microphone signals, each is set to true by its select method and never reset in
     * this class.
     */
    val channel_left: MutableLiveData<Boolean> = MutableLiveData()
    val channel_right: MutableLiveData<Boolean> = MutableLiveData()
    val channel_mono: MutableLiveData<Boolean> = MutableLiveData()
    val channel_stereo: MutableLiveData<Boolean> = MutableLiveData()
    val channel_auto: MutableLiveData<Boolean> = MutableLiveData()

    fun selectChannelLeft() {
        channel_left.value = true
    }

    fun selectChannelRight() {
        channel_right.value = true
    }

    fun selectChannelMono() {
        channel_mono.value = true
    }

    fun selectChannelStereo() {
        channel_stereo.value = true
    }

    fun selectChannelAuto() {
        channel_auto.value = true
    }

    /**
     * Channel codes map as 10001 auto, 10002 stereo, 10003 left, 10004 right and 10005 mono, which
     * is not the order the flags are declared in. Each code is passed unchanged to
     * setChannelConfig.
     */
    fun selectChannel(channel: Int) {
        tv_channel_left.value = false
        tv_channel_right.value = false
        tv_channel_mono.value = false
        tv_channel_stereo.value = false
        tv_channel_auto.value = false
        when (channel) {
            10001 -> {
                tv_channel_auto.value = true
                mVideoSetting.setChannelConfig(10001);
            }
            10002 -> {
                tv_channel_stereo.value = true
                mVideoSetting.setChannelConfig(10002);
            }
            10003 -> {
                tv_channel_left.value = true
                mVideoSetting.setChannelConfig(10003);
            }
            10004 -> {
                tv_channel_right.value = true
                mVideoSetting.setChannelConfig(10004);
            }
            10005 -> {
                tv_channel_mono.value = true
                mVideoSetting.setChannelConfig(10005);
            }
        }
        // Runs on every call, including an unknown code that stored nothing.
        MediaHelper.restart()
    }


    val tv_file_type_WAV: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_file_type_AAC: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These codes are passed unchanged to setVideoFileType.
     */
    val SELECT_FILE_TYPE_WAV = 1002
    val SELECT_FILE_TYPE_AAC = 1003

    fun selectFileType(fileType: Int) {
        tv_file_type_WAV.value = false
        tv_file_type_AAC.value = false
        when (fileType) {
            SELECT_FILE_TYPE_WAV -> {
                tv_file_type_WAV.value = true
                mVideoSetting.setVideoFileType(SELECT_FILE_TYPE_WAV);
            }
            SELECT_FILE_TYPE_AAC -> {
                tv_file_type_AAC.value = true
                mVideoSetting.setVideoFileType(SELECT_FILE_TYPE_AAC);
            }
        }
    }

    val tv_sample_rate_16: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_sample_rate_44_1: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_sample_rate_48: MutableLiveData<Boolean> = MutableLiveData(false)

    val SELECT_SAMPLE_RATE_16000 = 16000
    val SELECT_SAMPLE_RATE_44100 = 44100
    val SELECT_SAMPLE_RATE_48000 = 48000
    /**
     * Set to true only when voice-to-text overrides a requested rate; this class never sets it
     * back to false.
     */
    val voiceToTextSampleRate16kHz = MutableLiveData<Boolean>()

    /**
     * When voiceToText is 1, any requested rate becomes 16000; for example,
     * selectSampleRate(48000) marks tv_sample_rate_16, stores 16000 and sets
     * voiceToTextSampleRate16kHz. A request for 16000 itself does not set that signal. A rate
     * outside the three constants clears all flags and stores nothing.
     */
    fun selectSampleRate(sampleRate: Int) {
        var sampleRateModified = sampleRate
        // voice-to-text forces 16 kHz
        if (mVideoSetting.voiceToText == 1) {
            if (sampleRate != SELECT_SAMPLE_RATE_16000) {
                sampleRateModified = SELECT_SAMPLE_RATE_16000
                voiceToTextSampleRate16kHz.value = true
            }
        }
        tv_sample_rate_16.value = false
        tv_sample_rate_44_1.value = false
        tv_sample_rate_48.value = false
        when (sampleRateModified) {

            SELECT_SAMPLE_RATE_16000 -> {
                tv_sample_rate_16.value = true
                mVideoSetting.setVideoSampleRateInHz(SELECT_SAMPLE_RATE_16000)
            }


            SELECT_SAMPLE_RATE_44100 -> {
                tv_sample_rate_44_1.value = true
                mVideoSetting.setVideoSampleRateInHz(SELECT_SAMPLE_RATE_44100)
            }
            SELECT_SAMPLE_RATE_48000 -> {
                tv_sample_rate_48.value = true
                mVideoSetting.setVideoSampleRateInHz(SELECT_SAMPLE_RATE_48000)
            }
        }
        // Runs on every call, even when no rate was stored.
        MediaHelper.restart()
    }

}
