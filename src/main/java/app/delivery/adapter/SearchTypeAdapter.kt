/*
 * Binds search type entries to rows showing their name. Each entry's isSelect flag chooses between
 * the enabled and normal search backgrounds on itemLayout; convert only reads that flag and never
 * changes it.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.SearchTypeEntry

class SearchTypeAdapter : BaseQuickAdapter<SearchTypeEntry, BaseViewHolder>(R.layout.item_search_type) {

    override fun convert(holder: BaseViewHolder, item: SearchTypeEntry) {
        holder.setText(R.id.titleTv, item.name)
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_btn_search_enable)
        } else {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_btn_search_normal)
        }
    }

}
