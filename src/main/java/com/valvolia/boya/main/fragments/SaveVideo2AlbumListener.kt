/*
 * Click handler that first closes its dialog. It then copies a media item's video into the public
 * album on the IO dispatcher, inside the fragment's coroutine scope.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.view.View

import com.valvolia.boya.media.bean.MediaBean
import com.valvolia.common.utils.TransferUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveVideo2AlbumListener(
    private val fragment: ListFragment,
    private val alertdialog: AlertDialog,
    private val mediaBean: MediaBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        alertdialog.dismiss()
        fragment.launch(Dispatchers.IO) {
            // videoPath must be set; a null throws NullPointerException inside the coroutine.
            val videoPath = mediaBean.videoBean.videoPath!!
            //插入到公共相册
            TransferUtils.insertVideo(videoPath, fragment.requireActivity())
        }
    }
}
