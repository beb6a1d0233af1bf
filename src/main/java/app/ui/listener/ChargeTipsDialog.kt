/*
 * Lets the user pick a tip for a charge and submits it through the shop view model. The preset
 * tips are listed with one extra other entry appended; picking that entry opens an InputDialog
 * whose amount is validated and written back into the entry. OK sends the selected entry's value
 * with the charge's shop id and cash amount, and the view model's result and error streams are
 * observed to react to the response.
 */
package app.ui.listener

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.TipsAdapter
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ChargeListEntry
import com.zenrarel.delivery.entity.TipsValueEntry
import org.koin.android.ext.android.inject
import java.text.DecimalFormat

class ChargeTipsDialog(val chargeEntry: ChargeListEntry,private val tipsValue: String,private val tipsList: List<TipsValueEntry>,private val otherOption:String) : BindPresenter() {

    val viewModel: DeliveryShopViewModel by inject()


    override fun getLayoutId(): Int = R.layout.dialog_charge_tips_picker

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_tips_desc).text = tipsValue
        val tipsAdapter = TipsAdapter(otherOption)
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = tipsAdapter
        tipsAdapter.setOnItemClickListener { adapter, view, position ->
            val entry = adapter.getItem(position) as TipsValueEntry
            // The other entry takes its amount from free input instead of a preset, so selection
            // only moves once the input dialog reports back.
            if (entry.isOtherNum()) {
                val inputDialog = InputDialog().apply {
                    onInputConfirmed = { otherValue ->
                        entry.value = ""
                        entry.name = if (otherValue.isEmpty()) {
                            "其他"
                        } else {
                            //请输入0.25-1元，精确到分，即保留2位小数
                            val money = otherValue.toDoubleOrNull()

                            // Only amounts from 0.25 to 1 are accepted: input 0.5 becomes value
                            // 0.50 and a label showing 0.50, while 0.2, 1.5 or non-numeric text
                            // leaves the value empty and shows the plain other label.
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

        tipsAdapter.setList(tipsList)
        // Added after the presets so the other entry is the last row; its empty value means no
        // custom amount has been entered yet.
        tipsAdapter.addData(TipsValueEntry(otherOption, ""))
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val selected = tipsAdapter.getItemOrNull(tipsAdapter.selectedPosition) as TipsValueEntry?
            val amount = if(selected?.value=="") "0.01" else selected?.value
            viewModel.chargeAfterDeduction(chargeEntry.shop_id.toString(), chargeEntry.cash_amount.toString(), "1", amount.toString())
        }

        //viewModel

        viewModel.codeResult.observe(this, ResultObserver(this))
        // Request failures surface here as toasts, while the result code stream is handled by the
        // ResultObserver registered just above.
        viewModel.errorMessage.observe(this) { AppUtils.showToast(requireActivity(), it) }
    }


}
