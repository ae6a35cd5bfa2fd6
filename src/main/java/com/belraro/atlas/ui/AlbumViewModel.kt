/*
 * Holds the album screen's LiveData flags for edit and selection UI, plus a paged flow of photo
 * models.
 */
package com.belraro.atlas.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.belraro.atlas.R
import com.belraro.atlas.utils.PhotoUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AlbumViewModel : ViewModel() {
    /**
     *  编辑状态按钮的显示
     */
    val ll_operate = MutableLiveData<Boolean>(false)
    /**
     * The select-all icon starts unchosen, and PhotoViewHolder swaps it when every bean is chosen.
     */
    val iv_select_all = MutableLiveData<Int>(R.drawable.atlas_unchose)
    val file_selector = MutableLiveData<Boolean>(true)
    /**
     * While this is false, check taps flip only the check view and leave the bean's isChoice
     * unchanged.
     */
    val rl_more_select = MutableLiveData<Boolean>(false)
    val rl_edit = MutableLiveData<Boolean>(true)

    /**
     * 编辑状态下选中的item状态
     */
    val tv_more_select = MutableLiveData<String>()

    /**
     * 设置空页面提示状态是否显示
     */
    val ll_empty_tip = MutableLiveData<Boolean>(false)

    /**
     * Pages hold 60 items, and at most 200 are kept loaded. Because placeholders are on, unloaded
     * slots reach the adapter as null items. The factory makes a fresh PagingSource for each new
     * generation. cachedIn keeps the loaded pages for as long as the ViewModel lives.
     */
    val allPhotos: Flow<PagingData<AlbumModel.PhotoModel>> =
        Pager(
            config =
            PagingConfig(
                pageSize = 60,
                enablePlaceholders = true,
                maxSize = 200,
            ),
            pagingSourceFactory = {
                PhotoUtils.getInstance().pagingSourcePhoto()
            },
        ).flow
            .map { pagingData ->
                pagingData.map { photoBean ->
                    AlbumModel.PhotoModel(photoBean)
                }
            }
            .cachedIn(viewModelScope)
}
