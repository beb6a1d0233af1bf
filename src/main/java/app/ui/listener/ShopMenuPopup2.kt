/*
 * A full-screen popup listing shop menu entries. The same `list` is handed to the item-click
 * listener and to the dismiss listener, so both work with the entries shown. Tapping the backdrop
 * closes it.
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

class ShopMenuPopup2(context: Activity, list: List<ShopMenuEntry>) : PopupWindow(context) {
    /**
     * 选择回调
     */
    var onSelected: ((List<ShopMenuEntry>) -> Unit)? = null
    val adapter by lazy { ShopMenuAdapter() }

    init {
        val root = View.inflate(context, R.layout.lay_shop_menu_popup, null)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_content)

        // 设置布局
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable plus outside-touchable with a non-null background makes the popup take input
        // and close on outside taps. Older platform versions need a background for that.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable())
        // An `animationStyle` of 0 shows and hides the popup without animation.
        animationStyle = 0

        recyclerView.adapter = adapter
        adapter.setList(list)
        adapter.setOnItemClickListener(ShopSelectListener(this, list))

        // The root fills the whole popup, so taps not consumed by the list reach this dismiss
        // listener.
        root.setOnClickListener(PopupDismissClickListener4(this))

        // 设置popup消失事件
        setOnDismissListener(PopupDismissListener(this, list))
    }
}
