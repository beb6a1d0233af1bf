/*
 * Binds printable goods for the electronic waybill as rows with a rounded image, a name and a
 * selection marker. The marker's selected state follows the item's select field.
 */
package app.delivery.adapter

import android.widget.ImageView
import app.util.AppUtils.dp2px as dp
import app.util.AppUtils.loadRoundImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PrintGoodsEntity

/**
 * 打印电子面单适配器
 */
class PrintGoodsAdapter : BaseQuickAdapter<PrintGoodsEntity, BaseViewHolder>(R.layout.item_print_goods) {
  override fun convert(holder: BaseViewHolder, item: PrintGoodsEntity) {
    // The image corners are rounded by 5dp converted to pixels. The placeholder argument is passed
    // as -1.
    loadRoundImage(holder.getView(R.id.image), item.img_url, placeholder = -1, round = dp(5))
    // Selected only when select is exactly 1. Any other value clears the selected state.
    holder.getView<ImageView>(R.id.image_select).isSelected = item.select == 1
    holder.setText(R.id.text_title, item.goods_name)
  }
}
