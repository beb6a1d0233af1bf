/*
 * Binds a DataChannelEntry row with logo, name, order count, average price, amount and share text,
 * plus a progress bar driven by the share. Each row holds a nested list of entry.list drawn by a
 * DataShopAdapter with rank hidden. A divider is visible only when that list has items.
 */
package app.delivery.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DataChannelEntry
import app.util.AppUtils

class DataChannelAdapter : BaseQuickAdapter<DataChannelEntry, BaseViewHolder>(R.layout.delivery_item_data_channel) {

    override fun convert(holder: BaseViewHolder, entry: DataChannelEntry) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_img)
        AppUtils.loadImage(ivIcon, entry.logo)
        // 标题
        holder.setText(R.id.tv_name, entry.name)
        // 点单量
        holder.setText(R.id.tv_valid_num, entry.valid_num)
        // 均价
        holder.setText(R.id.tv_ave_price, entry.ave_price)
        // 金额
        holder.setText(R.id.tv_price, entry.price)
        // 占比
        holder.setText(R.id.tv_scale, "占比"+entry.scale)

        val pbValue = holder.getView<ProgressBar>(R.id.pb_value)
        // The percent sign is stripped and the value is truncated, so "37.8%" gives 37. A null
        // scale gives 0, while text that is not a number makes toFloat throw.
        val value = entry.scale?.replace("%", "")?.toFloat()?.toInt()?:0
        pbValue.progress = value


        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        // A new nested adapter is created on every bind rather than reused.
        val adapter = DataShopAdapter(true)
        rvData.adapter = adapter
        adapter.setList(entry.list)


        holder.setVisible(R.id.v_line, entry.list.isNotEmpty())
    }
}
