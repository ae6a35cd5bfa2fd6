/*
 * Callback contract a media list reports user actions to: item clicks and long clicks with
 * position, play, pause, share, delete and rename of a MediaBean.
 */
package com.valvolia.boya.recorder.adapters

import android.view.View
import com.valvolia.libraryjiayzsdk.beans.MediaBean

interface MediaItemOperator {
    fun onLongClick(v: View, mediaBean: MediaBean, position: Int)
    fun onItemClick(v: View, mediaBean: MediaBean, position: Int)
    fun onStartPlayClick(mediaBean: MediaBean)
    fun onPausePlayClick()
    fun onShareClick(mediaBean: MediaBean)
    fun onDeleteClick(position: Int, mediaBean: MediaBean)
    fun onRenameClick(position: Int, mediaBean: MediaBean)
}
