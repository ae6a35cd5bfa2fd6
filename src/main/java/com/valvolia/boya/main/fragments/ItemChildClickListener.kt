/*
 * Sends taps on child views of audio and video list rows to ListFragment and its media model. A
 * 300 ms debounce on the fragment's touch_temp_time drops rapid repeat taps, and starting playback
 * pushes that timestamp forward a further 200 ms. Play taps stop the current player, then after a
 * short delay request audio focus, mark the row current, queue a runnable that calls
 * onStartPlayClick, and scroll to that row. Every tap that gets past the early returns records its
 * position in mAudioPosition, which the next audio play tap checks to choose between resuming and
 * restarting.
 */
package com.valvolia.boya.main.fragments

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valvolia.boya.main.R

class ItemChildClickListener(private val fragment: ListFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with the last accepted tap at 1000 ms, a tap at 1250 ms gives 250 < 300 and is
        // ignored.
        if (currentTimeMillis - fragment.touch_temp_time < 300) return
        fragment.touch_temp_time = currentTimeMillis
        // position indexes the adapter's bean list.
        val bean = fragment.mFileListAdapter.bean[position]
        val data = bean.data

        when (v.id) {
            // Audio
            R.id.iv_play_audio_start -> {
                // A visible selection overlay on the row means the play tap is ignored.
                if (adapter.getViewByPosition(position, R.id.rl_audio_item_choise)?.visibility == View.VISIBLE) return
                // Same row as the previous tap, audio mode and playState 201 resume the existing
                // playback instead of restarting it.
                if (position == fragment.mAudioPosition && !fragment.mFileListAdapter.isVideo && fragment.media_model.playState == 201) {
                    fragment.media_model.resumePlay()
                } else {
                    Log.d("ListFragment", "onItemChildClick: iv_play_audio_start ")
                    fragment.media_model.openPlayer?.stopPlay()
                    fragment.handle.postDelayed({
                        if (fragment.media_model.model.audioFocusManager?.requestFocus() == true) {
                            fragment.mFileListAdapter.currentTimerText = "00:00:00.0"
                            fragment.mFileListAdapter.currentProgress = 0
                            fragment.mFileListAdapter.currentProgressMax = 0
                            fragment.mFileListAdapter.setCurrentItem(position)
                            fragment.mFileListAdapter.setPlayRunnable(
                                Runnable { fragment.onStartPlayClick(data) })
                        }
                        // Scrolls even when focus is refused, to whatever item the adapter holds
                        // as current.
                        fragment.binding.slFileItemRv.smoothScrollToPosition(fragment.mFileListAdapter.getCurrentItem())
                    }, 50)
                    // Extends the debounce: a start at 1000 stores 1200, so taps before 1500 are
                    // dropped.
                    fragment.touch_temp_time += 200
                }
            }
            R.id.iv_play_audio_pause -> {
                fragment.media_model.pausePlay()
            }
            R.id.ll_audio_item_press, R.id.cb_audio_item_choise -> {
                fragment.onItemClick(v, data, position)
            }
            R.id.iv_audio_share -> {
                fragment.onShareClick(data)
            }
            R.id.iv_audio_rename -> {
                fragment.onRenameClick(position, data)
            }
            R.id.iv_audio_delete -> {
                fragment.onDeleteClick(position, data)
            }
            // Video
            R.id.iv_play_video_start -> {
                // Video start uses a 150 ms delay and, unlike audio, does not reset the timer and
                // progress fields.
                if (adapter.getViewByPosition(position, R.id.rl_video_item_choise)?.visibility == View.VISIBLE) return
                fragment.media_model.openPlayer?.stopPlay()
                fragment.handle.postDelayed({
                    if (fragment.media_model.model.audioFocusManager?.requestFocus() == true) {
                        fragment.mFileListAdapter.setCurrentItem(position)
                        fragment.mFileListAdapter.setPlayRunnable(Runnable {
                            fragment.onStartPlayClick(data)
                        })
                    }
                    fragment.binding.slFileItemRv.smoothScrollToPosition(fragment.mFileListAdapter.getCurrentItem())
                }, 150)
                fragment.touch_temp_time += 200
            }
            R.id.iv_play_video_pause_big -> {
                fragment.media_model.pausePlay()
            }
            // Resuming here requires audio focus, unlike the audio resume path above.
            R.id.iv_play_video_start_big -> {
                if (fragment.media_model.model.audioFocusManager?.requestFocus() == true) {
                    fragment.media_model.resumePlay()
                }
            }
            R.id.rl_video_item_press, R.id.cb_video_item_choise -> {
                fragment.onItemClick(v, data, position)
            }
            R.id.iv_video_rename -> {
                fragment.onRenameClick(position, data)
            }
            R.id.iv_video_share -> {
                fragment.onShareClick(data)
            }
            R.id.iv_video_delete -> {
                fragment.onDeleteClick(position, data)
            }
            R.id.iv_video_download -> {
                fragment.onVideoDownloadClick(data)
            }
        }
        // Recorded for every tap id, video ones included, so the next audio play tap compares
        // against it.
        fragment.mAudioPosition = position
    }

}
