/*
 * Binds TransactionEntry records into rows showing type, time, amount, type label, running balance
 * and remark. Each row shows either the circular image from img_url or, when img_url is null or
 * empty, the colored type badge. A missing type_color or color falls back to a fixed default.
 */
package app.delivery.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.TransactionEntry
import app.util.AppUtils

class TransactionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_transaction) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as TransactionEntry
        holder.setText(R.id.name, entry.type_show);

        holder.setText(R.id.time, entry.ctime_str)

        holder.setText(R.id.value, entry.value_show)

        holder.setText(R.id.type, entry.type_str)

        holder.setText(R.id.balance, "余额:${entry.cur_value}")

        if (entry.desc.isNullOrEmpty()) {
            holder.setText(R.id.marks, entry.desc)
        } else {
            // A non-empty remark gets two trailing spaces appended.
            holder.setText(R.id.marks, entry.desc + "  ")
        }

        // mutate keeps this row's badge color from changing other views that share the same
        // background drawable.
        val background = holder.getView<TextView>(R.id.type).background.mutate() as GradientDrawable
        background.setColor(Color.parseColor(entry.type_color ?: "#37B40F"))

        // The image load is requested even when img_url is empty; the visibility switch below then
        // hides the image view.
        AppUtils.loadImage(holder.getView<ImageView>(R.id.imageView), entry.img_url, isCircle = true)
        if (entry.img_url.isNullOrEmpty()) {
            holder.setGone(R.id.imageView, true)
            holder.setGone(R.id.type, false)
        } else {
            holder.setGone(R.id.imageView, false)
            holder.setGone(R.id.type, true)
        }
        holder.setTextColor(R.id.value, Color.parseColor(entry.color ?: "#000000"))
    }
}
