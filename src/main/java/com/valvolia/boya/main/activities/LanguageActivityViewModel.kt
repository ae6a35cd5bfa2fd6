/*
 * Holds the language screen's selection state as LiveData for data binding. setChinese and
 * setEnglish each write all five fields together, so the selection icons, the 1/0 row flags and
 * the confirm label stay consistent. Until either setter runs, only iv_chinese has a value.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel

class LanguageActivityViewModel(val model: LanguageActivityModel) : BaseViewModel() {

    val iv_chinese = MutableLiveData<Int>(R.drawable.bg_circle_blue)
    val iv_english = MutableLiveData<Int>()
    val tv_ok = MutableLiveData<String>()
    val rl_chinese = MutableLiveData<Int>()
    val rl_english = MutableLiveData<Int>()

    fun setChinese(){
        iv_chinese.value = R.drawable.bg_circle_blue
        iv_english.value = R.drawable.bg_circle_transparent
        rl_chinese.value = 1
        rl_english.value = 0
        tv_ok.value = "确定"
    }

    fun setEnglish(){
        iv_chinese.value = R.drawable.bg_circle_transparent
        iv_english.value = R.drawable.bg_circle_blue
        rl_chinese.value = 0
        rl_english.value = 1
        tv_ok.value = "OK"
    }
}
