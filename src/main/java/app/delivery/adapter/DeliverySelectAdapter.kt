/*
 * Binds delivery choices to rows with an image and a name, giving the row with is_select 1 a
 * top-rounded white background and every other row the normal button background. Each row's click
 * goes to DeliverySelectToggleListener with the entry and this adapter.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.DeliverySelect
import app.util.AppUtils

class DeliverySelectAdapter : BaseQuickAdapter<DeliverySelect, BaseViewHolder>(R.layout.item_delivery_select) {

    override fun convert(holder: BaseViewHolder, item: DeliverySelect) {
        if (item.is_select == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_white_top_corner)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_normal)
        }
        AppUtils.loadImage(holder.getView(R.id.img), item.img)
        holder.setText(R.id.titleTv, item.name)
        holder.itemView.setOnClickListener(DeliverySelectToggleListener(item, this))

    }

}
