/*
 * Pages PhotoModel items into a grid of PhotoViewHolder rows. Each holder is built from the parent
 * view, the shared photoBeans list and the album activity. Binding is passed to the holder's
 * bindTo.
 */
package com.belraro.atlas.ui

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.data.entity.PhotoViewHolder
import com.belraro.atlas.ui.AlbumModel.PhotoModel

class PhotoAdapter(
    private val photoBeans: MutableList<PhotoBean>,
    private val album: AlbumActivity
) : PagingDataAdapter<PhotoModel, PhotoViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PhotoModel>() {
            override fun areItemsTheSame(oldItem: PhotoModel, newItem: PhotoModel): Boolean {
                // Items with the same id count as one item, so a changed model is updated in place
                // instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PhotoModel, newItem: PhotoModel): Boolean {
                // Uses PhotoModel's equals, and the position is rebound only when this returns
                // false.
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getItem may return null for a position that is not loaded yet, and that value is passed
        // to bindTo unchanged.
        holder.bindTo(getItem(position),holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent, photoBeans, album)
    }
}
