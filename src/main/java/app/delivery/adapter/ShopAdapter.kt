/*
 * Binds each ShopEntity to a shop row with name, description, type and status label. The label is
 * hidden when its text is empty. The unbind link appears only when unbind_url is set, and its
 * clicks go to a ShopUnbindListener for that entry.
 */
package app.delivery.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopEntity

/**
 * 店铺列表
 */
class ShopAdapter : BaseQuickAdapter<ShopEntity, BaseViewHolder>(R.layout.delivery_item_shop) {


    override fun convert(holder: BaseViewHolder, entry: ShopEntity) {
        // 名称
        holder.setText(R.id.tv_business_name, entry.business_name)
        // 名称描述
        holder.setText(R.id.tv_business_set, entry.business_set)
        // 店铺类型
        holder.setText(R.id.tv_business_type_show, entry.business_type_show)

        // 店铺状态
        holder.setText(R.id.tv_status_show, entry.status_show)
        holder.setVisible(R.id.tv_status_show, !entry.status_show.isNullOrEmpty())
        // Either condition is enough for the label_blue_3a style. For example, status 0 with the
        // label 营业中 is still styled as active. Otherwise the label gets label_gray_cd with gray
        // text.
        if (entry.status == 1 || "营业中" == entry.status_show) {
            holder.setBackgroundResource(R.id.tv_status_show, R.drawable.label_blue_3a)
            holder.setTextColorRes(R.id.tv_status_show, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.tv_status_show, R.drawable.label_gray_cd)
            holder.setTextColorRes(R.id.tv_status_show, R.color.color_text_999)
        }

        // 分割线
        holder.setVisible(R.id.v_line, getItemPosition(entry) != itemCount - 1)
        // 解绑
        holder.setVisible(R.id.tv_unbind, !entry.unbind_url.isNullOrEmpty())
        val tvUnbind = holder.getView<TextView>(R.id.tv_unbind)
        // The listener is attached even when the link is hidden, so a later bind that shows the
        // link needs no extra step.
        tvUnbind.setOnClickListener(ShopUnbindListener(entry))
    }


}
