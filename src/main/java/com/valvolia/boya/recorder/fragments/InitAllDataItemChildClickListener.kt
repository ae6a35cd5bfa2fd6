/*
 * Handles taps on child views of the media list rows. A tap first passes a 300 ms debounce kept in
 * the activity's touch_temp_time, then the code picks a case from the view id. Play taps stop the
 * player and, 150 ms later, mark the row as current with playState 259, but only if audio focus is
 * granted. Pause taps pause the player, and delete, rename, share and selection taps are passed to
 * ListFragment. The position is then stored in mAudioPosition, so the next tap can tell whether it
 * hit the same row.
 */
package com.valvolia.boya.recorder.fragments

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.bean.MediaRvBean

class InitAllDataItemChildClickListener(private val fragment: ListFragment) : OnItemChildClickListener<BaseViewHolder> {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, holder: BaseViewHolder, v: View, position: Int) {
        // A tap is ignored when it comes less than 300 ms after the stored time, which may lie in
        // the future (see the +200 below).
        val now = System.currentTimeMillis()
        // ignore clicks that follow the previous one too closely
        if (now - fragment.getMainActivity()!!.touch_temp_time < 300) {
            return
        }
        fragment.getMainActivity()!!.touch_temp_time = now
        // Looked up before the branch, so every case below gets the same row data for this
        // position.
        val vBean = (fragment.mFileListAdapter.bean[position] as MediaRvBean).data
        when (v.id) {
            R.id.iv_play_audio_start -> {
                // While the row's choise layer is shown, the tap returns here and mAudioPosition
                // is left unchanged.
                if (holder.getView<View>(R.id.rl_audio_item_choise).visibility == View.VISIBLE) return
                // The same audio row as the last tap either resumes or restarts, and any other row
                // always restarts.
                if (position == fragment.mAudioPosition && !fragment.mFileListAdapter.isVideo) {
                    if (fragment.mFileListAdapter.playState == 258) { //点击播放器
                        fragment.getMainActivity()?.openPlayer?.resumePlay()
                    } else {
                        fragment.getMainActivity()?.openPlayer?.stopPlay()
                        // The delay lets stopPlay run before focus is requested, and when focus is
                        // denied playState and currentItem stay as they were.
                        fragment.handle.postDelayed({
                            if (fragment.getMainActivity() != null
                                    && fragment.getMainActivity()!!.audioFocusManager?.requestFocus() == true) {
                                fragment.mFileListAdapter.playState = 259
                                fragment.mFileListAdapter.currentItem = position
                            }
                        }, 150)
                        // Pushes the debounce mark 200 ms ahead: a tap at t=1000 stores 1200, so a
                        // tap at 1450 (250 < 300) is ignored and one at 1500 goes through.
                        fragment.getMainActivity()!!.touch_temp_time = fragment.getMainActivity()!!.touch_temp_time + 200
                    }
                } else {
                    fragment.getMainActivity()?.openPlayer?.stopPlay()
                    fragment.handle.postDelayed({
                        if (fragment.getMainActivity() != null && fragment.getMainActivity()!!.audioFocusManager?.requestFocus() == true) {
                            fragment.mFileListAdapter.playState = 259
                            fragment.mFileListAdapter.currentItem = position
                        }
                    }, 150)
                    fragment.getMainActivity()!!.touch_temp_time = fragment.getMainActivity()!!.touch_temp_time + 200
                }
            }
            R.id.iv_play_audio_pause -> {
                fragment.getMainActivity()?.openPlayer?.pausePlay()
            }
            R.id.iv_play_video_start -> {
                if (holder.getView<View>(R.id.rl_video_item_choise).visibility == View.VISIBLE) return
                fragment.getMainActivity()?.openPlayer?.stopPlay()
                // This uses a Handler bound to the calling thread's looper rather than
                // fragment.handle, but it has the same 150 ms delay as the audio path.
                Handler().postDelayed({
                    if (fragment.getMainActivity() != null && fragment.getMainActivity()!!.audioFocusManager?.requestFocus() == true) {
                        fragment.mFileListAdapter.playState = 259
                        fragment.mFileListAdapter.currentItem = position
                    }
                    // Skips the scroll if the fragment's view is gone when this runs 150 ms later.
                    val rv = fragment.view?.findViewById<RecyclerView>(R.id.sl_file_item_rv)
                    // Scrolls to currentItem even when focus was denied, in which case that is the
                    // row that was already current.
                    rv?.smoothScrollToPosition(fragment.mFileListAdapter.currentItem)
                }, 150)
                fragment.getMainActivity()!!.touch_temp_time = fragment.getMainActivity()!!.touch_temp_time + 200
            }
            R.id.iv_play_video_start_big -> {
                // Does nothing unless focus is granted; with it, state 258 resumes the player and
                // any other state makes this row current.
                if (fragment.getMainActivity() != null && fragment.getMainActivity()!!.audioFocusManager?.requestFocus() == true) if (fragment.mFileListAdapter.playState == 258) {
                    fragment.getMainActivity()?.openPlayer?.resumePlay()
                } else {
                    fragment.mFileListAdapter.playState = 259
                    fragment.mFileListAdapter.currentItem = position
                }
            }
            R.id.iv_video_delete, R.id.iv_audio_delete -> fragment.onDeleteClick(position, vBean)
            R.id.iv_video_rename, R.id.iv_audio_rename -> fragment.onRenameClick(position, vBean)
            R.id.iv_video_share, R.id.iv_audio_share -> fragment.onShareClick(vBean)
            R.id.iv_play_video_pause_big -> {
                fragment.getMainActivity()?.openPlayer?.pausePlay()
            }
            R.id.cb_video_item_choise, R.id.rl_video_item_press -> fragment.onItemClick(v, vBean, position)
            R.id.cb_audio_item_choise, R.id.ll_audio_item_press -> fragment.onItemClick(v, vBean, position)
            else -> {
            }
        }
        // Set only for taps that get past the debounce and the early returns.
        fragment.mAudioPosition = position
    }
}
