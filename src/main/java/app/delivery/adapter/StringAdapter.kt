/*
 * Shows plain string tabs. The item at selectedIndex is marked selected on its view, and each row
 * gets a TabSelectListener built from this adapter and the string.
 */
package app.delivery.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R

class StringAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.delivery_item_string) {

    /**
     * A value of -1 matches no position, so no tab starts selected.
     */
    var selectedIndex=-1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
        holder.itemView.isSelected=selectedIndex==getItemPosition(item)
        holder.itemView.setOnClickListener(TabSelectListener(this,item))
    }
}
