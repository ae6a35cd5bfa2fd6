/*
 * Shows the microphone gain seek bar. initView binds ParameterAdjustFragmentViewModel to the
 * layout and watches its go-back flag, so EquipmentActivity can switch back to its equipment view.
 * It then calls init. init fixes the gain range at 100 and maps user moves onto
 * MediaConfig.audioGain through a squared curve. It asks MediaViewModel to apply each new gain,
 * and finally places the thumb from the stored gain.
 */
package com.valvolia.boya.main.fragments

import android.os.Bundle
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.EquipmentActivity
import com.valvolia.boya.main.databinding.FragmentParameterAdjustBinding
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.ui.base.BaseVMFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * Description: 声音参数调整
 */
class ParameterAdjustFragment :
    BaseVMFragment<FragmentParameterAdjustBinding>(R.layout.fragment_parameter_adjust) {
    /**
     * Singleton that holds the current audio gain; this fragment both reads and writes it.
     */
    private val mediaConfig = MediaConfig.getInstance()
    private val media_model: MediaViewModel by viewModel()
    private val parameterAdjust_model: ParameterAdjustFragmentViewModel by viewModel()

    companion object {
        // Returns a new fragment whose arguments bundle is empty.
        fun newInstance(): ParameterAdjustFragment {
            val args = Bundle()
            val fragment = ParameterAdjustFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.apply {
            parameterAdjustModel=parameterAdjust_model
        }
        with(parameterAdjust_model){
            //隐藏参数调节界面
            iv_goBackto_equipment.observe(this@ParameterAdjustFragment, object :Observer<Boolean>{
                override fun onChanged(b: Boolean) {
                    // Only true switches screens, so the starting false value delivered on observe
                    // does nothing. The cast requires the host to be an EquipmentActivity; any
                    // other host throws ClassCastException.
                    if(b!!){
                        (activity as EquipmentActivity).gotoEquipment()
                    }
                }
            })

        }
        // Runs after the binding has its view model, so the max and progress values set in init
        // reach a bound layout.
        init()

    }

    override fun initData() {
    }

    override fun startObserve() {
    }
    /**
     * Sets the max on the view model first, then attaches the listener, and then sets the starting
     * progress. Because of this order, the starting position also passes through
     * onProgressChanged.
     */
    fun init(){
        //根据设置初始化UI界面状态
        //连麦 音量为平方 调节最大为100
        parameterAdjust_model.seekBar_mic_gain_max.value =100
        binding.seekBarMicGain.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Maps progress 0..100 onto gain 0..1, for example 50 gives 2500/10000f = 0.25
                    // and 100 gives 1.0. The product stays an Int, and the float divisor keeps the
                    // fraction.
                    mediaConfig.audioGain =progress*progress/10000f
                }
                //调用Media接口
                parameterAdjust_model.seekBar_mic_gain_progress.value =(progress)
                // The view model progress above is mirrored for every change, programmatic ones
                // included. The gain push is limited to user moves and runs after audioGain has
                // been written.
                if (fromUser) {
                    media_model.setGainRate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        } )
        // Inverse of the squared curve, e.g. gain 0.25 gives progress 50. The result is truncated,
        // so gain 0.3 shows as 54. The listener is already attached, but it only writes
        // and pushes the gain for user changes, so the stored gain is kept.
        binding.seekBarMicGain.progress =Math.sqrt((10000*mediaConfig.audioGain).toDouble()).toInt()
    }

}
