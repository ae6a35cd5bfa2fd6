/*
 * Click handler that opens the app's permission settings screen through AndPermission with request
 * code 4641, then closes the dialog.
 */
package com.valvolia.boya.main.activities

import android.app.AlertDialog
import android.view.View

import com.yanzhenjie.permission.AndPermission

class VideoRecorderSettingsClickListener(private val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        AndPermission.with(dialog.context)
            .runtime()
            .setting()
            .start(4641)
        dialog.dismiss()
    }
}
