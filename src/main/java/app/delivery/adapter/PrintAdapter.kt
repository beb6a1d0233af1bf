/*
 * Binds each PrintEntry to a row with its image loaded from img and its name. The row background
 * is set in code on every bind.
 */
package app.delivery.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PrintEntry
import app.util.AppUtils

class PrintAdapter : BaseQuickAdapter<PrintEntry, BaseViewHolder>(R.layout.delivery_item_print) {

    override fun convert(holder: BaseViewHolder, entry: PrintEntry) {
        holder.itemView.setBackgroundResource(R.drawable.label_white4)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        AppUtils.loadImage(ivImg,entry.img)
        holder.setText(R.id.tv_name, entry.name)
    }
}
