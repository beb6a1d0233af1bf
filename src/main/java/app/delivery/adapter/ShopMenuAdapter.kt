/*
 * Lists ShopMenuEntry shops, setting the name color and the view1 marker from each entry's
 * isSelect flag. The divider view is hidden on the last row by comparing the entry's first index
 * with itemCount - 1.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopMenuAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_shop) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as ShopMenuEntry
        holder.setText(R.id.name, entry.shop_name)
        if (entry.isSelect) {
            holder.setTextColor(R.id.name, Color.parseColor("#F49B2A"))
        } else {
            holder.setTextColor(R.id.name, Color.parseColor("#222222"))
        }
        holder.setVisible(R.id.view1, entry.isSelect)
        holder.setVisible(R.id.view, getItemPosition(entry) != itemCount - 1)
    }
}
