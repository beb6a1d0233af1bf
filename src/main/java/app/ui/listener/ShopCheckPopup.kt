/*
 * Shows a full-screen popup listing shops with the current shop marked. The tapped shop is
 * reported to onItemSelected and the popup then closes.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopMenuAdapter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopCheckPopup(
    context: Activity,
    list: MutableList<ShopMenuEntry>,
    currentShopMenu: ShopMenuEntry?,
    val canDismiss: Boolean = true) : PopupWindow(context) {

    val adapter by lazy { ShopMenuAdapter() }

    /**
     * Must be set before any row is tapped, because reading an unset lateinit property throws.
     */
    lateinit var onItemSelected: (entry: ShopMenuEntry) -> Unit

    init {
        val content = View.inflate(context, R.layout.home_pop_shop_check, null)
        val rv = content.findViewById<RecyclerView>(R.id.rv_content)
        contentView = content
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.animationStyle = 0
        rv.adapter = this.adapter

        // Writes isSelect on the caller's own entries. With a null currentShopMenu each shop_id is
        // compared with null, so entries that have a real id end up unselected.
        for (l in list) {
            l.isSelect = l.shop_id == currentShopMenu?.shop_id
        }

        this.adapter.setList(list)

        // Every tap dismisses the popup, even when the row's item is not a ShopMenuEntry.
        this.adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? ShopMenuEntry
            if (item != null) {
                this.onItemSelected(item)
            }
            this.dismiss()
        }

        // The close icon always dismisses; a tap on the content background dismisses only when
        // canDismiss is true.
        if (canDismiss) {
            content.setOnClickListener { this.dismiss() }
        }
    }

    /**
     * Returns the popup so the call can be chained after construction.
     */
    fun setOnItemSelectListener(e: (ShopMenuEntry) -> Unit): ShopCheckPopup {
        onItemSelected = e
        return this
    }

}
