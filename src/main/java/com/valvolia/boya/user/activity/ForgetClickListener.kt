package com.valvolia.boya.user.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * "Forgot password" on the password page opens the reset-password screen.
 */
object ForgetClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/ResetPassword").navigation()
    }
}
