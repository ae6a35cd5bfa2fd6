/*
 * Holds the equipment screen's display text and panel flags as LiveData, starting from fixed
 * values; gotoParameterAdjust and gotoEquipment always set the two panel flags to opposite values.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.common.utils.log
import com.valvolia.boya.ui.base.BaseViewModel

class EquipmentActivityViewModel(val model: EquipmentActivityModel) :
    BaseViewModel() {
    val tv_model_number = MutableLiveData("LavMIC DI")
    val tv_serial_number = MutableLiveData("0E20DJE39903")
    val tv_firmware_version = MutableLiveData("001.003.000")
    val tv_recording_light = MutableLiveData("灯光闪烁")
    val tv_double_equipment = MutableLiveData("播放")
    val tv_parameter_adjust = MutableLiveData("自动")
    val iv_back_click = MutableLiveData(false)
    val ll_parameterAdjust = MutableLiveData(false)
    val ll_equipment = MutableLiveData(true)

    fun gotoParameterAdjust() {

        ll_parameterAdjust.value =  true
        ll_equipment.value =  false

    }

    fun gotoEquipment() {
        ll_parameterAdjust.value =  false
        ll_equipment.value =  true
    }

    /**
     * postValue allows calls off the main thread; observers get true once the main thread handles
     * it.
     */
    fun onBackClick() {
        log { "---------onBackClick--------------" }
        iv_back_click.postValue(true)

    }


}
