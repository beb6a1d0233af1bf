/*
 * Binds GoodsEntry items into a caller-chosen layout that must contain the sum, price, name,
 * goods_type, icon and code views. Each bind sets quantity, price, name and an optional colored
 * label, and colors the quantity by its size. It then loads the image, sets the bar code and
 * attaches a click listener inside a try block, so a failure there is printed and leaves the text
 * already set in place.
 */
package app.delivery.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.GoodsEntry
import app.util.AppUtils.loadRoundImage

class GoodsAdapter2(layoutId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val goods = item as GoodsEntry
        holder.setText(R.id.sum, "X" + goods.quantity)
        holder.setText(R.id.price, goods.amount)
        holder.setText(R.id.name, goods.goods_name)
        holder.setText(R.id.goods_type, goods.label)
        holder.setGone(R.id.goods_type, goods.label.isNullOrEmpty())
        // mutate gives this row its own drawable, so recoloring it does not change other views
        // that share the same background. The color is parsed even when the label is hidden, and
        // outside the try block, so label_bg must parse as a color for every item.
        val background = holder.getView<TextView>(R.id.goods_type).background.mutate() as GradientDrawable
        background.setColor(Color.parseColor(goods.label_bg))
        holder.getView<TextView>(R.id.goods_type).background = background
        if (goods.quantity.toInt() > 1) {
            holder.setTextColor(
                R.id.sum, context.resources.getColor(
                    R.color.red
                )
            )
        } else {
            holder.setTextColor(
                R.id.sum,
                context.resources.getColor(R.color.black0)
            )
        }
        try {
            loadRoundImage(
                holder.getView<ImageView>(R.id.icon),
                goods.goods_img,
                -1,
                5
            )
            holder.setText(R.id.code, goods.bar_code)

            holder.getView<ImageView>(R.id.icon)
                .setOnClickListener(GoodsImageClickListener(this, goods))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
