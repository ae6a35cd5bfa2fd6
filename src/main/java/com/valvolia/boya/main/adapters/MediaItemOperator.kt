/*
 * Declares callbacks for actions on a MediaBean item: click and long click with view and position,
 * share, start and pause play, download, delete and rename.
 */
package com.valvolia.boya.main.adapters

import android.view.View
import com.valvolia.boya.media.bean.MediaBean

interface MediaItemOperator {

    open fun onItemClick(v: View, mediaBean: MediaBean, position: Int)

    open fun onShareClick(mediaBean: MediaBean)

    open fun onStartPlayClick(mediaBean: MediaBean)

    open fun onPausePlayClick()

    open fun onVideoDownloadClick(mediaBean: MediaBean)

    open fun onDeleteClick(position: Int, mediaBean: MediaBean)

    open fun onRenameClick(position: Int, mediaBean: MediaBean)

    open fun onLongClick(v: View, mediaBean: MediaBean, position: Int)

}
