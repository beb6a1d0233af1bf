/*
 * Binds each ChargeEntry to a delivery_item_charge row by showing its money text and loading its
 * icon_img into the row image.
 */
package app.delivery.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ChargeEntry
import app.util.AppUtils

class ChargeAdapter : BaseQuickAdapter<ChargeEntry, BaseViewHolder>(R.layout.delivery_item_charge) {


    override fun convert(holder: BaseViewHolder, entry: ChargeEntry) {
        // 金额
        holder.setText(R.id.tv_money, entry.money)
        // 渠道图标
        val ivChargeIcon = holder.getView<ImageView>(R.id.iv_img)
        // This runs on every bind, so a recycled row is given the current entry's icon again.
        AppUtils.loadImage(ivChargeIcon, entry.icon_img)
    }
}
