/*
 * A filter-list entry. The type "filter" gives itemType 0 and any other string gives 1. click
 * marks the entry as selected, and show_id and show_id_enable hold its two icons.
 */
package com.valvolia.boya.main.adapters.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class FilterRvBean(
    val type: String,
    val name: String,
    val id: Int
) : MultiItemEntity {
    var click = false
    var show_id: Int = 0
    var show_id_enable: Int = 0
    override val itemType: Int get() {
        if (type == "filter")
            return 0
        else {
            return 1
        }
    }

}
