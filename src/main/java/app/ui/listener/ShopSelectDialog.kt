/*
 * Lets the user switch several shops on and off in a list, and reports the selected ones when the
 * dialog closes.
 */
package app.ui.listener

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopMenuAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopSelectDialog(context: Activity, var list: MutableList<ShopMenuEntry>, var selectedList: MutableList<ShopMenuEntry>? = null) : BindPresenter() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_shop_select
    }
    val adapter by lazy { ShopMenuAdapter() }
    var onSelectionChanged: ((List<ShopMenuEntry>) -> Unit)? = null
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        // Flags are reset by shop_id match only when selectedList is given; without one, each
        // entry keeps the isSelect it arrived with. For example, shops 1, 2 and 3 with
        // selectedList holding shop 2 leave only shop 2 selected.
        for (sp in list) {
            selectedList?.let { selected ->
                sp.isSelect = selected.any { it.shop_id == sp.shop_id }
            }
        }
        adapter.setList(list)

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? ShopMenuEntry
            if (item != null) {
                // Each tap flips the entry's select flag.
                item.isSelect = !item.isSelect
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(position)
            }

        }

        // The choice is reported only on dismiss, as the entries whose select is true.
        dialog?.setOnDismissListener {
            // Reads the adapter's current data, so every toggle made before closing is included.
            onSelectionChanged?.invoke(adapter.data.filterIsInstance<ShopMenuEntry>().filter { it.isSelect })
        }
    }
}
