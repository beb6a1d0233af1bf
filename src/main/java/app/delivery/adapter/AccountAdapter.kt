/*
 * Binds each AccountContentEntry into a row with its phone and title; the divider view is made
 * invisible only on the row whose adapter position equals data.size - 1, the last list index.
 */
package app.delivery.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.AccountContentEntry

class AccountAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_account) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as AccountContentEntry
        holder.setText(R.id.mobile, entry.phone)
        holder.setText(R.id.name, entry.title)
        holder.setVisible(R.id.view, if (holder.adapterPosition == data.size - 1) false else true)
    }
}
