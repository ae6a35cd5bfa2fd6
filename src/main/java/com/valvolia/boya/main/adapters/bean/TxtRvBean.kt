/*
 * Wraps a nullable TxtBean. itemType returns the type given at construction, unchecked.
 */
package com.valvolia.boya.main.adapters.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvolia.common.beans.TxtBean

class TxtRvBean(
    val type: Int,
    var txtBean: TxtBean?
) : MultiItemEntity {


    override val itemType: Int
        get() = type

}
