/*
 * Lists UserAddressEntry items by name. When isSelect is set, the name uses one fixed color and
 * the view1 marker is visible; otherwise it uses another color and the marker is invisible.
 * isSelect is read only here, so a row's look changes only when that row is rebound.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.UserAddressEntry

class UserAddressAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_address_show) {
    override fun convert(holder: BaseViewHolder, item: Any) {

        val bean = item as UserAddressEntry
        holder.setText(R.id.name, bean.name)
        if (bean.isSelect) {
            holder.setTextColor(R.id.name, Color.parseColor("#F49B2A"))
        } else {
            holder.setTextColor(R.id.name, Color.parseColor("#3F4156"))
        }
        holder.setVisible(R.id.view1, bean.isSelect)
    }
}
