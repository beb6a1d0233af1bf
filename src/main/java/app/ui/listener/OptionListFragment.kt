/*
 * Shows a list of string options followed by one extra option in a RecyclerView, with cancel and
 * confirm buttons whose listeners receive the adapter or this fragment.
 */
package app.ui.listener

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.OtherOptionAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R

class OptionListFragment(
    options: List<String>,
    otherOption: String
) : BindPresenter() {
    // 列表数据源供弹窗展示
    var options: List<String> = options

    // 附加选项，追加在列表末尾
    var otherOption: String = otherOption

    // 选择回调
    var onItemSelected: ((String) -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_option_list

    override fun initView() {
        // The list is built only here, so later changes to options or otherOption do not reach the
        // adapter.
        val adapter = OtherOptionAdapter(otherOption)
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_content)
        rv.adapter = adapter
        adapter.setOnItemClickListener(AdapterSelectionListener(adapter))
        adapter.setList(options)
        // This is added after setList so it sits last. For example, options ["A", "B"] with
        // otherOption "Other" give three rows in that order.
        adapter.addData(otherOption)

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(
            CloseDialogClickListener(this)
        )
        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener(
            ConfirmSelectionClickListener(adapter, this)
        )
    }
}
