/*
 * Click handler that only dismisses the dialog it was constructed with.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.view.View

class ShowSettingsCancelListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
