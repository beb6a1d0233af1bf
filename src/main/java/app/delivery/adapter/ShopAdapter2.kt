/*
 * Lists shops with their name, type and status. The status badge is green when status is 1 and red
 * for any other value, and a divider is drawn under every row except the last.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.ShopEntity

class ShopAdapter2(var isReadOnly: Boolean = false) : BaseQuickAdapter<ShopEntity, BaseViewHolder>(R.layout.item_shop2) {

    override fun convert(holder: BaseViewHolder, item: ShopEntity) {
        // Read-only mode swaps the trailing icon for a right arrow and hides the status badge;
        // otherwise the layout's own icon is left as it is.
        if (isReadOnly) {
            holder.getView<ImageView>(R.id.iconImg).setImageResource(R.drawable.ic_arrow_right)
        }
        holder.setText(R.id.shopNameTv, item.business_name)
        holder.setText(R.id.typeTv, item.business_type_show)
        holder.setText(R.id.checkTv, item.status_show)
        holder.setVisible(R.id.checkTv, !item.status_show.isNullOrEmpty() && !isReadOnly)
        if (item.status == 1) {
            holder.setBackgroundResource(R.id.checkTv, R.drawable.bg_btn_logistics_green)
            holder.setTextColorRes(R.id.checkTv, R.color.green)
        } else {
            holder.setBackgroundResource(R.id.checkTv, R.drawable.bg_btn_logistics_red)
            holder.setTextColorRes(R.id.checkTv, R.color.red)
        }
        holder.setVisible(R.id.lineView, getItemPosition(item) != itemCount - 1)
    }

}
