/*
 * Runs the equipment screen. It binds EquipmentActivityViewModel to the layout, adds
 * ParameterAdjustFragment into ll_parameterAdjust, and keeps the input-monitoring switch in step
 * with AppConfig. While it is registered on the default EventBus, audio-device DeviceMsg events
 * show a toast and re-route audio through AudioUtil, based on MediaConfig.currentMIC and
 * MediaViewModel.recordState. The view model's two panel flags decide what is shown, and back
 * press uses them to leave the parameter panel first.
 */
package com.valvolia.boya.main.activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityEquipmentBinding
import com.valvolia.boya.main.fragments.ParameterAdjustFragment
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.AudioUtil
import com.valvolia.common.utils.ContinueToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EquipmentActivity : BaseVMActivity() {
    /**
     * Lazy, so setContentView runs on first access to binding; the lifecycle owner lets LiveData
     * expressions in the layout refresh.
     */
    private val binding: ActivityEquipmentBinding by lazy {
        DataBindingUtil.setContentView<ActivityEquipmentBinding>(
            this,
            R.layout.activity_equipment
        ).apply {
            lifecycleOwner = this@EquipmentActivity
        }
    }

    private val equipmentModel: EquipmentActivityViewModel by lazy {
        getViewModel(EquipmentActivityViewModel::class)
    }
    private val mediaModel: MediaViewModel by lazy {
        getViewModel(MediaViewModel::class)
    }
    private var mediaConfig = MediaConfig.getInstance()
    private val appConfig = AppConfig.getInstance()
    private var parameterAdjustFragment: ParameterAdjustFragment? = null


    /**
     * Accepts any event type on the main thread, but only a DeviceMsg named
     * audio_device_modification is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {

        if (event is DeviceMsg) {

            if (event.name == "audio_device_modification") {//耳机插拔
                // A voice_origin of head gives the earphone toast, mic gives none, and any other
                // value is formatted into the peripheral toast; a missing value skips the toast
                // but still re-routes.
                event.bundle.getString("voice_origin")?.let {
                    Log.d("AudioRecorder", "onEvent: voice_origin $it")
                    if (it.equals("head")) {
                        ContinueToast.getInstance().show(
                            this,
                            getString(R.string.ear_phone_inserted), Toast.LENGTH_SHORT
                        )
                    } else if (!it.equals("mic")) {
                        ContinueToast.getInstance().show(
                            this,
                            String.format(getString(R.string.peripheral_inserted), it),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
                // Outside recordState 100 and 101, currentMIC 0 to 3 picks a playback route and
                // other values change nothing; in those two states, 3 picks Bluetooth recording
                // and anything else the other-record mode. A null mediaConfig or currentMIC skips
                // routing.
                mediaConfig?.currentMIC?.let {
                    if (mediaModel.recordState != 101 && mediaModel.recordState != 100) {
                        if (it == 3) {
                            //设置外部配件为蓝牙耳机播放
                            AudioUtil.getInstance().changeToBleHeadsetPlay()
                        } else if (it == 1) {
                            //设置外部配件为有线耳机播放
                            AudioUtil.getInstance().changeToHeadsetMode()
                        } else if (it == 2) {
                            //设置外部配件为外接声卡播放
                            AudioUtil.getInstance().changeToUsbMode()
                        } else if (it == 0) {
                            //设置外部配件为Mic孔播放
                            AudioUtil.getInstance().changeToSpeaker()
                        }
                    } else {
                        if (it == 3) {
                            AudioUtil.getInstance().changeToBleHeadsetRecord()
                        } else {
                            AudioUtil.getInstance().changeToOtherRecord()
                        }
                    }
                }
            }
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        // Unregistered in onDestroy, so events arrive only while the activity lives; any recording
        // or playback is also stopped on entry.
        EventBus.getDefault().register(this)
        MediaHelper.stopRecordPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        binding.equipmentModel = equipmentModel
        binding.ivBackEquipment.setOnClickListener { finish() }
        // Starts from the stored monitor setting and writes every toggle straight back to
        // AppConfig.
        binding.switchInputMonitoring.setChecked(appConfig.getDevicesMonitor())
        binding.switchInputMonitoring.setOnCheckedChangeListener { _, checked ->
            appConfig.setDevicesMonitor(checked)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        parameterAdjustFragment = ParameterAdjustFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            // The !! relies on the assignment just above; commitAllowingStateLoss lets the add go
            // through even after state is saved.
            add(R.id.ll_parameterAdjust, parameterAdjustFragment!!)
            commitAllowingStateLoss()
        }

    }

    override fun onBackPressed() {
        // While the parameter panel is showing, back only swaps to the equipment panel and keeps
        // the activity open.
        if (equipmentModel.ll_parameterAdjust.value!!) {
            equipmentModel.gotoEquipment()
            return
        }
        super.onBackPressed()
    }


    override fun startObserve() {

    }

    /**
     * Lets outside callers return to the equipment panel through the shared view model.
     */
    fun gotoEquipment() {
        equipmentModel.gotoEquipment()
    }
}
