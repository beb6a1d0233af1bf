package app.delivery.adapter

import com.zenrarel.delivery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.GoodsEntry

class GoodsListAdapter : BaseQuickAdapter<GoodsEntry, BaseViewHolder>(R.layout.item_add) {

    override fun convert(holder: BaseViewHolder, item: GoodsEntry) {
        //第一个item使用顶部圆角背景
        if (getItemPosition(item) == 0) {
            // Position 0 gets the rounded background; the layout gives the other rows none.
            holder.itemView.setBackgroundResource(R.drawable.bg_white_top_corner)
        } else {
            holder.itemView.background = null
        }
    }
}
