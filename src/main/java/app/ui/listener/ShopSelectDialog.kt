package app.ui.listener

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopMenuAdapter
import app.delivery.base.BaseFragment2
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ShopMenuEntry

class ShopSelectDialog(context: Activity, var list: MutableList<ShopMenuEntry>, var selectedList: MutableList<ShopMenuEntry>? = null) : BaseFragment2() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_shop_select
    }
    val adapter by lazy { ShopMenuAdapter() }
    var onSelectionChanged: ((List<ShopMenuEntry>) -> Unit)? = null
    override fun bindViews() {
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        // Select flags are rewritten only when selectedList is given. With null, entries keep
        // whatever select value they already hold.
        for (sp in list) {
            selectedList?.let { selected ->
                sp.select = selected.any { it.shop_id == sp.shop_id }
            }
        }
        adapter.setList(list)

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? ShopMenuEntry
            if (item != null) {
                // A null select counts as unselected, so the first tap sets true.
                item.select = item.select?.not() ?: true
                adapter.notifyItemChanged(position)
            }

        }

        // The choice is reported only on dismiss, as the entries whose select is exactly true.
        dialog?.setOnDismissListener {
            onSelectionChanged?.invoke(adapter.data.filter { it.select == true })
        }
    }
}
