/*
 * Holds the observable state behind an audio settings screen and writes the user's choices into
 * the AudioSetting object. The sample-rate, format and file-type methods first check the current
 * file type and the voice-to-text setting. Depending on that, they may refuse or change the
 * request and raise a one-shot Boolean flag for the view to react to. They then clear every option
 * flag of their group, set the matching one and store the value. Sample-rate, file-type and
 * channel changes end with MediaHelper.restart(), while input-source and panel selection only
 * update LiveData. Because MutableLiveData.value is assigned directly, these methods are meant to
 * run on the main thread.
 */
package com.valvolia.boya.main.fragments

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.main.R
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.common.base.BaseApp

class SettingAudioFragmentViewModel(val model: SettingAudioFragmentModel) : BaseViewModel() {
    /**
     * Icon resource for the jiangzao control, starting at the noise-reduction drawable.
     */
    val iv_jiangzao = MutableLiveData<Int>(R.drawable.audio_noise_reduction)
    val rl_input_monitoring = MutableLiveData<Boolean>(false)
    val tv_rensheng = MutableLiveData<String>()
    val tv_lowcut = MutableLiveData<String>()
    val SELECT_SETTING_RENSHENG = "rensheng"
    val SELECT_SETTING_JIANGZAO = "jiangzao"
    val SELECT_SETTING_LOWCUT = "lowcut"
    /**
     * Labels are read from string resources once, when the ViewModel is built. renshenList has
     * four entries and jiangzaoList six, and they share the l0 to l3 labels.
     */
    val renshenList = listOf(
        BaseApp.getContext().getString(R.string.l0),
        BaseApp.getContext().getString(R.string.l1),
        BaseApp.getContext().getString(R.string.l2),
        BaseApp.getContext().getString(R.string.l3),
    )
    /**
     * Only the first entry is localized; the three cut-off labels are fixed text.
     */
    val lowcutList = listOf(
        BaseApp.getContext().getString(R.string.l0), "75HZ", "150HZ", "300HZ"
    )
    val jiangzaoList = listOf(
        BaseApp.getContext().getString(R.string.l0),
        BaseApp.getContext().getString(R.string.l1),
        BaseApp.getContext().getString(R.string.l2),
        BaseApp.getContext().getString(R.string.l3),
        BaseApp.getContext().getString(R.string.l4),
        BaseApp.getContext().getString(R.string.l5),
    )

    /**
     * Every select method reads the current settings from this object and writes its choice into
     * it.
     */
    val mAudioSetting = AudioSetting.getInstance()

    //<editor-fold desc="音频参数">
    val tv_audio_parameter: MutableLiveData<Int> = MutableLiveData(
        BaseApp.getContext().getResources().getColor(R.color.white)
    )
    /**
     * The panels start with the audio-parameter title in white and the other two in the normal
     * colour, matching ll_audio_parameter being the only visible panel.
     */
    val tv_audio_operation: MutableLiveData<Int> = MutableLiveData(
        BaseApp.getContext().getResources().getColor(R.color.setting_parameter_normal)
    )
    val tv_sound_effects: MutableLiveData<Int> = MutableLiveData(
        BaseApp.getContext().getResources().getColor(R.color.setting_parameter_normal)
    )
    val ll_audio_parameter: MutableLiveData<Boolean> = MutableLiveData(true)
    val ll_audio_operation: MutableLiveData<Boolean> = MutableLiveData(false)
    val ll_sound_effects: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Panel ids accepted by selectSettingType.
     */
    val SELECT_AUDIO_PARAMETER = 1
    val SELECT_AUDIO_OPERATION = 2
    val SELECT_SOUND_EFFECTS = 3

    //</editor-fold>

    //<editor-fold desc="声音采样率">
    val tv_sample_rate_16: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_sample_rate_44_1: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_sample_rate_48: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_sample_rate_96: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Rates in hertz; each is both the id passed to selectSampleRate and the value stored with
     * setSampleRateInHz.
     */
    val SELECT_SAMPLE_RATE_16000 = 16000
    val SELECT_SAMPLE_RATE_44100 = 44100
    val SELECT_SAMPLE_RATE_48000 = 48000
    val SELECT_SAMPLE_RATE_96000 = 96000
    /**
     * One-shot notice raised when voice-to-text forces the rate to 16000.
     */
    val voiceToTextSampleRate16KHz = MutableLiveData<Boolean>()

