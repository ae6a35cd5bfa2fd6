/*
 * Shows TxtRvBean rows, each with a date and a title taken from its TxtBean. An add-button footer
 * view is inflated once, when the adapter is built. Only itemType LIST_ITEM has a layout and is
 * bound. getData reads items by position with a bounds check.
 */
package com.valvolia.boya.main.adapters

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.boya.main.R
import com.valvolia.boya.main.adapters.bean.TxtRvBean
import java.text.SimpleDateFormat
import java.util.Date

class TxtAdapter(
    data: MutableList<TxtRvBean>?,
    context: Context
) :
    BaseMultiItemQuickAdapter<TxtRvBean, BaseViewHolder>(data) {
    companion object {
        const val LIST_ITEM = 0
        const val LIST_ITEM2 = 1
    }

    init {
        addItemType(LIST_ITEM, R.layout.rv_txt_list_item)
        val addItem = View.inflate(context, R.layout.rv_txt_add_btn, null)
        addFooterView(addItem)
    }

    override fun convert(holder: BaseViewHolder, item: TxtRvBean) {
        if (item.itemType == LIST_ITEM) {
            // A null txtBean sets nothing, so the holder keeps the texts it already had.
            item.txtBean?.run {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // date is read as epoch milliseconds and formatted in the default locale and time
                // zone.
                val simpleDate = simpleDateFormat.format(Date(date))
                holder.setText(R.id.tv_item_date, simpleDate)
                // strip HTML tags from the title
                var titleno = title.replace("</?[^>]+>".toRegex(), "")
                holder.setText(R.id.tv_item_title, titleno)
            }

        }

    }


    fun getData(pos: Int): TxtRvBean? {
        // Returns null instead of throwing when pos is below 0 or at or past data.size.
        if (pos < data.size && pos >= 0)
            return data[pos]
        return null
    }


}
