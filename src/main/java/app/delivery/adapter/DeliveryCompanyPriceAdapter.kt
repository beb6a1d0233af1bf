/*
 * Renders delivery company price tiles sized so that five fit across the screen, each showing
 * distance, fee and a struck-through original price. Rows with is_send 0 are dimmed and their icon
 * is disabled. In single-select mode those rows also always render unselected. Each tile's click
 * goes to CompanySelectToggleListener with the entry and this adapter.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import android.app.Activity
import android.graphics.Paint
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.DeliveryCompanyEntry
import app.util.AppUtils

class DeliveryCompanyPriceAdapter(var isSingleSelect: Boolean, var callBack: SelectionCallback) :
    BaseQuickAdapter<DeliveryCompanyEntry, BaseViewHolder>(R.layout.item_delivery_company_price) {

    interface SelectionCallback {
        fun onSelected(select: Boolean)
    }

    override fun convert(holder: BaseViewHolder, item: DeliveryCompanyEntry) {
        if (item.is_send == 0) {
            holder.itemView.alpha = 0.5f
        } else {
            holder.itemView.alpha = 1f
        }
        AppUtils.loadImage(holder.getView(R.id.img), item.img_url)
        holder.setText(R.id.distanceTv, item.distance_show)
        holder.setText(R.id.priceTv, item.fee_pre)
        holder.setText(R.id.oldPriceTv, item.original_price)
        val oldPriceTv = holder.getView<TextView>(R.id.oldPriceTv)
        // 添加删除线
        oldPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // 开启抗锯齿
        oldPriceTv.paint.isAntiAlias = true

        val icon = holder.getView<ImageView>(R.id.icon)
        if (isSingleSelect && item.is_send == 0) {
            icon.isSelected = false
        } else {
            icon.isSelected = item.selected == 1
        }
        icon.isEnabled = item.is_send == 1

        val layoutParams = holder.itemView.layoutParams
        val screenWidth = (this.context as Activity).let {
            //获取屏幕宽度
            val displayMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // Each dp value is converted to pixels by multiplying by density and adding 0.5 before
        // truncation, which rounds to the nearest pixel.
        val marginL = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
        val marginR = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
        val padding = (54 * context.resources.displayMetrics.density + 0.5f).toInt()
        // At density 3 on a 1080-pixel screen the margins are 60 each and the padding is 162, so
        // each tile is (1080 - 60 - 60 - 162) / 5 = 159 pixels wide.
        layoutParams.width = (screenWidth - marginL - marginR - padding) / 5
        holder.itemView.layoutParams = layoutParams

        // These two names are matched exactly, including the embedded line break, and show a plain
        // name label instead of the price content.
        if (item.name == "自己\n送餐" || item.name == "顾客\n自提") {
            holder.setVisible(R.id.nameTv, true)
            holder.setVisible(R.id.contentLayout, false)
            holder.setText(R.id.nameTv, item.name)
        } else {
            holder.setVisible(R.id.nameTv, false)
            holder.setVisible(R.id.contentLayout, true)
        }
        holder.itemView.setOnClickListener(CompanySelectToggleListener(item, this))
        holder.setGone(R.id.noticeImg, item.name_notice.isNullOrEmpty())

        //点击显示公告
        holder.getView<ImageView>(R.id.noticeImg).setOnClickListener(CompanyMixNoticeListener(this, item))

    }

}
