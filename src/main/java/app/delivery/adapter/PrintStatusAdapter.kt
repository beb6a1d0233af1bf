/*
 * Shows printer slots. Each PrintEntry gets its image, name and a status area, and the status text
 * and dot icon are chosen from entry.status. An entry with a null or empty name is drawn as an
 * empty slot: the add icon is visible and the image and name are hidden.
 */
package app.delivery.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PrintEntry
import app.util.AppUtils

class PrintStatusAdapter : BaseQuickAdapter<PrintEntry, BaseViewHolder>(R.layout.delivery_item_print_status) {

    override fun convert(holder: BaseViewHolder, entry: PrintEntry) {
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        AppUtils.loadImage(ivImg, entry.img)
        holder.setText(R.id.tv_name, entry.name)

        val status:Drawable
        // The status area starts hidden on each bind, and only statuses 1, 2 and 3 reveal it. A
        // recycled row therefore never keeps an earlier entry's visible status.
        holder.setVisible(R.id.rl_print, false);
        when (entry.status) {
            1 -> {
                holder.setText(R.id.tv_status, "在线")
                status = context.resources.getDrawable(R.drawable.icon_circle_green)
                holder.setVisible(R.id.rl_print, true);
            }
            2 -> {
                holder.setText(R.id.tv_status, "离线")
                status = context.resources.getDrawable(R.drawable.icon_circle_orange)
                holder.setVisible(R.id.rl_print, true);
            }
            3 -> {
                holder.setText(R.id.tv_status, "缺纸")
                status = context.resources.getDrawable(R.drawable.icon_circle_red)
                holder.setVisible(R.id.rl_print, true);
            }
            else->{
                // Any other status keeps the area hidden and leaves tv_status text as it was. The
                // green icon is assigned only because status must have a value.
                status = context.resources.getDrawable(R.drawable.icon_circle_green)
            }
        }
        holder.setImageDrawable(R.id.iv_status, status)


        // Both branches set all three views, so the result does not depend on the row's previous
        // state.
        if (entry.name.isNullOrEmpty()) {
            ivAdd.setVisibility(View.VISIBLE)
            ivImg.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_name, false)
        } else {
            ivAdd.setVisibility(View.GONE)
            ivImg.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_name, true)
        }



    }
}
