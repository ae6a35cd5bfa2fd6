/*
 * Click handler that closes the given dialog, whichever view was clicked.
 */
package com.valvolia.boya.main.activities

import android.app.AlertDialog
import android.view.View

class VideoRecorderDismissClickListener(private val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
