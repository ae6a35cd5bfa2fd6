/*
 * Wraps a MediaBean as a list entry. A MediaBean type of 1 gives MediaAdapter.AUDIO as itemType,
 * and any other value gives MediaAdapter.VIDEO.
 */
package com.valvolia.boya.main.adapters.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvolia.boya.main.adapters.MediaAdapter
import com.valvolia.boya.media.bean.MediaBean

class MediaRvBean(
    val data: MediaBean
) : MultiItemEntity {


    override val itemType: Int get() {
        if (data.type == 1) return MediaAdapter.AUDIO
        else
            return MediaAdapter.VIDEO
    }

}
