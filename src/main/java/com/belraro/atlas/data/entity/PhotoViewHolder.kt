/*
 * Builds one album grid cell and connects its MediaGrid to the hosting AlbumActivity. bindTo sets
 * the check box from the activity's select mode, gives the grid its pre-bind info, then finds the
 * PhotoBean with the same id in the shared photoBeans list and binds it. A tap either toggles
 * selection or opens the preview with the whole list. A long press enters edit mode, selects the
 * item and redraws the adapter. Selection state is shared: it lives in each PhotoBean's isChoice
 * flag and in the activity's view model.
 */
package com.belraro.atlas.data.entity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belraro.atlas.R
import com.belraro.atlas.ui.AlbumActivity
import com.belraro.atlas.ui.AlbumModel
import com.belraro.atlas.ui.CheckView
import com.belraro.atlas.ui.MediaGrid
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.common.utils.isApkInDebug

class PhotoViewHolder(
    parent: ViewGroup,
    private val photoBeans: MutableList<PhotoBean>,
    private val album: AlbumActivity
) : BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)) {
    /**
     * The holder passed in is handed to the grid inside PreBindInfo, so the click callbacks below
     * receive it back as their holder argument.
     */
    fun bindTo(
        item: AlbumModel.PhotoModel?,
        photoViewHolder: PhotoViewHolder
    ) {
        val image: MediaGrid = itemView.findViewById(R.id.iv_item)
        // Visibility is set on every bind, so a recycled cell does not keep a check box shown from
        // an earlier select mode.
        if (album.getModeSelect()) {
            image.mCheckView.visibility = View.VISIBLE
        } else {
            image.mCheckView.visibility = View.GONE
        }

        // Pre-bind info is set before bindMedia below. It carries the empty-album drawable, which
        // is forced non-null with !!, and this holder.
        image.preBindMedia(
            MediaGrid.PreBindInfo(
                400,
                ContextCompat.getDrawable(album, R.drawable.img_empty_album)!!,
                photoViewHolder
            )
        )
        // A null item, such as a placeholder slot from the pager, binds no media. The lookup is a
        // linear scan by id, and break keeps the first match if ids repeat. An id with no match
        // also leaves the cell unbound.
        item?.apply {
            for (photoBean in photoBeans) {
                if (photoBean.id == id) {
                    image.bindMedia(photoBean)
                    break
                }
            }
        }

        image.setOnMediaGridClickListener(object : MediaGrid.OnMediaGridClickListener {
            override fun onThumbnailClicked(
                thumbnail: ImageView,
                photoBean: PhotoBean,
                holder: RecyclerView.ViewHolder,
            ) {
                // In select mode, tapping the thumbnail acts the same as tapping the check box.
                if (album.getModeSelect()) {
                    onCheckViewClicked(image.mCheckView, photoBean, holder)
                } else {
                    // Every bean is copied into an ItemBean, so the preview receives the full list
                    // and not only the tapped photo.
                    val itemBeanList = photoBeans.map { photoBean1 ->
                        ItemBean(
                            photoBean1.id,
                            photoBean1.photoName,
                            photoBean1.photoPath,
                            photoBean1.photoParent,
                            photoBean1.company,
                            photoBean1.appName,
                            photoBean1.fileDate,
                            photoBean1.fileSize,
                            photoBean1.mimeType,
                            photoBean1.width,
                            photoBean1.height,
                            photoBean1.isWifi
                        )
                    }.toMutableList()
                    if (isApkInDebug()) {
                        Log.e("TAG", "AlbumActivity onThumbnailClicked: ${photoBean.photoName} ${photoBean.photoPath} ")
                    }
                    album.gotoPreview(Bundle().apply {
                        putParcelableArrayList("contents", ArrayList(itemBeanList))
                        // The position is found by indexOf on photoBeans, which is -1 if the bean
                        // is absent. For example, tapping the third bean in the list sends 2.
                        putInt("position", photoBeans.indexOf(photoBean))
                        Log.d(
                            "AlbumActivity",
                            "onThumbnailClicked:${photoBeans.indexOf(photoBean)} $photoBean ${photoBeans.toString()}"
                        )
                    })
                }
            }

            override fun onCheckViewClicked(
                checkView: CheckView,
                photoBean: PhotoBean,
                holder: RecyclerView.ViewHolder,
            ) {
                // The check view flips in every case. The bean's isChoice flips only while
                // rl_more_select is true.
                checkView.isChecked = !checkView.isChecked
                if (album.viewModel.rl_more_select.value!!) {
                    photoBean.isChoice = !photoBean.isChoice
                    // This counts the chosen beans to decide the select-all label and icon. With 5
                    // beans and 5 chosen, it shows selectMode(true) and atlas_chose. With only 4
                    // chosen, it shows the select-all text and atlas_unchose.
                    var count = 0
                    photoBeans.forEach {
                        if (it.isChoice) {
                            count++
                        }
                    }
                    if (count == photoBeans.size) {
                        album.viewModel.tv_more_select.value = album.selectMode(true)
                        album.viewModel.iv_select_all.value = R.drawable.atlas_chose
                    } else {
                        album.viewModel.tv_more_select.value = album.getString(R.string.tv_file_select_all)
                        album.viewModel.iv_select_all.value = R.drawable.atlas_unchose
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onMediaLongClicked(
                checkView: CheckView,
                thumbnail: ImageView,
                photoBean: PhotoBean,
                holder: RecyclerView.ViewHolder,
            ) {
                (holder as BaseViewHolder).setVisible(R.id.check_view, true)
                // edit() runs before the toggle, because the toggle records isChoice only if
                // rl_more_select is already true at that moment.
                album.edit()
                onCheckViewClicked(image.mCheckView, photoBean, holder)
                // Rebinding every cell makes each one re-read select mode and show its check view.
                // The list then scrolls back to this holder's position.
                album.photoAdapter.notifyDataSetChanged()
                album.mBinding.rvListView.scrollToPosition(layoutPosition)
            }
        })
    }
}
