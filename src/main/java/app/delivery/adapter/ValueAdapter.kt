/*
 * Shows ValueEntry values. The one at selectedPosition gets the theme text color and label_theme4,
 * and the others get the plain text color and label_gray.
 */
package app.delivery.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ValueEntry

class ValueAdapter : BaseQuickAdapter<ValueEntry, BaseViewHolder>(R.layout.delivery_item_value) {
    /**
     * This starts at 0, so the first value is highlighted until the caller changes it and
     * refreshes the list.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, entry: ValueEntry) {
        holder.setText(R.id.tv_name, entry.value)

        if (getItemPosition(entry) == selectedPosition) {
            holder.setTextColorRes(R.id.tv_name, R.color.color_theme)
            holder.itemView.setBackgroundResource(R.drawable.label_theme4)
        } else {
            holder.setTextColorRes(R.id.tv_name, R.color.color_text)
            holder.itemView.setBackgroundResource(R.drawable.label_gray)
        }
    }
}
