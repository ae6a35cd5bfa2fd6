/*
 * UI model for one album photo. PhotoModel is the only subtype shown, and it carries the same
 * fields as a PhotoBean.
 */
package com.belraro.atlas.ui

import com.belraro.atlas.data.entity.PhotoBean

sealed class AlbumModel {
    class PhotoModel(
        val id: Int,
        val photoName: String,
        val photoPath: String,
        val photoParent: String,
        val company: String,
        val appName: String,
        val fileDate: Long,
        val fileSize: Long,
        val mimeType: String,
        val width: Int,
        val height: Int,
        val isWifi: Boolean?,
    ) : AlbumModel() {
        /**
         * Copies each PhotoBean field in order. AlbumViewModel uses this constructor to map every
         * paged bean.
         */
        constructor(photoBean: PhotoBean) : this(
            photoBean.id,
            photoBean.photoName,
            photoBean.photoPath,
            photoBean.photoParent,
            photoBean.company,
            photoBean.appName,
            photoBean.fileDate,
            photoBean.fileSize,
            photoBean.mimeType,
            photoBean.width,
            photoBean.height,
            photoBean.isWifi,
        )
    }
}
