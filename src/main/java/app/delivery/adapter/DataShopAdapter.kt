/*
 * Binds DataShopEntry rows with avatar, business name, amounts, valid count and average price,
 * plus a 1-based rank. The rankHidden flag can be changed after construction. It hides the rank
 * and skips the gray background and margins. DataChannelAdapter creates this adapter with the rank
 * hidden for its nested lists.
 */
package app.delivery.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DataShopEntry
import app.util.AppUtils

class DataShopAdapter(
    rankHidden: Boolean = false
) :
    BaseQuickAdapter<DataShopEntry, BaseViewHolder>(R.layout.delivery_item_data_shop) {

    var rankHidden = rankHidden

    override fun convert(holder: BaseViewHolder, entry: DataShopEntry) {
        // 头像
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        AppUtils.loadImage(ivAvatar, entry.avatar)
        // 标题
        holder.setText(R.id.tv_business_name, entry.business_name)
        // 金额
        holder.setText(R.id.tv_price, entry.price)
        holder.setText(R.id.tv_total, entry.total)
        holder.setText(R.id.tv_valid_num, entry.valid_num)
        // 均价
        holder.setText(R.id.tv_ave_price, entry.ave_price)

        // 排名
        holder.setText(R.id.tv_rank, (getItemPosition(entry) + 1).toString())
        holder.setGone(R.id.tv_rank, rankHidden)

        // 列表背景
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // With the rank shown, each row gets label_gray9 and 5dp top and bottom margins. With it
        // hidden, nothing is set, and the view keeps its existing values.
        if (!rankHidden) {
            holder.itemView.setBackgroundResource(R.drawable.label_gray9)
            params.topMargin = AppUtils.dp2px(5)
            params.bottomMargin = AppUtils.dp2px(5)
        }

    }
}
