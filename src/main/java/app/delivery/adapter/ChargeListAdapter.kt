/*
 * Fills each delivery_item_charge_list row from a ChargeListEntry: icon, channel name, phone,
 * weekly amount, balance and button title. Clicks on the button title are handed to a
 * ChargeButtonClickListener built from the entry and this adapter. The activity passed to the
 * constructor is kept as a public property and is not read in convert.
 */
package app.delivery.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.ChargeListEntry
import app.util.AppUtils

class ChargeListAdapter(
    val activity: MtBaseActivity
) : BaseQuickAdapter<ChargeListEntry, BaseViewHolder>(R.layout.delivery_item_charge_list) {


    override fun convert(holder: BaseViewHolder, entry: ChargeListEntry) {
        // 渠道图标
        val ivChargeIcon = holder.getView<ImageView>(R.id.iv_img)
        AppUtils.loadImage(ivChargeIcon, entry.icon_img)
        // 渠道名称
        holder.setText(R.id.tv_type_name, entry.type_name)
        // 渠道号
        holder.setText(R.id.tv_phone, entry.phone)
        // 周话费
        holder.setText(R.id.tv_money_week, entry.money_week)
        // 余额
        holder.setText(R.id.tv_money, entry.money)
        // 充值
        holder.setText(R.id.tv_btn_title, entry.btnvalue.btntitle)


        val tvBtnTitle = holder.getView<TextView>(R.id.tv_btn_title)
        // A new listener is attached on each bind, so a recycled row never keeps the previous
        // entry's handler.
        tvBtnTitle.setOnClickListener(ChargeButtonClickListener(entry,this))

    }
}
