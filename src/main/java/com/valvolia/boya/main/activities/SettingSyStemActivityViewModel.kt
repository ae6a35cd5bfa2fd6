/*
 * Exposes observable text and color values for a settings screen, two of which setUpdateText fills
 * together.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.ui.base.BaseViewModel

class SettingSyStemActivityViewModel(val model: SettingSyStemActivityModel) : BaseViewModel() {
    val tv_show_langeuage= MutableLiveData<String>()
    val tv_is_update_text = MutableLiveData<String>()
    val tv_is_update_textcolor = MutableLiveData<Int>()
    val tv_min = MutableLiveData<String>()

    fun setUpdateText(localVersion: String?, color: Int) {
        // A null localVersion yields the text "Vnull", since string concatenation renders null.
        tv_is_update_text.value = "V" + localVersion
        tv_is_update_textcolor.value = color
    }
}
