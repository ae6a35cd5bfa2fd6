/*
 * Holds the list screen's UI state as LiveData. The values are Int drawable ids, Boolean flags and
 * one nullable String. Only the select-all icon and the Boolean flags start with a value. The
 * class declares no methods, so outside code must set every value.
 */
package com.valvolia.boya.main.fragments

import androidx.lifecycle.MutableLiveData

import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel

class ListFragmentViewModel (val model: ListFragmentModel):BaseViewModel(){
      val iv_miss_audio = MutableLiveData<Int>()
      val iv_miss_video = MutableLiveData<Int>()
    /** select */
    val iv_select_all = MutableLiveData<Int>(R.drawable.unchose)
    val file_selector=   MutableLiveData<Boolean>(true)
    val rl_more_select = MutableLiveData<Boolean>(false)
    val rl_edit =  MutableLiveData<Boolean>(true)
    val ll_operate =  MutableLiveData<Boolean>(false)
    val  tv_more_select =MutableLiveData<String?>()




}
