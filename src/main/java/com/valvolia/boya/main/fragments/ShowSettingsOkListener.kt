/*
 * Click handler that opens the app's permission settings page through AndPermission, using the
 * dialog's context, and then dismisses that dialog.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.view.View

import com.yanzhenjie.permission.AndPermission

class ShowSettingsOkListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        //跳转App设置
        AndPermission.with(dialog.context).runtime().setting().start(4642)

        dialog.dismiss()
    }
}