    /**
     * The MP3 check runs before the voice-to-text check. So a 96000 request with file type 1004 is
     * rejected outright, even with voice-to-text on: mp3RecordSampleRate96 is raised, nothing is
     * stored and nothing restarts. Otherwise, voice-to-text at 1 turns any other rate into 16000;
     * for example, 48000 becomes 16000 and voiceToTextSampleRate16KHz is raised.
     */
    fun selectSampleRate(rate: Int) {
        var rate = rate
        // MP3 does not support 96 kHz
        if (mAudioSetting.getFileType() == 1004 && rate == SELECT_SAMPLE_RATE_96000) {
            mp3RecordSampleRate96.setValue(true)
            return
        }
        if (mAudioSetting.getVoiceToText() == 1 && rate != SELECT_SAMPLE_RATE_16000) {
            rate = 16000
            voiceToTextSampleRate16KHz.setValue(true)
        }

        // All four flags are cleared first, so at most one is true afterwards. A rate outside the
        // four, such as 22050, leaves all of them false and stores nothing.
        tv_sample_rate_16.value = false
        tv_sample_rate_44_1.value = false
        tv_sample_rate_48.value = false
        tv_sample_rate_96.value = false
        when (rate) {
            SELECT_SAMPLE_RATE_16000 -> {
                tv_sample_rate_16.value = true
                mAudioSetting.setSampleRateInHz(16000)
            }

            SELECT_SAMPLE_RATE_44100 -> {
                tv_sample_rate_44_1.value = true
                mAudioSetting.setSampleRateInHz(44100)
            }

            SELECT_SAMPLE_RATE_48000 -> {
                tv_sample_rate_48.value = true
                mAudioSetting.setSampleRateInHz(48000)
            }

            SELECT_SAMPLE_RATE_96000 -> {
                tv_sample_rate_96.value = true
                mAudioSetting.setSampleRateInHz(96000)
            }
        }
        // Runs even when no branch matched, so an unknown rate still triggers a restart.
        MediaHelper.restart()
    }
    //</editor-fold>

    //<editor-fold desc="声音格式">
    val tv_format_16: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_format_24: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_format_32: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Bit depths; each doubles as the value stored with setFormat.
     */
    val SELECT_FORMAT_16 = 16
    val SELECT_FORMAT_24 = 24
    val SELECT_FORMAT_32 = 32
    val voiceToTextFormat16 = MutableLiveData<Boolean>()
    /**
     * Raised when a format other than 16 is asked for while the file type is 1004 or 1003; the
     * request is then dropped.
     */
    val mp3RecordingFormat16 = MutableLiveData<Boolean>()
    val aacRecordingFormat16 = MutableLiveData<Boolean>()

    /**
     * The voice-to-text change runs first. With it on, a request of 24 becomes 16 and only
     * voiceToTextFormat16 is raised. The AAC and MP3 flags below then never fire, because format
     * already equals 16.
     */
    fun selectFormat(format: Int) {
        var format = format
        if (mAudioSetting.getVoiceToText() == 1 && format != SELECT_FORMAT_16) {
            format = SELECT_FORMAT_16
            voiceToTextFormat16.setValue(true)
        }
        //当文件类型为 AAC 或 mp3 时，取值只能为 16
        if (mAudioSetting.getFileType() == 1003) {
            if (format != SELECT_FORMAT_16) {
                aacRecordingFormat16.setValue(true)
            }
            return
        }
        if (mAudioSetting.getFileType() == 1004) {
            if (format != SELECT_FORMAT_16) {
                mp3RecordingFormat16.setValue(true)
            }
            return
        }
        // Only file types 1001 and 1002 store a format; any other type falls through with no
        // change and no restart. Inside, a value other than 16, 24 or 32 clears all three flags
        // and stores nothing, but still restarts.
        if (mAudioSetting.getFileType() == 1001 || mAudioSetting.getFileType() == 1002) {
            tv_format_16.value = false
            tv_format_24.value = false
            tv_format_32.value = false
            when (format) {
                SELECT_FORMAT_16 -> {
                    tv_format_16.value = true
                    mAudioSetting.setFormat(16)
                }

                SELECT_FORMAT_24 -> {
                    tv_format_24.value = true
                    mAudioSetting.setFormat(24)
                }

                SELECT_FORMAT_32 -> {
                    tv_format_32.value = true
                    mAudioSetting.setFormat(32)
                }
            }
            MediaHelper.restart()
        }
    }
    //</editor-fold>

