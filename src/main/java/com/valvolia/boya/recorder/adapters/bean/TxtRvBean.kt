/*
 * List row whose view type comes from the caller; the wrapped TxtBean may be null and reassigned
 * later.
 */
package com.valvolia.boya.recorder.adapters.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvolia.libraryjiayzsdk.beans.TxtBean

class TxtRvBean(val type: Int, var txtBean: TxtBean?) : MultiItemEntity {

    override fun getItemType(): Int {
        return type
    }

}
