/*
 * Draws platform navigation tabs. A tab whose type equals selectedNav's type is styled as selected
 * through AppUtils.setTextSelected and shows its underline view. Every other tab is unselected and
 * its line is hidden.
 */
package app.delivery.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PlatformNavEntry
import app.util.AppUtils

class PlatformNavAdapter : BaseQuickAdapter<PlatformNavEntry, BaseViewHolder>(R.layout.delivery_item_platform_nav) {

    /**
     * While this is null, selectedNav?.type is null, so only a tab whose own type is null would
     * match.
     */
    var selectedNav: PlatformNavEntry? = null

    override fun convert(holder: BaseViewHolder, entry: PlatformNavEntry) {
        val tvNav = holder.getView<TextView>(R.id.tv_name)
        holder.setText(R.id.tv_name, entry.name)
        if (selectedNav?.type == entry.type) {
            AppUtils.setTextSelected(tvNav,true)
            holder.setVisible(R.id.v_line,true)
        } else {
            AppUtils.setTextSelected(tvNav,false)
            holder.setVisible(R.id.v_line,false)
        }
    }
}
