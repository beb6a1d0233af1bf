/*
 * Lists CityItemEntry names. The key header shows only when a row's key differs from the previous
 * item in data, so it appears once at the start of each run of equal keys.
 */
package app.delivery.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CityItemEntry

class CityAdapter : BaseQuickAdapter<CityItemEntry, BaseViewHolder>(R.layout.delivery_item_city_complete) {

    override fun convert(holder: BaseViewHolder, entry: CityItemEntry) {
        val prevPos = holder.adapterPosition
        if(prevPos==0) {
            holder.setGone(R.id.tv_key, false)
        }else{
            // For example, keys A, A, B show the header on rows 0 and 2 only. A position of -1
            // fails the guard, and the header is hidden.
            if (prevPos-1>=0 && data[prevPos - 1].key!=entry.key) {
                holder.setGone(R.id.tv_key, false)
            }else{
                holder.setGone(R.id.tv_key, true)
            }
        }
        holder.setText(R.id.tv_key, entry.key)
        holder.setText(R.id.tv_name, entry.name)

    }
}
