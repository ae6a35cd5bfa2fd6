/*
 * Binds TxtRvBean rows into a multi-type list that ends with an add-note footer view. Only
 * LIST_ITEM has a registered layout, and convert fills that type from the wrapped TxtBean.
 */
package com.valvolia.boya.recorder.adapters

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.bean.TxtRvBean
import com.valvolia.libraryjiayzsdk.beans.TxtBean
import java.text.SimpleDateFormat
import java.util.Date

class TxtAdapter(data: MutableList<TxtRvBean>?, context: Context) :
    BaseMultiItemQuickAdapter<TxtRvBean, BaseViewHolder>(data) {

    companion object {
        const val LIST_ITEM = 0
        const val LIST_ITEM2 = 1
    }

    init {
        addItemType(LIST_ITEM, R.layout.rv_txt_list_item)
        //添加一个新笔记按钮
        val footerView = View.inflate(context, R.layout.rv_txt_add_btn, null)
        this.addFooterView(footerView)
    }

    override fun convert(holder: BaseViewHolder, item: TxtRvBean) {
        when (item.itemType) {
            //内容数据
            LIST_ITEM -> {
                val txt: TxtBean? = item.txtBean
                if (txt != null) {
                    // Date reads txt.date as epoch milliseconds; the formatter is built per bind
                    // and uses the default locale and time zone.
                    holder.setText(
                        R.id.tv_item_date,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(txt.date))
                    )
                    // Removes anything shaped like an HTML tag, so a title stored as "<b>Hi</b>"
                    // shows as "Hi".
                    holder.setText(
                        R.id.tv_item_title,
                        txt.title.replace(Regex("</?[^>]+>"), "")
                    )
                }
            }
        }
    }

    fun getData(pos: Int): TxtRvBean? {
        // Returns null instead of throwing for a negative or past-the-end position, e.g. size 3
        // and pos 3 gives null.
        return if (pos >= data.size || pos < 0) {
            null
        } else {
            data[pos]
        }
    }

}
