/*
 * Wraps a MediaBean for the multi-type list: media type 1 maps to view type 0, and any other type
 * maps to 1.
 */
package com.valvolia.boya.recorder.adapters.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvolia.libraryjiayzsdk.beans.MediaBean

class MediaRvBean(val data: MediaBean) : MultiItemEntity {

    override fun getItemType(): Int {
        return if (data.type == 1) {
            0
        } else {
            1
        }
    }
}
