/*
 * Renders groups of delivery choices, with each row holding a shop title and an inner RecyclerView
 * that lists the group's choices through its own DeliverySelectAdapter.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.DeliverySelectContent

class NestedListAdapter : BaseQuickAdapter<DeliverySelectContent, BaseViewHolder>(R.layout.item_nested_list) {


    override fun convert(holder: BaseViewHolder, item: DeliverySelectContent) {
        val list = holder.getView<RecyclerView>(R.id.nestedListRv)
        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's list.
        val adapter = DeliverySelectAdapter()
        list.adapter = adapter
        adapter.setList(item.list)
        holder.setText(R.id.titleTv, item.shop_name)
        holder.setGone(R.id.titleTv, item.shop_name.isNullOrEmpty())
    }

}
