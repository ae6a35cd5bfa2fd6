/*
 * ViewModelProvider factory that builds only AlbumViewModel, or a requested supertype of it, with
 * no constructor arguments. Any other class makes it throw IllegalArgumentException.
 */
package com.belraro.atlas.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belraro.atlas.ui.AlbumViewModel

class PhotoViewModelFactory: ViewModelProvider.Factory{
    //只支持创建AlbumViewModel
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AlbumViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AlbumViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
