/*
 * Lets the user choose a tip amount from a menu and reports the chosen value through
 * onOtherValueChanged. The title and warnings come from the menu, the preset list gets one other
 * entry appended, and that entry opens an InputDialog whose amount is checked and stored back in
 * it. An incoming tipsValue preselects the matching preset, or becomes the other entry's value
 * when no preset matches.
 */
package app.ui.listener

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.TipsAdapter
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.TipsMenuEntry
import com.zenrarel.delivery.entity.TipsValueEntry
import java.text.DecimalFormat

class TipsPickerDialog(private val tipsValue: String,private val tipsMenu: TipsMenuEntry,private val otherOption: String) :
    BindPresenter() {

    var onOtherValueChanged: ((otherValue: String) -> Unit)?=null  // 可空类型

    /**
     * Builder-style setter: it stores the callback and returns this dialog so the call can be
     * chained before show.
     */
    fun setOnValueSelected(block: (otherValue:String) -> Unit): TipsPickerDialog {
        this.onOtherValueChanged = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_tips_picker

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = tipsMenu.title
        requireView().findViewById<TextView>(R.id.tv_tips_desc).text = tipsMenu.tips_desc
        requireView().findViewById<TextView>(R.id.tv_tips_warn).text = tipsMenu.tips_warn
        val tipsAdapter = TipsAdapter(otherOption)
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = tipsAdapter
        tipsAdapter.setOnItemClickListener { adapter, v, position ->
            val entry = adapter.getItem(position) as TipsValueEntry
            if (entry.isOtherNum()) {
                val inputDialog = InputDialog().apply {
                    onInputConfirmed = { otherValue ->
                        entry.value = ""
                        entry.name = if (otherValue.isEmpty()) {
                            "其他"
                        } else {
                            //请输入0.25-1元，精确到分，即保留2位小数
                            val money = otherValue.toDoubleOrNull()

                            // Accepts only 0.25 to 1: 0.333 becomes value 0.33 with a matching
                            // label, while empty, non-numeric or out-of-range input clears the
                            // value and shows the plain other label.
                            when {
                                money == null -> {
                                    "其他"
                                }
                                money < 0.25 -> {
                                    "其他"
                                }
                                money > 1 -> {
                                    "其他"
                                }
                                else -> {
                                    val decimalFormat = DecimalFormat("0.00")
                                    entry.value = decimalFormat.format(money)
                                    "【其他】${decimalFormat.format(money)}元"
                                }
                            }
                        }
                        tipsAdapter.selectedPosition = position
                        adapter.notifyDataSetChanged()
                    }
                }
                inputDialog.show(requireActivity().supportFragmentManager, "input_dialog")
            } else {
                tipsAdapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
        // If several presets share tipsValue, the last match wins, because later indexes overwrite
        // earlier ones.
        tipsMenu.tips_list.forEachIndexed { index, item ->
            if(item.value == tipsValue) {
                tipsAdapter.selectedPosition = index
            }
        }
        tipsAdapter.setList(tipsMenu.tips_list)
        // Nothing matched but a value was given, so it is kept as a prefilled other entry and
        // selected; for example, presets 1 and 2 with tipsValue 0.5 put 0.5 at index 2.
        if(tipsAdapter.selectedPosition==-1 && tipsValue.isNotEmpty()) {
            tipsAdapter.addData(TipsValueEntry(otherOption,tipsValue))
            tipsAdapter.selectedPosition = tipsAdapter.itemCount-1
            // Only the new last row is refreshed, since the presets were already bound by setList.
            tipsAdapter.notifyItemChanged(tipsAdapter.selectedPosition)
        }else{
            tipsAdapter.addData(TipsValueEntry(otherOption, ""))
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val selected = tipsAdapter.getItemOrNull(tipsAdapter.selectedPosition) as TipsValueEntry?
            onOtherValueChanged?.invoke(selected?.value.toString())
            dismiss()
        }
    }
}
