/*
 * Applies a confirmed rename from the dialog to a media item. An unchanged name only shows a
 * toast. Otherwise, on the IO dispatcher, the file and its .srt companion are renamed, and the
 * database row is renamed and re-read. The list label and the dialog are then updated on the main
 * thread.
 */
package com.valvolia.boya.main.fragments

import android.app.AlertDialog
import android.widget.Toast
import com.valvolia.boya.main.R
import com.valvolia.boya.media.bean.MediaBean
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.isSameFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameClickListener(
    private val fragment: ListFragment,
    private val fileType: Int,
    private val fileName: String,
    private val bean: MediaBean
) : DialogUtils.ClickListener {
    override fun onClick(dialog: AlertDialog, name: String, content: String) {
        // The type suffix is appended first so that the bare name from the dialog can match the
        // full fileName.
        if (isSameFileName(name + MediaUtil.getFileTypeShow(fileType), fileName)
        ) {
            ContinueToast.getInstance().show(
                fragment.context!!,
                fragment.getString(
                    R.string.using_same_name
                ), Toast.LENGTH_SHORT
            )
            // The dialog stays open so that another name can be entered.
            return
        }
        fragment.launch(Dispatchers.IO) {
            // type 1 is audio, type 2 is video
            if (bean.type == 1) {
                // The flag picks which form resetFileName returns: new_name for the database
                // rename and lookup, new_lrc_name as the target of the file renames.
                val new_name = MediaUtil.resetFileName(name, bean.audioBean, false)
                val new_lrc_name = MediaUtil.resetFileName(
                    name,
                    bean.audioBean,
                    true
                )
                Utils.FixFileName(bean.path, new_lrc_name)
                Utils.FixFileName(
                    bean.path + ".srt", new_lrc_name + ".wav"
                )
                MediaDBUtils.changeAudioName(bean.audioBean, new_name)
                // The row is re-read by new name and parent so the bean holds the updated row; the
                // file renames above still need the old bean.path, so they must come first.
                bean.audioBean = MediaDBUtils.queryAudioByName(
                    new_name,
                    bean.audioBean.fileParent
                )
                bean.path = bean.audioBean.filePath
                // Label updates go back to the main dispatcher and are skipped when audio_name is
                // null.
                launch(Dispatchers.Main) {
                    fragment.mFileListAdapter.audio_name?.run {
                        bean.audioBean.run {
                            text = fileName
                        }
                    }
                }
            } else if (bean.type == 2) {
                val new_name = MediaUtil.resetVideoFileName(name, bean.videoBean, false)
                val new_lrc_name = MediaUtil.resetVideoFileName(
                    name,
                    bean.videoBean,
                    true
                )
                Utils.FixFileName(bean.path, new_lrc_name)
                Utils.FixFileName(
                    bean.path + ".srt", new_lrc_name + ".mp4"
                )
                MediaDBUtils.changeVideoName(bean.videoBean, new_name)
                bean.videoBean = MediaDBUtils.queryVideoByName(
                    new_name,
                    bean.videoBean.videoParent
                )
                bean.path = bean.videoBean.videoPath
                launch(Dispatchers.Main) {
                    fragment.mFileListAdapter.video_name?.run {
                        bean.videoBean.run {
                            text = videoName
                        }
                    }
                }
            }
            // Runs after either branch; with any other type nothing is renamed, but the dialog
            // still closes.
            launch(Dispatchers.Main) {
                dialog.dismiss()
            }
        }
    }

}
