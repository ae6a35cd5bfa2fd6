/*
 * Holds one observable flag, starting true, beside the model passed in at construction.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.ui.base.BaseViewModel

class SettingActivityViewModel(val model: SettingActivityModel) : BaseViewModel() {
    val iv_bg_mohu = MutableLiveData(true)
}
