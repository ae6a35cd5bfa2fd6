/*
 * Hands each string in downloadList to TransferUtils.insertVideo with the fragment's context, one
 * IO coroutine per entry, then closes the optional dialog.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.view.View
import com.valvolia.common.utils.TransferUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadVideoListener(
    private val fragment: ListFragment,
    private val downloadList: MutableList<String>,
    private val alertDialog: AlertDialog?
) : View.OnClickListener {

    override fun onClick(view: View?) {

        downloadList.forEach {
            fragment.launch(Dispatchers.IO) {
                // Context is read when the coroutine runs; if it is null then, that entry is
                // skipped.
                fragment.context?.let { it2 ->
                    TransferUtils.insertVideo(
                        it,
                        it2
                    )
                }
            }
        }

        alertDialog?.dismiss()
    }

}
