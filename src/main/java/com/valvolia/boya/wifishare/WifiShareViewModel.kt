/*
 * Observable state for the Wi-Fi share screen: both texts start empty and the copy flag starts
 * false.
 */
package com.valvolia.boya.wifishare

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.ui.base.BaseViewModel

class WifiShareViewModel : BaseViewModel() {
    val tip_wifi_success = MutableLiveData<String>("")
    val tv_wifi_http = MutableLiveData<String>("")
    val rl_copy = MutableLiveData<Boolean>(false)
}
