/*
 * Lists SelectEntry items, coloring selected ones with the theme color and showing their check
 * icon. Each row gets a SelectItemClickListener built from this adapter and the entry. The
 * singleSelect flag is not read in convert.
 */
package app.delivery.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.SelectEntry

class SelectAdapter(
    var singleSelect: Boolean
) :
    BaseQuickAdapter<SelectEntry, BaseViewHolder>(R.layout.delivery_item_select) {
    override fun convert(holder: BaseViewHolder, entry: SelectEntry) {
        holder.setText(R.id.tv_name, entry.name)

        if (entry.isSelect) {
            holder.setTextColorRes(R.id.tv_name, R.color.color_theme)
            holder.setVisible(R.id.iv_choose, true)
        } else {
            holder.setTextColorRes(R.id.tv_name, R.color.color_text)
            holder.setVisible(R.id.iv_choose, false)
        }

        holder.itemView.setOnClickListener(SelectItemClickListener(this, entry))
    }

}
