/*
 * Lists delivery companies with their name, extra text, distance, fee and fee note, and dims rows
 * whose is_send is 0. clearSelection turns on cleared, sets selected to 0 on entries with is_send
 * 1 and redraws every row. While cleared is true, every icon renders unselected whatever selected
 * holds. Nothing in this class sets cleared back to false.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.DeliveryCompanyEntry
import app.util.AppUtils

class DeliveryCompanyAdapter : BaseQuickAdapter<DeliveryCompanyEntry, BaseViewHolder>(R.layout.item_delivery_company) {

    var cleared = false

    override fun convert(holder: BaseViewHolder, item: DeliveryCompanyEntry) {
        if (item.is_send == 0) {
            holder.itemView.alpha = 0.5f
        } else {
            holder.itemView.alpha = 1f
        }
        AppUtils.loadImage(holder.getView(R.id.img), item.img_url)
        holder.setText(R.id.titleTv, item.name)
        holder.setText(R.id.extraTv, item.extra)
        holder.setText(R.id.distanceTv, item.distance_show)
        holder.setText(R.id.priceTv, item.fee_pre)
        holder.setText(R.id.sendPriceNoticeTv, item.fee_pre_notice)
        val icon = holder.getView<ImageView>(R.id.icon)
        if (cleared) {
            icon.isSelected = false
        } else {
            icon.isSelected = item.selected == 1
        }
        // The icon is disabled for any is_send other than 1, while the dimming above applies only
        // when is_send is exactly 0.
        icon.isEnabled = item.is_send == 1
        holder.setGone(R.id.noticeImg, item.name_notice.isNullOrEmpty())
        //点击显示公告
        holder.getView<ImageView>(R.id.noticeImg).setOnClickListener(DeliveryCompanyNoticeListener(this, item))
    }

    fun clearSelection() {
        cleared = true
        val size = data.size
        if (size > 0) {
            for (i in 0 until size) {
                if (data[i].is_send == 1) {
                    data[i].selected = 0
                }
            }
        }
        notifyDataSetChanged()
    }


}
