/*
 * Lists services with an image, a name and a trailing icon, which is a scan glyph when the entry
 * has a qr_code and an arrow otherwise.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.ServiceEntry
import app.util.AppUtils

class ServiceAdapter(var isDisabled: Boolean = false) : BaseQuickAdapter<ServiceEntry,
        BaseViewHolder>(R.layout.item_service) {

    override fun convert(holder: BaseViewHolder, item: ServiceEntry) {
        AppUtils.loadImage(holder.getView(R.id.img), item.img)
        holder.setText(R.id.titleTv, item.name)
        // In disabled mode every row gets a light gray background and no divider; otherwise the
        // divider shows on every row except the last.
        if (isDisabled) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"))
            holder.setVisible(R.id.lineView, false)
        } else {
            holder.setVisible(R.id.lineView, getItemPosition(item) != itemCount - 1)
        }
        if (item.qr_code.isNullOrEmpty()) {
            holder.setImageResource(R.id.rightImg, R.drawable.ic_right_arrow)
        } else {
            holder.setImageResource(R.id.rightImg, R.drawable.ic_sacn)
        }
    }

}
