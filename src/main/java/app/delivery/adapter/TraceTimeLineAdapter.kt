/*
 * Binds the timeline points of one trace section: the time, the description lines joined by
 * newlines, and an underlined location link shown when is_location is 1. The last point is marked
 * by selecting the old icon and hiding its connecting line.
 */
package app.delivery.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.TraceTimeLineEntry

class TraceTimeLineAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_trace_time_line) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as TraceTimeLineEntry
        holder.setText(R.id.time, entry.time_show)
        val sb = StringBuffer()
        entry.desc.forEach {
            sb.append(it).append("\n")
        }
        if (sb.isNotEmpty()) {
            // Drops the trailing newline, so the two lines "a" and "b" become "a", a newline, then
            // "b"; an empty desc leaves the text empty.
            sb.deleteCharAt(sb.length - 1)
        }
        holder.setText(R.id.marks, sb.toString())

        val iconPosition = holder.getView<TextView>(R.id.iconPosition)
        iconPosition.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing is
        // switched back on here.
        iconPosition.paint.isAntiAlias = true
        iconPosition.visibility = if (entry.is_location == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val old = holder.getView<ImageView>(R.id.old);
        old.isSelected = getItemPosition(entry) == itemCount - 1;
        holder.setVisible(R.id.line, if (getItemPosition(entry) == itemCount - 1) false else true)
        iconPosition.setOnClickListener(TrackAddressListener.INSTANCE)
    }
}
