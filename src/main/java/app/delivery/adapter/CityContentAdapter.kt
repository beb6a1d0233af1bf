/*
 * Shows each CityContentEntry title. The row at selectedPosition gets a highlight color and every
 * other row gets a default color.
 */
package app.delivery.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CityContentEntry

class CityContentAdapter : BaseQuickAdapter<CityContentEntry, BaseViewHolder>(R.layout.delivery_item_city) {


    /**
     * This is compared with the row's adapter position and starts at 0, so the first row is
     * highlighted. Rows restyle only when they are rebound.
     */
    var selectedPosition=0

    override fun convert(holder: BaseViewHolder, entry: CityContentEntry) {
        holder.setText(R.id.tv_name, entry.title)
        if(selectedPosition==holder.adapterPosition){
            holder.setTextColor(R.id.tv_name,Color.parseColor("#F49B2A"))
        }else{
            holder.setTextColor(R.id.tv_name,Color.parseColor("#3F4156"))
        }
    }
}
