/*
 * Keeps observable form state: three checkbox flags, three text fields, and a send button whose
 * background and text color toSend switches, while clearData resets everything.
 */
package com.valvolia.boya.main.activities

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel

class UserPostActivityViewModel(val model: UserPostActivityModel) : BaseViewModel() {

    val rl_sen = MutableLiveData(R.drawable.bg_with_button_grey)
    val tv_send = MutableLiveData(Color.BLACK)
    val cb_produce = MutableLiveData(true)
    val cb_error = MutableLiveData(false)
    val cb_other = MutableLiveData(false)
    val edit_call = MutableLiveData<String>()
    val edit_detailes = MutableLiveData<String>()
    val edit_email = MutableLiveData<String>()

    fun clearData() {
        rl_sen.value = R.drawable.bg_with_button_grey
        tv_send.value = Color.BLACK
        // Unlike the initial true, clearData leaves cb_produce false, so all three flags end up
        // unchecked.
        cb_produce.value = false
        cb_error.value = false
        cb_other.value = false
        edit_call.value = ""
        edit_detailes.value = ""
        edit_email.value = ""
    }

    /**
     * True shows the blue background; false restores the same grey and black pair used at start
     * and by clearData.
     */
    fun toSend(isPrepare: Boolean) {
        if (isPrepare) {
            rl_sen.value = R.drawable.bg_with_button_blue
            tv_send.value = -1
        } else {
            rl_sen.value = R.drawable.bg_with_button_grey
            tv_send.value = Color.BLACK
        }
    }
}
