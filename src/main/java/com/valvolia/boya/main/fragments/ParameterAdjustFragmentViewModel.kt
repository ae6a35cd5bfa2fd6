/*
 * Holds LiveData for the parameter screen: automatic-control drawables and a colour, two track
 * flags, seek bar maxima and progress, and a go-back flag. selectTrack keeps the track flags
 * exclusive. goBackToEquipment raises the flag that ParameterAdjustFragment observes in order to
 * leave the screen.
 */
package com.valvolia.boya.main.fragments

import androidx.lifecycle.MutableLiveData

import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.common.base.BaseApp

class ParameterAdjustFragmentViewModel (val model: ParameterAdjustFragmentModel):BaseViewModel() {
    //自动
    val rl_automatic = MutableLiveData<Int?>(R.drawable.bg_parameter_adjust_automatic_blue_14)
    val iv_automatic  = MutableLiveData<Int?>(R.drawable.iv_parameter_adjust_automatic)
    /**
     * The colour is resolved once, from the application context, when the view model is created.
     */
    val tv_automatic =  MutableLiveData<Int?>(BaseApp.getContext().resources.getColor(R.color.white))

    //音轨 默认单音道
    val tv_single_track  = MutableLiveData<Boolean>(true)
    val tv_double_track =  MutableLiveData<Boolean>(false)
    val SELECT_SINGLE_TRACK= 1
    val SELECT_DOUBLE_TRACK =2
    //连麦音量
    val seekBar_mic_gain_max =MutableLiveData<Int>()
    //监听音量
    val seekBar_monitoring_max =MutableLiveData<Int>()
    val seekBar_mic_gain_progress =MutableLiveData<Int>()
    val seekBar_monitoring_progress =MutableLiveData<Int>()
    val iv_goBackto_equipment = MutableLiveData<Boolean>(false)

    //音轨选择 单双音道
    fun selectTrack( type:Int){
        // Both flags are cleared first, so an unknown type leaves neither selected; for example,
        // selectTrack(3) ends with both false.
        tv_single_track.value =false
        tv_double_track.value = false
        when (type){
            SELECT_SINGLE_TRACK->tv_single_track.value =true
            SELECT_DOUBLE_TRACK->tv_double_track.value =true
        }
    }
    //点击叉号 返回设备
    fun goBackToEquipment(){
        // Once set, the flag stays true, because nothing here resets it.
        iv_goBackto_equipment.value =true
    }
}
