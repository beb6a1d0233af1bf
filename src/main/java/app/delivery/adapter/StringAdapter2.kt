/*
 * Shows each item, which must be a String, as the result of DateFormatUtils.formatTime, and falls
 * back to the raw string when that result is null or empty.
 */
package app.delivery.adapter

import app.base.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R

class StringAdapter2 :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_warehouse2) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        val time = item as String


        val dateTime = DateFormatUtils.formatTime(time);

        if (dateTime.isNullOrEmpty()) {
            holder.setText(R.id.name, time);
        } else {
            holder.setText(R.id.name, DateFormatUtils.formatTime(time));
        }
    }

}
