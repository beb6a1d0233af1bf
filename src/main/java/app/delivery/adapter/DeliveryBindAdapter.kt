/*
 * Binds delivery binding entries to rows with an image, a name and a notice icon. The icon is
 * hidden when the entry's notice is null or empty, and its click is handed to
 * DeliveryBindNoticeListener with this adapter and the entry.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.DeliveryBindEntry
import app.util.AppUtils

class DeliveryBindAdapter : BaseQuickAdapter<DeliveryBindEntry, BaseViewHolder>(R.layout.item_delivery_bind) {

    override fun convert(holder: BaseViewHolder, item: DeliveryBindEntry) {
        AppUtils.loadImage(holder.getView(R.id.img), item.img)
        holder.setText(R.id.titleTv, item.name)
        holder.setGone(R.id.noticeImg, item.notice.isNullOrEmpty())

        //点击显示公告
        holder.getView<ImageView>(R.id.noticeImg).setOnClickListener(DeliveryBindNoticeListener(this, item))
    }

}
