/*
 * Binds first-level categories as single-title rows. The row whose adapter position equals
 * selectedPosition gets an orange title, and the rest get a dark one. The tag image is hidden on
 * every row.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CategoryFirstEntry

/**
 * 一级分类适配器
 */
class CategoryFirstAdapter : BaseQuickAdapter<CategoryFirstEntry, BaseViewHolder>(R.layout.item_category) {
    /**
     * Defaults to 0, so the first row starts highlighted. Changing it takes effect only after rows
     * are rebound.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: CategoryFirstEntry) {
        holder.setText(R.id.text_title, item.name)
        // The bind-time adapter position is what gets compared with selectedPosition.
        val layoutPosition = holder.adapterPosition
        if (selectedPosition == layoutPosition) {
            holder.setTextColor(R.id.text_title, Color.parseColor("#F49B2A"))
        } else {
            holder.setTextColor(R.id.text_title, Color.parseColor("#222222"))
        }
        holder.setVisible(R.id.image_tag, false)
    }
}