    //<editor-fold desc="文件类型">
    val tv_file_type_MP3: MutableLiveData<Boolean> = MutableLiveData()
    val tv_file_type_WAV: MutableLiveData<Boolean> = MutableLiveData()
    val tv_file_type_AAC: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * File-type ids as stored by setFileType; 1004 and 1003 are the codes that selectFormat and
     * selectSampleRate test against.
     */
    val SELECT_FILE_TYPE_MP3 = 1004
    val SELECT_FILE_TYPE_WAV = 1002
    val SELECT_FILE_TYPE_AAC = 1003
    /**
     * Raised when voice-to-text is on and a type other than WAV is requested; the request is then
     * ignored.
     */
    val voiceToTextFileTypeWAV = MutableLiveData<Boolean>()
    /**
     * Raised by selectSampleRate when 96000 is requested while the file type is MP3.
     */
    val mp3RecordSampleRate96 = MutableLiveData<Boolean>()

    /**
     * Choosing MP3 or AAC also forces format 16 in both AudioSetting and the format flags. This
     * keeps the format group consistent without calling selectFormat, whose 1003 and 1004 paths
     * never store a value.
     */
    fun selectFileType(fileType: Int) {
        if (mAudioSetting.getVoiceToText() == 1 && fileType != SELECT_FILE_TYPE_WAV) {
            //仅文件格式 wav 支持使用
            voiceToTextFileTypeWAV.setValue(true)
            return
        }
        tv_file_type_MP3.value = false
        tv_file_type_WAV.value = false
        tv_file_type_AAC.value = false
        when (fileType) {
            SELECT_FILE_TYPE_MP3 -> {
                tv_file_type_MP3.value = true
                mAudioSetting.setFileType(1004)
                tv_format_16.value = true
                tv_format_24.value = false
                tv_format_32.value = false
                mAudioSetting.setFormat(16)
                // MP3 cannot keep 96000, so the rate drops to 44100 through selectSampleRate,
                // which also updates the rate flags. The file type is stored first, so that call
                // already sees 1004; 44100 passes its MP3 check. That call restarts the media, and
                // the restart at the end of this method follows it.
                if (mAudioSetting.getSampleRateInHz() == 96000) {
                    selectSampleRate(SELECT_SAMPLE_RATE_44100)
                }
            }

            // WAV leaves the format and sample rate as they are.
            SELECT_FILE_TYPE_WAV -> {
                tv_file_type_WAV.value = true
                mAudioSetting.setFileType(1002)
            }

            SELECT_FILE_TYPE_AAC -> {
                tv_file_type_AAC.value = true
                tv_format_16.value = true
                tv_format_24.value = false
                tv_format_32.value = false
                mAudioSetting.setFormat(16)
                mAudioSetting.setFileType(1003)
            }
        }

        // An unknown file type clears all three flags and stores nothing, but still restarts.
        MediaHelper.restart()
    }
    //</editor-fold>

    //<editor-fold desc="输入来源">
    val tv_phone_mic: MutableLiveData<Boolean> = MutableLiveData(true)
    val tv_eyer_mic: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_usb_mic: MutableLiveData<Boolean> = MutableLiveData(false)
    val tv_ble_mic: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Event flags: the select*Mic methods below only post true here for observers. They do not
     * touch AudioSetting or restart media.
     */
    val phone_mic: MutableLiveData<Boolean> = MutableLiveData()
    val eyer_mic: MutableLiveData<Boolean> = MutableLiveData()
    val usb_mic: MutableLiveData<Boolean> = MutableLiveData()
    val ble_mic: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Sets only the highlight flags, from an index 0 to 3 in the order phone, eyer, usb, ble. Any
     * other value leaves all four false, and nothing is stored in AudioSetting.
     */
    fun selectInputOrigin(inputOrigin: Int){
        tv_phone_mic.value =false
        tv_eyer_mic.value=false
        tv_usb_mic.value=false
        tv_ble_mic.value=false

        when (inputOrigin) {
            0 -> tv_phone_mic.value =true
            1 -> tv_eyer_mic.value =true
            2 -> tv_usb_mic.value=true
            3 -> tv_ble_mic.value=true
        }
    }

