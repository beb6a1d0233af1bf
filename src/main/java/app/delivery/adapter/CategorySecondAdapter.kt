/*
 * Binds second-level categories with the same layout as the first level. The row at
 * selectedPosition gets an orange title and a visible tag image, and the other rows get a grey
 * title with no tag.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CategorySecondEntry

/**
 * 二级分类适配器
 */
class CategorySecondAdapter : BaseQuickAdapter<CategorySecondEntry, BaseViewHolder>(R.layout.item_category) {
  /**
   * Starts at 0 and is compared with the holder's adapter position. Rows must be rebound for a
   * change to show.
   */
  var selectedPosition = 0
  override fun convert(holder: BaseViewHolder, item: CategorySecondEntry) {
    holder.setText(R.id.text_title, item.name)
    val layoutPosition = holder.adapterPosition
    // Colour and tag visibility are set in both branches, so recycled rows reset cleanly.
    if (selectedPosition == layoutPosition) {
      holder.setTextColor(R.id.text_title, Color.parseColor("#F49B2A"))
      holder.setVisible(R.id.image_tag, true)
    } else {
      holder.setTextColor(R.id.text_title, Color.parseColor("#777777"))
      holder.setVisible(R.id.image_tag, false)
    }
  }
}
