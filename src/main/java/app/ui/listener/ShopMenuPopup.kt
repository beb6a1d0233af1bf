/*
 * Full-screen popup listing shops, with the current shop pre-marked as selected. The init block
 * configures the window, flags each entry, fills the adapter and wires the item, OK and root-view
 * click listeners. The chosen shop is passed to onShopSelected.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopMenuAdapter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopMenuPopup(
    context: Activity,
    list: List<ShopMenuEntry>,
    currentShopMenu: ShopMenuEntry?
) :
    PopupWindow(context) {
    val shopAdapter by lazy { ShopMenuAdapter() }

    init {
        val view = View.inflate(context, R.layout.dialog_shop_menu, null)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        this.contentView = view
        this.width = -1
        this.height = -1
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.animationStyle = 0


        rvContent.adapter = shopAdapter
        // Each entry's isSelect is changed in place on the caller's objects. An entry is marked
        // only when its shop_id equals the current one; with a null current shop the comparison is
        // against null.
        list.forEach { entry ->
            entry.isSelect = entry.shop_id == currentShopMenu?.shop_id
        }
        shopAdapter.setList(list)
        shopAdapter.setOnItemClickListener(PickItemClickListener(this))

        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener(ConfirmItemClickListener(this))
        // A click on the root view outside the list content goes to its own listener.
        view.setOnClickListener(BottomPopupDismissListener(this))
    }

    var onShopSelected: ((selectItem: ShopMenuEntry?) -> Unit)? = null
}
