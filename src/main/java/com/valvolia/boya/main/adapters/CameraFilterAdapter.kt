/*
 * Binds FilterRvBean items into a list with two row layouts: filter rows (itemType 0) and beauty
 * rows (itemType 1). Each bean's type string decides which kind of row it is. Each bean's click
 * flag decides the highlight. A clicked filter row gets a blue name and a visible icon wrapper. A
 * clicked beauty row gets a blue name and the show_id_enable icon. select and unSelect change that
 * flag by position and redraw only that row.
 */
package com.valvolia.boya.main.adapters

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.VideoRecorder
import com.valvolia.boya.main.adapters.bean.FilterRvBean
import com.valvolia.common.utils.CUtils

class CameraFilterAdapter(bean: List<FilterRvBean>, val activity: VideoRecorder) :
    BaseMultiItemQuickAdapter<FilterRvBean, BaseViewHolder>(bean as MutableList<FilterRvBean>?) {
    companion object {
        private const val TAG = "CameraFilterAdapter"
        const val TYPE_FILTER = 0
        const val TYPE_BEAUTY = 1
    }

    /**
     * Holds the same items the adapter shows, so select and unSelect can index them.
     */
    var bean: List<FilterRvBean> = bean

    init {
        // The two layouts are registered under 0 and 1, the values FilterRvBean.itemType returns.
        addItemType(TYPE_FILTER, R.layout.rv_filter_item)
        addItemType(TYPE_BEAUTY, R.layout.rv_filter_beauty_item)
    }

    /**
     * Replaces the adapter data and bean together; if only the adapter data were replaced, select
     * and unSelect would change flags on items of the old list.
     */
    fun changeBean(b: List<FilterRvBean>) {
        setNewInstance(b as MutableList<FilterRvBean>)
        bean = b
    }

    override fun convert(holder: BaseViewHolder, item: FilterRvBean) {
        if (item.itemType == TYPE_FILTER) {
            holder.setText(R.id.tv_name, item.name)
            // For filter rows, item.id is used as the icon's drawable resource.
            holder.setImageResource(R.id.iv_icon, item.id)
            holder.setVisible(R.id.iv_icon_wrap, item.click)
            if (item.click) {
                // #4477D8 marks a clicked row and white an unclicked one; beauty rows use the same
                // pair.
                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#4477D8"))
            } else {
                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else {
            // Sets each beauty row to a quarter of the width CUtils.getScreenWidth returns, so
            // 1080 gives 270. The params are read, changed and set back so the new width is
            // applied.
            val layoutParams = holder.getView<RelativeLayout>(R.id.rl_beauty_item).layoutParams
            layoutParams.width = CUtils.getScreenWidth(activity) / 4
            holder.getView<RelativeLayout>(R.id.rl_beauty_item).layoutParams = layoutParams
            holder.setText(R.id.tv_name, item.name)
            if (item.click) {
                holder.setImageResource(R.id.iv_icon, item.show_id_enable)
                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#4477D8"))
            } else {
                holder.setImageResource(R.id.iv_icon, item.show_id)
                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

    }

    fun select(index: Int) {
        // A negative index returns without changing anything; any other index goes straight into
        // bean.
        if (index < 0) {
            return
        }
        bean[index].click = true
        notifyItemChanged(index)
    }

    fun unSelect(index: Int) {
        if (index < 0) {
            return
        }
        bean[index].click = false
        notifyItemChanged(index)
    }
}
