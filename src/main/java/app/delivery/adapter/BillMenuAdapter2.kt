/*
 * Lays out BillMenuEntity cells that split the screen width by item count, and marks the cell
 * equal to selected by passing true to AppUtils.setTextSelected and showing its indicator view.
 * The constructor flag picks the layout once, while convert rereads it on each bind to choose the
 * width formula. selected is read only during convert, so rows must be rebound for a new selection
 * to show.
 */
package app.delivery.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import app.util.AppUtils

class BillMenuAdapter2(var equalWidth: Boolean = false) :
    BaseQuickAdapter<Any, BaseViewHolder>(if (equalWidth) R.layout.item_content_bill2 else R.layout.item_content_bill) {


    var selected: BillMenuEntity? = null

    override fun convert(holder: BaseViewHolder, item: Any) {

        val entry = item as BillMenuEntity
        val itemLayoutParams = holder.itemView.layoutParams
        val context = context;

        // Items share the screen width; without equal width a 20dp margin is left out
        if (equalWidth) {
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            // Example: a 1080 px screen with 4 items gives 270 px per cell.
            itemLayoutParams.width = metrics.widthPixels / itemCount
        } else {
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            itemLayoutParams.width =
                (metrics.widthPixels - (context.resources.displayMetrics.density * 20.0f + 0.5f).toInt()) / itemCount
        }
        holder.itemView.layoutParams = itemLayoutParams

        val name = holder.getView<TextView>(R.id.name)
        holder.setText(R.id.name, entry.name)


        if (selected == entry) {
            AppUtils.setTextSelected(name, true)
            holder.setVisible(R.id.view, true)
        } else {
            AppUtils.setTextSelected(name, false)
            holder.setVisible(R.id.view, false)
        }
    }
}