    fun selectPhoneMic() {
        phone_mic.setValue(true)
    }

    fun selectEyerMic() {
        eyer_mic.setValue(true)
    }

    fun selectUSBMIC() {
        usb_mic.setValue(true)
    }

    fun selectBleMIC() {
        ble_mic.setValue(true)
    }
    //</editor-fold>

    //<editor-fold desc="声道">
    val tv_channel_left: MutableLiveData<Boolean> = MutableLiveData()
    val tv_channel_right: MutableLiveData<Boolean> = MutableLiveData()
    val tv_channel_mono: MutableLiveData<Boolean> = MutableLiveData()
    val tv_channel_stereo: MutableLiveData<Boolean> = MutableLiveData()
    val tv_channel_auto: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Like the mic events, the selectChannel* methods below only post true here; selectChannel is
     * the method that stores a value.
     */
    val channel_left: MutableLiveData<Boolean> = MutableLiveData()
    val channel_right: MutableLiveData<Boolean> = MutableLiveData()
    val channel_mono: MutableLiveData<Boolean> = MutableLiveData()
    val channel_stereo: MutableLiveData<Boolean> = MutableLiveData()
    val channel_auto: MutableLiveData<Boolean> = MutableLiveData()

    fun selectChannelLeft() {
        channel_left.setValue(true)
    }

    fun selectChannelRight() {
        channel_right.setValue(true)
    }

    fun selectChannelMono() {
        channel_mono.setValue(true)
    }

    fun selectChannelStereo() {
        channel_stereo.setValue(true)
    }

    fun selectChannelAuto() {
        channel_auto.setValue(true)
    }

    /**
     * Maps each code to its flag and stores the same code: 10001 auto, 10002 stereo, 10003 left,
     * 10004 right, 10005 mono. Any other code clears every flag and stores nothing, but still
     * restarts.
     */
    fun selectChannel(channelConfig: Int) {
        tv_channel_left.value = false
        tv_channel_right.value = false
        tv_channel_mono.value = false
        tv_channel_stereo.value = false
        tv_channel_auto.value = false
        when (channelConfig) {
            10001 -> {
                tv_channel_auto.value = true
                mAudioSetting.setChannelConfig(10001)
            }

            10002 -> {
                tv_channel_stereo.value = true
                mAudioSetting.setChannelConfig(10002)
            }

            10003 -> {
                tv_channel_left.value = true
                mAudioSetting.setChannelConfig(10003)
            }

            10004 -> {
                tv_channel_right.value = true
                mAudioSetting.setChannelConfig(10004)
            }

            10005 -> {
                tv_channel_mono.value = true
                mAudioSetting.setChannelConfig(10005)
            }
        }
        MediaHelper.restart()
    }
    //</editor-fold>

    fun selectSettingType(settingtype: Int) {
        // Hides all three panels and sets their titles to the normal colour, then shows only the
        // chosen panel with a white title. An id other than 1, 2 or 3 leaves every panel hidden.
        // The colours are read from resources again on each call.
        ll_audio_parameter.value = false
        ll_audio_operation.value = false
        ll_sound_effects.value = false
        tv_audio_parameter.value = BaseApp.getContext().getResources().getColor(
            R.color.setting_parameter_normal
        )
        tv_audio_operation.value = BaseApp.getContext().getResources().getColor(
            R.color.setting_parameter_normal
        )
        tv_sound_effects.value = BaseApp.getContext().getResources().getColor(
            R.color.setting_parameter_normal
        )
        if (settingtype == SELECT_AUDIO_PARAMETER) {
            ll_audio_parameter.value = true
            tv_audio_parameter.value = BaseApp.getContext().getResources().getColor(R.color.white)
        } else if (settingtype == SELECT_AUDIO_OPERATION) {
            ll_audio_operation.value = true
            tv_audio_operation.value = BaseApp.getContext().getResources().getColor(R.color.white)
        } else if (settingtype == SELECT_SOUND_EFFECTS) {
            ll_sound_effects.value = true
            tv_sound_effects.value = BaseApp.getContext().getResources().getColor(R.color.white)
        }
    }


}
