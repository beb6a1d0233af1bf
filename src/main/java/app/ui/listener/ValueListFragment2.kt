/*
 * Single-choice list dialog under title that lists options plus one extra row for otherOption, and
 * passes the chosen row's value to callback on confirm.
 */
package app.ui.listener

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ValueAdapter2
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ValueEntry

class ValueListFragment2(
    var title: String,
    var otherOption: String,
    var options: List<ValueEntry>
) : BindPresenter() {


    var callback: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_value_list2
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).run {
            text = title
        }
        val adapter = ValueAdapter2(otherOption)
        requireView().findViewById<RecyclerView>(R.id.rv_content).run {
            this.adapter = adapter
        }
        // Selection is exclusive: the tapped position is marked, every other row is cleared, then
        // the whole list redraws.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, item -> item.isSelect = index == position }
            adapter.notifyDataSetChanged()
        }
        // The otherOption row is appended after the options, so three options give four rows, with
        // it at position 3.
        adapter.run {
            setList(options)
            addData(ValueEntry(otherOption, ""))
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).run {
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<TextView>(R.id.tv_ok).run {
            setOnClickListener {
                // The first selected row's value is passed, or an empty string when none is
                // selected; the callback runs before dismiss.
                val selected = adapter.data.find { item -> item.isSelect == true }
                callback?.invoke(selected?.value ?: "")
                dismiss()
            }
        }
    }

    @JvmName("setCallback2")
    fun setCallback(callback: (String) -> Unit): ValueListFragment2 {
        this.callback = callback
        return this
    }
}
