/*
 * Lists HandleTimeEntry days. A day that ends with the current date string from DateFormatUtils is
 * shown with a fixed label instead. The row at selectedIndex gets a white background and all other
 * rows get another fixed color.
 */
package app.delivery.adapter

import android.graphics.Color
import app.base.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.HandleTimeEntry

class HandleTimeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_handle_time) {

    var selectedIndex = 0;

    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as HandleTimeEntry

        if (entry.day.endsWith(DateFormatUtils.getTodayTime())) {
            holder.setText(R.id.name, "今天")
        } else {
            holder.setText(R.id.name, entry.day)
        }

        // Compares the entry's first index in the list, so among duplicate entries only the first
        // can match; selectedIndex starts at 0.
        if (selectedIndex == getItemPosition(entry)) {
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"))
        }
    }
}
