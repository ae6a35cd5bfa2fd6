/*
 * Stops playback once the playing row, the adapter's currentItem, scrolls out of the visible range
 * of the list. The postStop flag makes the stop run only once, even though onScrolled fires many
 * times. The flag and currentItem = -1 are only reset by a message posted to the fragment's
 * handler, so stopping and clearing happen before either is reset.
 */
package com.valvolia.boya.recorder.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InitAllDataScrollListener(private val fragment: ListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val pos = fragment.mFileListAdapter.currentItem
        if (pos >= 0) {
            // The cast and !! throw if the list has no layout manager or one that is not a
            // LinearLayoutManager.
            val first = layoutManager!!.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (pos in first..last) {
            } else {

//正在播放的不在可见中了，停止播放
                if (!fragment.postStop) {
                    fragment.postStop = true
                    if (fragment.getMainActivity() != null) if (fragment.getMainActivity()!!
                                    .openPlayer != null) fragment.getMainActivity()!!.openPlayer!!.deleteSource()
                    if (fragment.getMainActivity() != null) fragment.getMainActivity()!!.release_play()

                    // Resetting on a later message keeps more scroll callbacks in this pass from
                    // stopping again, and clearing currentItem makes later calls skip the check
                    // because pos is negative.
                    fragment.handle.post {
                        fragment.mFileListAdapter.currentItem = -1
                        fragment.postStop = false
                    }
                }
            }
        }
    }
}
