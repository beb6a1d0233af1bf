/*
 * Binds bill menu entries to tab rows that show a title, a count and a hot marker, with the
 * selected row in bold and underlined. Each row's count and marker come from the shared
 * orderCount, chosen by the row's position: 0 created, 1 confirm, 2 delivery, 3 delivering, 4
 * exception, 5 refund, 6 urge. Callers set selectedMenu and orderCount. Because convert reads both
 * fields only while binding, changes show only after the rows are rebound.
 */
package app.delivery.adapter

import android.widget.TextView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import com.zenrarel.delivery.entity.OrderCountEntry

/**
 * 账单主页
 */
class BillMenuAdapter3 : BaseQuickAdapter<BillMenuEntity, BaseViewHolder>(R.layout.item_bill_menu) {
    /**
     * Compared with each item using ==, so BillMenuEntity's equals decides the match. When null,
     * no row is highlighted.
     */
    var selectedMenu: BillMenuEntity? = null //当前选中的流水类型
    /**
     * While null, every row shows "--" as its count and the hot markers are left untouched.
     */
    var  orderCount: OrderCountEntry? = null
    override fun convert(holder: BaseViewHolder, item: BillMenuEntity) {
        val text_title = holder.getView<TextView>(R.id.text_title)
        holder.setText(R.id.text_title, item.name)
        // The position comes from looking the item up in the adapter's data, not from the holder.
        val itemPosition = getItemPosition(item)
        if (orderCount == null) {
            holder.setText(R.id.text_count, "--")
        } else {
            // Rows at position 7 or later get no count or marker update from this chain.
            if (itemPosition == 0) {
                holder.setText(R.id.text_count, orderCount?.created?.count)
                // The marker shows only when dot is exactly 1. A null group or any other value
                // hides it.
                holder.setVisible(R.id.image_hot, orderCount?.created?.dot == 1)
            } else if (itemPosition == 1) {
                holder.setText(R.id.text_count, orderCount?.confirm?.count)
                holder.setVisible(R.id.image_hot, orderCount?.confirm?.dot == 1)
            } else if (itemPosition == 2) {
                holder.setText(R.id.text_count, orderCount?.delivery?.count)
                holder.setVisible(R.id.image_hot, orderCount?.delivery?.dot == 1)
            } else if (itemPosition == 3) {
                holder.setText(R.id.text_count, orderCount?.delivering?.count) //已取件
                holder.setVisible(R.id.image_hot, orderCount?.delivering?.dot == 1)
            } else if (itemPosition == 4) {
                holder.setText(R.id.text_count, orderCount?.exception?.count)
                holder.setVisible(R.id.image_hot, orderCount?.exception?.dot == 1)
            } else if (itemPosition == 5) {
                holder.setText(R.id.text_count, orderCount?.refund?.count)
                holder.setVisible(R.id.image_hot, orderCount?.refund?.dot == 1)
            } else if (itemPosition == 6) {
                holder.setText(R.id.text_count, orderCount?.urge?.count)
                holder.setVisible(R.id.image_hot, orderCount?.urge?.dot == 1)
            }
        }
        // Both branches set the weight and the underline, so a recycled row never keeps the
        // selected look from an earlier item.
        if (selectedMenu == item) {
            AppUtils.setTextBold(text_title, true)
            holder.setVisible(R.id.view_line, true)
        } else {
            AppUtils.setTextBold(text_title, false)
            holder.setVisible(R.id.view_line, false)
        }
    }
}
