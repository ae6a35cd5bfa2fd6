/*
 * Renames a recorded audio or video file from the rename dialog, then updates its database record
 * and the list row that shows it. It first compares the typed name plus the type suffix against
 * the current name, case-insensitively, and just closes the dialog when they match. Otherwise it
 * pauses playback and renames the file on an IO coroutine in the fragment's scope. It then updates
 * the record, re-reads it into the bean, and switches to Main to refresh the adapter's row views
 * and dismiss the dialog.
 */
package com.valvolia.boya.recorder.fragments

import android.app.AlertDialog
import android.view.View
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.beans.MediaBean
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.Utils

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Ref holders are shared with whoever builds the listener, so their values are read at click
 * time; the dialog reference can therefore be set after this object exists.
 */
class RenameClickListener internal constructor(
    private val fragment: ListFragment,
    private val fileType: Ref.IntRef,
    private val fileName: Ref.ObjectRef<String>,
    private val alertDialog: Ref.ObjectRef<AlertDialog>,
    private val bean: MediaBean
) : DialogUtils.onMyClickListener {
    override fun onClick(name: String, content: String) {
        val new_name: String = name + Utils.getFileTypeShow(fileType.element)
        // For example, "Take1" plus its suffix matches a current name of "TAKE1" with the same
        // suffix, so only a toast is shown and nothing is renamed.
        if (new_name.uppercase(Locale.ROOT) == fileName.element!!.uppercase(Locale.ROOT)) {
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.using_same_name),
                Toast.LENGTH_SHORT
            ).show()
            alertDialog.element?.dismiss()
            return
        }

        if (fragment.mainActivity != null) {
            fragment.mainActivity?.pausePlay()
        }
        // The file and database work runs off the main thread; the fragment's coroutine scope owns
        // this job.
        fragment.launch(Dispatchers.IO) {
            if (bean.type == 1) {

                // The same user-entered name is turned into two values: the false variant is
                // stored and queried in the database, and the true variant is the target path on
                // disk.
                val name_db = Utils.resetFileName(
                    name, bean.mAudioBean, false
                )
                val new_path: String = Utils.resetFileName(
                    name, bean.mAudioBean, true
                )
                // The file is moved before the record changes, and the record is then re-queried
                // by its new name, so the bean's record and path come from the stored row.
                Utils.FixFileName(bean.path, new_path)
                RecordDBUtils.changeAudioName(
                    fragment.mainActivity, bean.mAudioBean, name_db
                )
                bean.mAudioBean = RecordDBUtils.queryAudioByName(
                    fragment.mainActivity, name_db, bean.mAudioBean.fileType.toString()
                )
                bean.path = (bean.mAudioBean.filePath)
                // View changes must run on Main, so they are posted from the IO coroutine as a
                // child job.
                launch(Dispatchers.Main) {
                    run {
                        if (fragment.mFileListAdapter.audio_name != null) fragment.mFileListAdapter.audio_name!!.text =
                            bean.mAudioBean.fileName
                        if (fragment.mFileListAdapter.audio_start != null) fragment.mFileListAdapter.audio_start!!.visibility =
                            View.VISIBLE
                        if (fragment.mFileListAdapter.audio_pause != null) fragment.mFileListAdapter.audio_pause!!.visibility =
                            View.GONE
                        // The video branch below passes the same state value.
                        fragment.mFileListAdapter.setPlayState(258)
                    }
                }

            } else if (bean.type == 2) {
                val name_db = Utils.resetVideoFileName(
                    name, bean.mVideoBean, false
                )
                val new_path: String = Utils.resetVideoFileName(
                    name, bean.mVideoBean, true
                )
                Utils.FixFileName(bean.path, new_path)
                RecordDBUtils.changeVideoName(
                    fragment.mainActivity, bean.mVideoBean, name_db
                )
                bean.mVideoBean = RecordDBUtils.queryVideoByName(
                    fragment.mainActivity,
                    name_db,
                    bean.mVideoBean.videoType.toString()
                )
                bean.path = (bean.mVideoBean.videoPath)
                launch(Dispatchers.Main) {
                    run {
                        if (fragment.mFileListAdapter.video_name != null) fragment.mFileListAdapter.video_name!!.text =
                            bean.mVideoBean.videoName
                        if (fragment.mFileListAdapter.video_start_big != null) fragment.mFileListAdapter.video_start_big!!.visibility =
                            View.VISIBLE
                        if (fragment.mFileListAdapter.video_pause_big != null) fragment.mFileListAdapter.video_pause_big!!.visibility =
                            View.GONE
                        fragment.mFileListAdapter.setPlayState(258)

                    }
                }

            }
            // This runs for every type; a bean whose type is neither 1 nor 2 only has its dialog
            // dismissed.
            launch(Dispatchers.Main) {
                run {
                    alertDialog.element?.dismiss()
                }
            }
        }


    }
}
