/*
 * Binds receipt-printer menu rows with a type name and a capped count badge. The selected row gets
 * a white background and a darker title.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PrintMenuEntity

/**
 * 小票机打印适配器
 */
class PrintMenuAdapter : BaseQuickAdapter<PrintMenuEntity, BaseViewHolder>(R.layout.item_print_menu) {
  override fun convert(holder: BaseViewHolder, item: PrintMenuEntity) {
    holder.setText(R.id.text_title, item.type_name)
    // The badge is hidden only when num is 0.
    holder.setVisible(R.id.text_count, item.num != 0)
    // Counts above 99 show "99+", and 1 to 99 show the number, so 150 shows "99+" and 5 shows "5".
    // A negative num leaves the badge visible with empty text.
    if (item.num > 99) {
      holder.setText(R.id.text_count, "99+")
    } else if (item.num > 0) {
      holder.setText(R.id.text_count, item.num.toString())
    } else {
      holder.setText(R.id.text_count, "")
    }
    // Both branches set the background and title colour, so a recycled row never keeps a previous
    // selection.
    if (item.select) {
      holder.setBackgroundColor(R.id.constraintLayout, Color.WHITE)
      holder.setTextColor(R.id.text_title, Color.parseColor("#252525"))
    } else {
      holder.setBackgroundColor(R.id.constraintLayout, Color.TRANSPARENT)
      holder.setTextColor(R.id.text_title, Color.parseColor("#676767"))
    }
  }
}
