package com.valvolia.boya.main.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvolia.boya.main.R

/**
 * The small loading dialog shown while something runs in the background, e.g. while the feedback
 * mail is sent.
 */
object LoadDialogUtils {

    /**
     * Shows a dialog with a spinner and [msg]. Neither the back key nor a touch outside closes
     * it: only [closeDialog] does.
     */
    fun createSmallLoadingDialog(context: Context, msg: String): Dialog {
        val view = View.inflate(context, R.layout.post_dialog_loading, null)
        view.findViewById<TextView>(R.id.tv_loading_msg).text = msg
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    fun closeDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
