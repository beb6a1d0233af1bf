/*
 * Shows a bottom-anchored, two-column category picker: the left list holds the first-level entries
 * and the right list shows the second-level list of whichever left entry was tapped. Both adapters
 * keep a selectedPosition, and the OK button reads the item at each position and passes the pair
 * to onItemSelected before closing.
 */
package app.ui.listener

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.CategoryFirstAdapter
import app.delivery.adapter.CategorySecondAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.CategoryFirstEntry
import com.zenrarel.delivery.entity.CategorySecondEntry

class CategoryPickerDialog(private val categories: List<CategoryFirstEntry>) :
    BindPresenter() {

    /**
     * Set by the caller before OK is pressed; when it is null, OK only closes the dialog.
     */
    var onItemSelected: ((category1: CategoryFirstEntry, category2: CategorySecondEntry) -> Unit)? =
        null  // 可空类型

    fun initWindow() {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes

            // 1. 滿屏寬度
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            // 2. 手機屏幕高度的350/812
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            // 使用 getRealMetrics 可以获取包含刘海屏或虚拟按键在内的【真实高度】
            wm.defaultDisplay.getRealMetrics(dm)
            // Multiplying before dividing keeps the integer math from collapsing to zero: a 2400
            // px tall screen gives 2400 * 350 / 812 = 1034 px.
            layoutParams.height = dm.heightPixels * 350 / 812

            // Reassigning the attributes is what applies the changed width and height to the
            // window.
            window.attributes = layoutParams

            // 3. 核心：強制定位在底部
            // 確保 gravity 是 Bottom
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_category_picker

    override fun initView() {
        initWindow()
        val adapter1 = CategoryFirstAdapter()
        val adapter2 = CategorySecondAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_left).adapter = adapter1
        adapter1.setOnItemClickListener { adapter, _, position ->
            val category = adapter.getItem(position) as CategoryFirstEntry
            category.isSelect = true
            adapter1.selectedPosition = position
            adapter1.notifyDataSetChanged()
            // Reset to the first child so an index from the previous right-hand list is not
            // carried over to the newly shown one.
            adapter2.selectedPosition = 0
            adapter2.setList(category.list)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_right).adapter = adapter2
        adapter2.setOnItemClickListener { adapter, _, position ->
            val category = adapter.getItem(position) as CategorySecondEntry
            category.isSelect = true
            adapter2.selectedPosition = position
            adapter2.notifyDataSetChanged()
        }

        adapter1.setList(categories)
        // Fills the right column from whichever left item the adapter marks as selected at start,
        // so the adapter's initial selectedPosition must point at an existing category.
        adapter2.setList((adapter1.getItem(adapter1.selectedPosition) as CategoryFirstEntry).list)

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            onItemSelected?.invoke(
                adapter1.getItem(adapter1.selectedPosition) as CategoryFirstEntry,
                adapter2.getItem(adapter2.selectedPosition) as CategorySecondEntry
            )

            dismiss()
        }
    }
}
