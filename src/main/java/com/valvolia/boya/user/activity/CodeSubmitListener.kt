package com.valvolia.boya.user.activity

import android.view.View
import com.valvolia.boya.user.R
import com.valvolia.boya.widgets.CustomEditText
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Submit of the code-login page: signs in with the account and its verification code
 * (userRegistLogin, which makes the account when it is new). The reply goes to the screen's
 * mHandler as what 0; a refusal before any request goes there as what -1 with its toast text.
 */
class CodeSubmitListener(
    private val activity: LoginActivity,
    private val username: CustomEditText?,
    private val code: CustomEditText?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!activity.isagree_code) {
            activity.mHandler.obtainMessage(-1, activity.getString(R.string.tip_not_agree)).sendToTarget()
            return
        }
        val name = username?.text.toString()
        val codeText = code?.text.toString()
        // codeType 0 = e-mail, 1 = phone, as in getCode.
        val codeType = if (Utils.isEmail(name)) 0 else if (Utils.isPhone(name)) 1 else -1
        if (codeType < 0) {
            val tip = if (Locale.getDefault().language == "zh") R.string.tip_username_error
            else R.string.tip_username_email_error
            activity.mHandler.obtainMessage(-1, activity.getString(tip)).sendToTarget()
        } else if (codeText.isEmpty()) {
            activity.mHandler.obtainMessage(-1, activity.getString(R.string.tip_regist_not_be_null)).sendToTarget()
        } else {
            // The SDK call blocks, so it runs on Dispatchers.IO in the screen's scope.
            activity.launch(Dispatchers.IO) {
                val result = ValvoliaWebSdk.getInstance().userRegistLogin(codeType, name, codeText)
                activity.mHandler.obtainMessage(0, result).sendToTarget()
            }
        }
    }
}
