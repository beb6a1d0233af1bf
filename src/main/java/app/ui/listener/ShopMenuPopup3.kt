/*
 * Shows a full-screen shop list popup with the current shop marked. A tapped row is passed to
 * onItemClick and the popup closes, as it also does on any tap on the background.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopMenuAdapter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopMenuPopup3(context: Activity,
                    list: MutableList<ShopMenuEntry>,
                    currentShopMenu: ShopMenuEntry
): PopupWindow(context) {

    val adapter by lazy { ShopMenuAdapter() }

    /**
     * Optional: when it is left null, a tap only closes the popup.
     */
    var onItemClick: ((ShopMenuEntry) -> Unit)? = null
    init {
        val content = View.inflate(context, R.layout.dialog_select_shop, null)
        val rv = content.findViewById<RecyclerView>(R.id.rv_content)
        contentView = content
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        // An animationStyle of 0 turns off the window's show and hide animations.
        this.animationStyle = 0
        rv.adapter = this.adapter

        // Marks exactly the entries whose shop_id equals the current shop's, changing the passed
        // entries in place.
        for (l in list) {
            l.isSelect = l.shop_id == currentShopMenu.shop_id
        }

        this.adapter.setList(list)

        this.adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? ShopMenuEntry
            if (item != null) {
                this.onItemClick?.invoke(item)
            }
            this.dismiss()
        }


        // No close button is wired here, so this background tap and a row tap are the ways to
        // close.
        content.setOnClickListener { this.dismiss() }

    }

}
