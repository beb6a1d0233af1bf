/*
 * Binds address entries to list rows, showing a title and one combined address line, and shows the
 * description view on the first row only.
 */
package app.delivery.adapter

import com.zenrarel.delivery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.entity.AddressEntry

class AddressAdapter : BaseQuickAdapter<AddressEntry, BaseViewHolder>(R.layout.item_address) {

    override fun convert(holder: BaseViewHolder, item: AddressEntry) {
        holder.setText(R.id.titleTv, item.name)
        // The four address fields are joined in this order with no separator between them.
        holder.setText(R.id.addressTv, item.pname + item.cityname + item.adname + item.address)
        //只在第一个item显示描述
        holder.setVisible(R.id.desTv, getItemPosition(item) == 0)
    }

}
