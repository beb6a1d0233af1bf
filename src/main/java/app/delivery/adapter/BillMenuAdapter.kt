/*
 * Renders a row of bill menu entries in which each row gets an equal share of the screen width.
 * The entry equal to selectedBill is drawn bold with its line view shown. The constructor flag
 * picks the wide or small layout once. Callers set selectedBill and then refresh the adapter to
 * move the highlight.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.app.Activity
import android.util.DisplayMetrics
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.BillMenuEntity
import app.util.AppUtils

class BillMenuAdapter(isWide: Boolean = false) :
    BaseQuickAdapter<BillMenuEntity, BaseViewHolder>(if (isWide) R.layout.item_bill_menu_wide else R.layout.item_bill_menu_small) {

    var selectedBill: BillMenuEntity? = null
    override fun convert(holder: BaseViewHolder, item: BillMenuEntity) {
        //重设宽度
        val layoutParams = holder.itemView.layoutParams
        val screenWidth = (context as Activity).let {
            //获取屏幕宽度
            val displayMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // With itemCount 4 on a 1080-pixel screen each row is 270 pixels wide; integer division
        // drops any remainder.
        layoutParams.width = screenWidth / itemCount
        holder.itemView.layoutParams = layoutParams

        val titleView = holder.getView<TextView>(R.id.titleTv)
        holder.setText(R.id.titleTv, item.name)
        if (selectedBill == item) {
            AppUtils.setTextBold(titleView, true)
            holder.setVisible(R.id.lineView, true)
        } else {
            AppUtils.setTextBold(titleView, false)
            holder.setVisible(R.id.lineView, false)
        }
    }

}
