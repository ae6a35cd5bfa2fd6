/*
 * Shows the recording settings screen and lets the user cycle each setting by tapping: channel
 * layout, microphone source, rensheng level, jiangzao grade, sample rate, lowcut, format and
 * class. Each tap goes through onClick, which writes the new value into the shared AppConfig,
 * AudioSetting or VideoSetting singleton and then calls a matching update method that repaints
 * only the affected icons or label. Whenever mediaMode is 1, AudioSetting and the audio getters of
 * AppConfig are used; any other mode uses VideoSetting and the video getters. The fragment
 * registers with EventBus from onCreate to onDestroy: it posts "audio_device_toggle" when the
 * microphone changes, and repaints on "audio_device_modification". Listeners are wired in
 * onViewCreated, and onResume repaints every row from the singletons.
 */
package com.valvolia.boya.recorder.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.config.AudioSetting
import com.valvolia.libraryjiayzsdk.config.VideoSetting
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.utils.DialogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One View.OnClickListener implementation, this fragment, serves all fifteen clickable views, so
 * onClick tells them apart by view id.
 */
class SettingAudioFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val TAG = "SettingAudioFragment"
    }

    /**
     * Time in milliseconds of the last click that onClick accepted. It starts at 0, so the first
     * click always passes the 600 ms check.
     */
    private var touch_temp_time: Long = 0
    /**
     * Singletons obtained once and kept for the fragment's lifetime. Every read and write on this
     * screen goes through them, so values changed elsewhere show up on the next repaint.
     */
    private var mAppConfig = AppConfig.getInstance()
    private val mAudioSetting = AudioSetting.getInstance()
    private val mVideoSetting = VideoSetting.getInstance()

    /**
     * Receives every object posted on the default EventBus on the main thread, because the
     * parameter type is Any, and keeps only EventNotification instances. This also includes this
     * fragment's own "audio_device_toggle" posts from sendtoUI, which the name check below drops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is EventNotification) {
            if (event.name == "audio_device_modification") {
                // Only whether "voice_origin" is present matters here; its text is not read.
                val origin: String? = event.bundle.getString("voice_origin")
                // The subscription lasts from onCreate to onDestroy, which is longer than the view
                // exists. The update methods call requireView(), which throws when there is no
                // view, so the view != null check keeps events that arrive before onCreateView or
                // after the view is destroyed from crashing.
                if (origin != null && view != null) {
                    updateMic()
                    // Sample rate, format, channel and class are refreshed only when support
                    // parameters are present. The sample rate follows mediaMode; the other three
                    // are read from the audio settings.
                    if (mAppConfig.getSupportParam() != null){
                        updateSampleRate(if (mAppConfig.mediaMode == 1) mAudioSetting.sampleRateInHz else mVideoSetting.videoSampleRateInHz)
                        updateFormat(mAudioSetting.format)
                        updateChannel(mAudioSetting.channel)
                        updateClass(mAudioSetting.fileType)
                    }
                }
            }
        }
    }

    /**
     * Channel value last painted by updateChanellImg. It starts at 10001, the value the auto
     * button writes. updateChannel reads it to tell whether stereo (10002) is currently shown.
     */
    var current_channel = 10001
    /**
     * Runs only from onEvent. If the audio setting's channel is 1 while stereo (10002) is painted,
     * it resets the current mode's channelConfig to 10001 and repaints. For example, channel 1
     * with current_channel 10002 switches to auto, while channel 2 with current_channel 10002
     * changes nothing. The check always reads AudioSetting.channel, but the write follows
     * mediaMode.
     */
    private fun updateChannel(channel: Int) {
        if (channel == 1 && current_channel == 10002) {
            if (mAppConfig.mediaMode == 1) {
                mAudioSetting.channelConfig = 10001
            } else {
                mVideoSetting.channelConfig = 10001
            }
            updateChanell()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so each register call has a matching
        // unregister over the fragment's lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates the layout without a parent; the Fragment framework attaches the returned view
        // to the container itself.
        return View.inflate(activity, R.layout.fragment_setting_audio, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView looks up views through requireView(), which already returns the view from
        // onCreateView at this point. It would throw if called before onCreateView.
        initView(view)
    }

    /**
     * Repaints every row from the singletons each time the screen comes back, so changes made
     * while it was paused are shown. The mic and channel rows are painted first for both modes.
     */
    override fun onResume() {
        super.onResume()
        updateMic()
        updateChanell()
        // In any mode other than 1, the format and class rows are hidden. Their click branches
        // also do nothing outside mode 1, so those two settings can only be changed from the audio
        // side.
        if (mAppConfig.mediaMode == 1) {
            updataRensheng(mAppConfig.getAudioRenSheng())
            updataJZ(mAppConfig.getAudioJiazaoGrad())
            updateLowcut(mAppConfig.getAudioLowCut())
            updateSampleRate(mAudioSetting.sampleRateInHz)
            updateFormat(mAudioSetting.format)
            updateClass(mAudioSetting.fileType)
            requireView()?.findViewById<LinearLayout>(R.id.ll_format)?.visibility = View.VISIBLE
            requireView()?.findViewById<LinearLayout>(R.id.ll_class)?.visibility = View.VISIBLE
        } else {
            updataRensheng(mAppConfig.getVideoRenSheng())
            updataJZ(mAppConfig.getVideoJiazaoGrad())
            updateLowcut(mAppConfig.getVideoLowCut())
            updateSampleRate(mVideoSetting.videoSampleRateInHz)
            requireView()?.findViewById<LinearLayout>(R.id.ll_format)?.visibility = View.GONE
            requireView()?.findViewById<LinearLayout>(R.id.ll_class)?.visibility = View.GONE
        }
    }

    /**
     * Each branch changes one setting and repaints only the views tied to it. The six row branches
     * also move the blue highlight to the tapped row.
     */
    override fun onClick(v: View?) {
        // ignore clicks that come within 600 ms of the previous one
        val time = System.currentTimeMillis()
        // Example: clicks at 1000 ms and 1400 ms give 400 < 600, so the second click is dropped
        // and touch_temp_time stays 1000. A later click at 1650 ms then gives 650 and is accepted.
        if (time - touch_temp_time < 600) return
        touch_temp_time = time

        // When v is null, its id is null, no branch matches and the click is ignored, though the
        // debounce timestamp has already been updated.
        when (v?.id) {
            // The five channel buttons write 10001 to 10005 into the current mode's channelConfig,
            // in the order auto, stereo, left, right, mono. updateChanell then repaints using the
            // same numbers.
            R.id.iv_chanell_auto -> {
                if (mAppConfig.mediaMode == 1) {
                    mAudioSetting.channelConfig = 10001
                } else {
                    mVideoSetting.channelConfig = 10001
                }
                updateChanell()
            }
            R.id.iv_chanell_stereo -> {
                val supportParam = mAppConfig.getSupportParam()
                // Stereo is refused only when the support parameters report exactly one channel
                // count. In that case a toast is shown and the method returns before channelConfig
                // is touched. A null supportParam or a null channelCounts list lets stereo
                // through.
                if (supportParam?.channelCounts != null && supportParam.channelCounts.size == 1) {
                    ContinueToast.getInstance()
                        .show(context!!, getString(R.string.unsupport_channel), Toast.LENGTH_SHORT)
                    return
                }
                if (mAppConfig.mediaMode == 1) {
                    mAudioSetting.channelConfig = 10002
                } else {
                    mVideoSetting.channelConfig = 10002
                }
                updateChanell()
            }
            R.id.iv_chanell_left -> {
                if (mAppConfig.mediaMode == 1) {
                    mAudioSetting.channelConfig = 10003
                } else {
                    mVideoSetting.channelConfig = 10003
                }
                updateChanell()
            }
            R.id.iv_chanell_right -> {
                if (mAppConfig.mediaMode == 1) {
                    mAudioSetting.channelConfig = 10004
                } else {
                    mVideoSetting.channelConfig = 10004
                }
                updateChanell()
            }
            R.id.iv_chanell_mono -> {
                if (mAppConfig.mediaMode == 1) {
                    mAudioSetting.channelConfig = 10005
                } else {
                    mVideoSetting.channelConfig = 10005
                }
                updateChanell()
            }

            // Each microphone button delegates to its change_ method, which checks device flags,
            // may refuse with a toast and repaints the mic icons.
            R.id.iv_phone_mic -> {
                change_built_in_mic()
            }
            R.id.iv_eyer_mic -> {
                change_ear_mic()
            }
            R.id.iv_usb_mic -> {
                change_usb_mic()
            }
            R.id.iv_ble_mic -> {
                change_ble_mic()
            }
            // Each of the six row branches below follows the same steps: give the tapped row the
            // blue background and its highlighted icon, reset the other five rows to grey and
            // their plain icons, then cycle the value. The highlight exists only in the views;
            // nothing stores which row was tapped.
            R.id.ll_rensheng -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement_white)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format)

                // Cycles the rensheng level 0 → 1 → 2 → 3 → 0, reading the getter again in each
                // test. A stored value outside 0..3 matches no branch, so it stays as it is, and
                // updataRensheng leaves the label unchanged.
                if (mAppConfig.mediaMode == 1) {
                    if (mAppConfig.getAudioRenSheng() == 0) {
                        mAppConfig.setAudioRenSheng(1)
                    } else if (mAppConfig.getAudioRenSheng() == 1) {
                        mAppConfig.setAudioRenSheng(2)
                    } else if (mAppConfig.getAudioRenSheng() == 2) {
                        mAppConfig.setAudioRenSheng(3)
                    } else if (mAppConfig.getAudioRenSheng() == 3) {
                        mAppConfig.setAudioRenSheng(0)
                    }
                    updataRensheng(mAppConfig.getAudioRenSheng())
                } else {
                    if (mAppConfig.getVideoRenSheng() == 0) {
                        mAppConfig.setVideoRenSheng(1)
                    } else if (mAppConfig.getVideoRenSheng() == 1) {
                        mAppConfig.setVideoRenSheng(2)
                    } else if (mAppConfig.getVideoRenSheng() == 2) {
                        mAppConfig.setVideoRenSheng(3)
                    } else if (mAppConfig.getVideoRenSheng() == 3) {
                        mAppConfig.setVideoRenSheng(0)
                    }
                    updataRensheng(mAppConfig.getVideoRenSheng())
                }

            }
            R.id.ll_jiangzao -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction_white)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format)

                // Cycles the jiangzao grade 0 → -20 → -25 → -30 → -35 → -40 → 0, one step per tap.
                // Example: -30 becomes -35 and is shown as "L4". Any value not on this list stays
                // unchanged.
                if (mAppConfig.mediaMode == 1) {
                    if (mAppConfig.getAudioJiazaoGrad() == 0) {
                        mAppConfig.setAudioJiazaoGrad(-20)
                    } else if (mAppConfig.getAudioJiazaoGrad() == -20) {
                        mAppConfig.setAudioJiazaoGrad(-25)
                    } else if (mAppConfig.getAudioJiazaoGrad() == -25) {
                        mAppConfig.setAudioJiazaoGrad(-30)
                    } else if (mAppConfig.getAudioJiazaoGrad() == -30) {
                        mAppConfig.setAudioJiazaoGrad(-35)
                    } else if (mAppConfig.getAudioJiazaoGrad() == -35) {
                        mAppConfig.setAudioJiazaoGrad(-40)
                    } else if (mAppConfig.getAudioJiazaoGrad() == -40) {
                        mAppConfig.setAudioJiazaoGrad(0)
                    }
                    updataJZ(mAppConfig.getAudioJiazaoGrad())
                } else {
                    if (mAppConfig.getVideoJiazaoGrad() == 0) {
                        mAppConfig.setVideoJiazaoGrad(-20)
                    } else if (mAppConfig.getVideoJiazaoGrad() == -20) {
                        mAppConfig.setVideoJiazaoGrad(-25)
                    } else if (mAppConfig.getVideoJiazaoGrad() == -25) {
                        mAppConfig.setVideoJiazaoGrad(-30)
                    } else if (mAppConfig.getVideoJiazaoGrad() == -30) {
                        mAppConfig.setVideoJiazaoGrad(-35)
                    } else if (mAppConfig.getVideoJiazaoGrad() == -35) {
                        mAppConfig.setVideoJiazaoGrad(-40)
                    } else if (mAppConfig.getVideoJiazaoGrad() == -40) {
                        mAppConfig.setVideoJiazaoGrad(0)
                    }
                    updataJZ(mAppConfig.getVideoJiazaoGrad())
                }
            }
            R.id.ll_sample_rate -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate_white)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format)

                // The audio sample rate cycles 44100 → 48000 → 96000 → 44100. The video branch
                // below only toggles between 44100 and 48000, so a video rate of 96000 or any
                // other value matches no branch and stays as it is.
                if (mAppConfig.mediaMode == 1) {
                    if (mAudioSetting.sampleRateInHz == 44100) {
                        mAudioSetting.sampleRateInHz = 48000
                    } else if (mAudioSetting.sampleRateInHz == 48000) {
                        mAudioSetting.sampleRateInHz = 96000
                    } else if (mAudioSetting.sampleRateInHz == 96000) {
                        mAudioSetting.sampleRateInHz = 44100
                    }
                    updateSampleRate(mAudioSetting.sampleRateInHz)
                } else {
                    if (mVideoSetting.videoSampleRateInHz == 44100) {
                        mVideoSetting.videoSampleRateInHz = 48000
                    } else if (mVideoSetting.videoSampleRateInHz == 48000) {
                        mVideoSetting.videoSampleRateInHz = 44100
                    }
                    updateSampleRate(mVideoSetting.videoSampleRateInHz)
                }
            }
            R.id.ll_lowcut -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut_white)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format)

                // Cycles lowcut 0 → 75 → 150 → 300 → 0. updateLowcut shows 0 with the turn_off
                // string and the other values as plain numbers.
                if (mAppConfig.mediaMode == 1) {
                    if (mAppConfig.getAudioLowCut() == 0) {
                        mAppConfig.setAudioLowCut(75)
                    } else if (mAppConfig.getAudioLowCut() == 75) {
                        mAppConfig.setAudioLowCut(150)
                    } else if (mAppConfig.getAudioLowCut() == 150) {
                        mAppConfig.setAudioLowCut(300)
                    } else if (mAppConfig.getAudioLowCut() == 300) {
                        mAppConfig.setAudioLowCut(0)
                    }
                    updateLowcut(mAppConfig.getAudioLowCut())
                } else {
                    if (mAppConfig.getVideoLowCut() == 0) {
                        mAppConfig.setVideoLowCut(75)
                    } else if (mAppConfig.getVideoLowCut() == 75) {
                        mAppConfig.setVideoLowCut(150)
                    } else if (mAppConfig.getVideoLowCut() == 150) {
                        mAppConfig.setVideoLowCut(300)
                    } else if (mAppConfig.getVideoLowCut() == 300) {
                        mAppConfig.setVideoLowCut(0)
                    }
                    updateLowcut(mAppConfig.getVideoLowCut())
                }


            }
            R.id.ll_format -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position_chose)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format)

                // Outside mode 1 this branch only moves the highlight, since there is no video
                // counterpart for format.
                if (mAppConfig.mediaMode == 1) {
                    // Format cycles 16 → 24 → 32 → 16 only while fileType is 1001 or 1002. For any
                    // other type, such as 1004, which updateClass labels "MP3", a toast is shown
                    // and format is left unchanged. The label is still repainted afterwards.
                    if (mAudioSetting.fileType == 1001 || mAudioSetting.fileType == 1002) {
                        if (mAudioSetting.format == 16) {
                            mAudioSetting.format = 24
                        } else if (mAudioSetting.format == 24) {
                            mAudioSetting.format = 32
                        } else if (mAudioSetting.format == 32) {
                            mAudioSetting.format = 16
                        }
                    } else {
                        ContinueToast.getInstance().show(
                            context!!,
                            getString(R.string.mp3_recording_depth_bits_16),
                            Toast.LENGTH_SHORT
                        )
                    }
                    updateFormat(mAudioSetting.format)
                }
            }
            R.id.ll_class -> {
                requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_format)
                    ?.setBackgroundResource(R.drawable.bg_setting_grey)
                requireView()?.findViewById<LinearLayout>(R.id.ll_class)
                    ?.setBackgroundResource(R.drawable.bg_setting_blue)

                requireView()?.findViewById<ImageView>(R.id.iv_rensheng)
                    ?.setImageResource(R.drawable.vocal_enhancement)
                requireView()?.findViewById<ImageView>(R.id.iv_jiangzao)
                    ?.setImageResource(R.drawable.audio_noise_reduction)
                requireView()?.findViewById<ImageView>(R.id.iv_sample_rate)
                    ?.setImageResource(R.drawable.sampling_rate)
                requireView()?.findViewById<ImageView>(R.id.iv_lowcut)
                    ?.setImageResource(R.drawable.undercut)
                requireView()?.findViewById<ImageView>(R.id.iv_format)
                    ?.setImageResource(R.drawable.depth_of_position)
                requireView()?.findViewById<ImageView>(R.id.iv_class)
                    ?.setImageResource(R.drawable.file_format_chose)

                // Class toggles fileType between 1002 (shown as "WAV") and 1004 (shown as "MP3").
                // Switching to 1004 also forces format to 16 and repaints it, which matches the
                // format branch refusing changes for that type. A fileType of 1001 or any other
                // value is left as it is.
                if (mAppConfig.mediaMode == 1) {
                    if (mAudioSetting.fileType == 1002) {
                        mAudioSetting.fileType = 1004
                        mAudioSetting.format = 16
                        updateFormat(mAudioSetting.format)
                    } else if (mAudioSetting.fileType == 1004) {
                        mAudioSetting.fileType = 1002
                    }
                    updateClass(mAudioSetting.fileType)
                }
            }
        }
    }


    /**
     * Returns at once if Bluetooth (3) is already selected, without repainting. Otherwise it
     * switches only when getBleMIC() reports a device, then posts "ble_" followed by the device
     * name. Unlike the USB and headset paths, it does not first check the other wired flags.
     * updateMic runs on both success and refusal.
     */
    private fun change_ble_mic() {
        if (mAppConfig.currentMIC == 3) return
        if (mAppConfig.getBleMIC()) {
            mAppConfig.setCurrentMIC(3)
            ContinueToast.getInstance().show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
            sendtoUI("ble_" + mAppConfig.getBleName())
        } else {
            ContinueToast.getInstance().show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }

    /**
     * Returns at once if USB (2) is already selected. It refuses with a toast while the earphone
     * flag is set, and otherwise switches only when getLightingMIC() is true, posting "usb_"
     * followed by the USB name. The refusal return skips updateMic, but the icons are unchanged
     * then anyway.
     */
    private fun change_usb_mic() {
        if (mAppConfig.currentMIC == 2) return
        if (mAppConfig.getEarphoneMIC()) {
            ContinueToast.getInstance().show(context!!, getString(R.string.head_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mAppConfig.getLightingMIC() ) {
            mAppConfig.setCurrentMIC(2)
            sendtoUI("usb_" + mAppConfig.getUSBName())
            ContinueToast.getInstance().show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
        } else {
            ContinueToast.getInstance().show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }

    /**
     * Mirror image of change_usb_mic: a set lighting flag blocks the headset, and the switch to 1
     * needs getEarphoneMIC() to be true. On success it posts "head".
     */
    private fun change_ear_mic() {
        if (mAppConfig.currentMIC == 1) return
        if (mAppConfig.getLightingMIC()) {
            ContinueToast.getInstance().show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mAppConfig.getEarphoneMIC()) {
            mAppConfig.setCurrentMIC(1)
            sendtoUI("head")
            ContinueToast.getInstance().show(context!!, getString(R.string.dev_succse_tip), Toast.LENGTH_SHORT)
        } else {
            ContinueToast.getInstance().show(context!!, getString(R.string.nodev_sorry_tip), Toast.LENGTH_SHORT)
        }
        updateMic()
    }

    /**
     * The built-in mic (0) needs no availability flag. It is refused only while either the
     * lighting or the earphone flag is set, so a plugged wired device must be removed first. No
     * success toast is shown on this path.
     */
    private fun change_built_in_mic() {
        if (mAppConfig.currentMIC == 0) return
        if (mAppConfig.getLightingMIC()) {
            ContinueToast.getInstance().show(context!!, getString(R.string.usb_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        if (mAppConfig.getEarphoneMIC()) {
            ContinueToast.getInstance().show(context!!, getString(R.string.head_unplug_first), Toast.LENGTH_SHORT)
            return
        }
        mAppConfig.setCurrentMIC(0)
        sendtoUI("mic")
        updateMic()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(view: View) {
        requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_phone_mic)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_eyer_mic)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_usb_mic)?.setOnClickListener(this)
        requireView()?.findViewById<ImageView>(R.id.iv_ble_mic)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_jiangzao)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_sample_rate)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_lowcut)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_format)?.setOnClickListener(this)
        requireView()?.findViewById<LinearLayout>(R.id.ll_class)?.setOnClickListener(this)

        //设置默认人声选中
        requireView()?.findViewById<LinearLayout>(R.id.ll_rensheng)
            ?.setBackgroundResource(R.drawable.bg_setting_blue)
    }

    /**
     * Chooses which singleton's channelConfig to paint using the same mediaMode rule as onClick,
     * so the icons always show the mode that was just written.
     */
    private fun updateChanell() {
        if (mAppConfig.mediaMode == 1) {
            updateChanellImg(mAudioSetting.channelConfig)
        } else {
            updateChanellImg(mVideoSetting.channelConfig)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateChanellImg(channel: Int) {
        // current_channel is recorded before the checks, so a value outside 10001..10005 is still
        // stored, even though it matches no branch and leaves the icons as they were.
        current_channel = channel
        if (channel == 10001) {
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)
                ?.setImageResource(R.drawable.blue_auto)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)
                ?.setImageResource(R.drawable.stereo)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)
                ?.setImageResource(R.drawable.left_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)
                ?.setImageResource(R.drawable.right_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)
                ?.setImageResource(R.drawable.mono)

        } else if (channel == 10002) {
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)
                ?.setImageResource(R.drawable.auto)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)
                ?.setImageResource(R.drawable.blue_stereo)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)
                ?.setImageResource(R.drawable.left_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)
                ?.setImageResource(R.drawable.right_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)
                ?.setImageResource(R.drawable.mono)

        } else if (channel == 10003) {
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)
                ?.setImageResource(R.drawable.auto)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)
                ?.setImageResource(R.drawable.stereo)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)
                ?.setImageResource(R.drawable.blue_left_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)
                ?.setImageResource(R.drawable.right_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)
                ?.setImageResource(R.drawable.mono)

        } else if (channel == 10004) {
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)
                ?.setImageResource(R.drawable.auto)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)
                ?.setImageResource(R.drawable.stereo)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)
                ?.setImageResource(R.drawable.left_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)
                ?.setImageResource(R.drawable.blue_right_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)
                ?.setImageResource(R.drawable.mono)

        } else if (channel == 10005) {
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_auto)
                ?.setImageResource(R.drawable.auto)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_stereo)
                ?.setImageResource(R.drawable.stereo)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_left)
                ?.setImageResource(R.drawable.left_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_right)
                ?.setImageResource(R.drawable.right_vocal)
            requireView()?.findViewById<ImageView>(R.id.iv_chanell_mono)
                ?.setImageResource(R.drawable.blue_mono)
        }
    }


    /**
     * Gives the blue icon to the source matching currentMIC (0 phone, 1 headset, 2 USB, 3
     * Bluetooth) and the plain icon to the other three. Any other value leaves all four icons
     * untouched.
     */
    private fun updateMic() {

        if (mAppConfig.currentMIC == 0) {
            requireView()?.findViewById<ImageView>(R.id.iv_phone_mic)
                ?.setImageResource(R.drawable.blue_iphone)
            requireView()?.findViewById<ImageView>(R.id.iv_eyer_mic)
                ?.setImageResource(R.drawable.headset)
            requireView()?.findViewById<ImageView>(R.id.iv_usb_mic)
                ?.setImageResource(R.drawable.ligntning)
            requireView()?.findViewById<ImageView>(R.id.iv_ble_mic)
                ?.setImageResource(R.drawable.bluetooth)

        } else if (mAppConfig.currentMIC == 1) {
            requireView()?.findViewById<ImageView>(R.id.iv_phone_mic)
                ?.setImageResource(R.drawable.iphone)
            requireView()?.findViewById<ImageView>(R.id.iv_eyer_mic)
                ?.setImageResource(R.drawable.blue_headset)
            requireView()?.findViewById<ImageView>(R.id.iv_usb_mic)
                ?.setImageResource(R.drawable.ligntning)
            requireView()?.findViewById<ImageView>(R.id.iv_ble_mic)
                ?.setImageResource(R.drawable.bluetooth)
        } else if (mAppConfig.currentMIC == 2) {
            requireView()?.findViewById<ImageView>(R.id.iv_phone_mic)
                ?.setImageResource(R.drawable.iphone)
            requireView()?.findViewById<ImageView>(R.id.iv_eyer_mic)
                ?.setImageResource(R.drawable.headset)
            requireView()?.findViewById<ImageView>(R.id.iv_usb_mic)
                ?.setImageResource(R.drawable.blue_lightning)
            requireView()?.findViewById<ImageView>(R.id.iv_ble_mic)
                ?.setImageResource(R.drawable.bluetooth)
        } else if (mAppConfig.currentMIC == 3) {
            requireView()?.findViewById<ImageView>(R.id.iv_phone_mic)
                ?.setImageResource(R.drawable.iphone)
            requireView()?.findViewById<ImageView>(R.id.iv_eyer_mic)
                ?.setImageResource(R.drawable.headset)
            requireView()?.findViewById<ImageView>(R.id.iv_usb_mic)
                ?.setImageResource(R.drawable.ligntning)
            requireView()?.findViewById<ImageView>(R.id.iv_ble_mic)
                ?.setImageResource(R.drawable.blue_bluetooth)
        }
    }

    /**
     * Passes a newly created AlertDialog, a warning title, a message and a confirm listener to
     * DialogUtils.showDialogConfig. Confirming forces the built-in mic (0) without the
     * wired-device checks in change_built_in_mic, posts "mic", repaints the icons and dismisses
     * the dialog.
     */
    private fun showDoNativeDialog() {
        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        DialogUtils.showDialogConfig(activity, alertDialog, getString(R.string.tip_warning), getString(R.string.tip_select_native_mic), object : View.OnClickListener{
            override fun onClick(v: View?) {
                mAppConfig.setCurrentMIC(0)
                sendtoUI("mic")
                updateMic()
                alertDialog.dismiss()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updataRensheng(rensheng: Int) {
        if (rensheng == 0) {
            requireView()?.findViewById<TextView>(R.id.tv_rensheng)?.setText(
                getString(
                    R.string.turn_off
                )
            )
        } else if (rensheng == 1) {
            requireView()?.findViewById<TextView>(R.id.tv_rensheng)?.setText("L1")
        } else if (rensheng == 2) {
            requireView()?.findViewById<TextView>(R.id.tv_rensheng)?.setText("L2")
        } else if (rensheng == 3) {
            requireView()?.findViewById<TextView>(R.id.tv_rensheng)?.setText("L3")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updataJZ(jz: Int) {
        if (jz == 0) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText(
                getString(
                    R.string.turn_off
                )
            )
        } else if (jz == -20) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText("L1")
        } else if (jz == -25) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText("L2")
        } else if (jz == -30) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText("L3")
        } else if (jz == -35) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText("L4")
        } else if (jz == -40) {
            requireView()?.findViewById<TextView>(R.id.tv_jiangzao)?.setText("L5")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSampleRate(sample_rate: Int) {
        if (sample_rate == 44100) {
            requireView()?.findViewById<TextView>(R.id.tv_sample_rate)?.setText("44.1K")
        } else if (sample_rate == 48000) {
            requireView()?.findViewById<TextView>(R.id.tv_sample_rate)?.setText("48K")
        } else if (sample_rate == 96000) {
            requireView()?.findViewById<TextView>(R.id.tv_sample_rate)?.setText("96K")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLowcut(lowcut: Int) {
        if (lowcut == 0) {
            requireView()?.findViewById<TextView>(R.id.tv_lowcut)?.setText(
                getString(
                    R.string.turn_off
                )
            )
        } else if (lowcut == 75) {
            requireView()?.findViewById<TextView>(R.id.tv_lowcut)?.setText("75")
        } else if (lowcut == 150) {
            requireView()?.findViewById<TextView>(R.id.tv_lowcut)?.setText("150")
        } else if (lowcut == 300) {
            requireView()?.findViewById<TextView>(R.id.tv_lowcut)?.setText("300")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFormat(format: Int) {
        if (format == 16) {
            requireView()?.findViewById<TextView>(R.id.tv_format)?.setText("16")
        } else if (format == 24) {
            requireView()?.findViewById<TextView>(R.id.tv_format)?.setText("24")
        } else if (format == 32) {
            requireView()?.findViewById<TextView>(R.id.tv_format)?.setText("32")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateClass(type: Int) {
        if (type == 1002) {
            requireView()?.findViewById<TextView>(R.id.tv_class)?.setText("WAV")
        } else if (type == 1004) {
            requireView()?.findViewById<TextView>(R.id.tv_class)?.setText("MP3")
        }
    }

    /**
     * Posts "audio_device_toggle" with the new source under the "voice_origin" key. This
     * fragment's onEvent only reacts to "audio_device_modification", so its own post does not
     * trigger a repaint here.
     */
    private fun sendtoUI(msg: String) {
        val bundle = Bundle()
        bundle.putString("voice_origin", msg)
        val dataSend = EventNotification("audio_device_toggle", bundle)
        EventBus.getDefault().post(dataSend)
    }

    /**
     * Pairs with the register call in onCreate. Until this runs, events may arrive while no view
     * exists, which onEvent guards against.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
