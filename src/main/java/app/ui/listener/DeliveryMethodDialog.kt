/*
 * Lets the user pick how an order is delivered: customer pickup, own delivery, or one or more
 * companies from two separate lists. Flags on the menu entry can dim and disable the two toggle
 * buttons. Each list has its own adapter, and refreshSelectionState reads the selected flags of
 * both adapters plus the two toggle states to build the bottom fee summary. Because it reads
 * adapter data and writes views, it runs only after initView has filled both adapters. Results
 * from OrderViewModel arrive through LiveData observers, and callers are told of the outcome
 * through onConfirm and onDismissCallback.
 */
package app.ui.listener

import android.content.DialogInterface
import android.view.View
import app.delivery.adapter.DeliveryCompanyAdapter
import app.base.ui.BindPresenter
import app.delivery.order.OrderViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryCompanyEntry
import com.zenrarel.delivery.entity.DeliveryMenuEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.OrderUpdateEntry
import kotlinx.android.synthetic.main.dialog_delivery_method.*
import org.koin.android.ext.android.inject

class DeliveryMethodDialog(
    val deliveryEntry: DeliveryMenuEntry,
    val orderEntry: OrderEntry
) : BindPresenter() {
    override fun getLayoutId() = R.layout.dialog_delivery_method

    override fun initView() {
        tv_title.text = deliveryEntry.title
        tv_sub_title.text = deliveryEntry.sub_title
        tv_desc.text = deliveryEntry.desc
        tv_free_tips.text = deliveryEntry.tips_notice
        // A disabled view fires no clicks, so a 0 flag both dims the row and blocks its toggle.
        if (deliveryEntry.other_send == 0) {
            layout_other.alpha = 0.5F
            img_other.isEnabled = false
        }

        if (deliveryEntry.pick_send == 0) {
            layout_pick.alpha = 0.5F
            img_self.isEnabled = false
        }

        // Each adapter is filled the same way: the tappable child view is registered, then the
        // list is set and redrawn.
        rv_content.adapter = companyAdapter
        companyAdapter.addChildClickViewIds(R.id.layout_company)
        companyAdapter.setOnItemChildClickListener(CompanySelectListener(this))
        companyAdapter.setList(deliveryEntry.company_list)
        companyAdapter.notifyDataSetChanged()

        rv_content_zs.adapter = zsAdapter
        zsAdapter.addChildClickViewIds(R.id.layout_company)
        zsAdapter.setOnItemChildClickListener(CompanySelectListener2(this))
        zsAdapter.setList(deliveryEntry.company_zs_list)
        zsAdapter.notifyDataSetChanged()

        // The first summary comes from entries whose selected field is already 1 in the menu data.
        refreshSelectionState()

        img_close.setOnClickListener(CloseDialogClickListener3(this))
        img_other.setOnClickListener(ToggleSelectClickListener(this))
        img_self.setOnClickListener(ToggleSelfClickListener(this))
        layout_note.setOnClickListener(NoteDialogClickListener(this))
        layout_tips.setOnClickListener(ShareClickListener(this))
        tv_ok.setOnClickListener(DeliveryModeClickListener(this))

        // The dialog is the lifecycle owner, so the observers stop when it is destroyed.
        viewModel.errorMessage.observe(this, ToastObserver4(this))
        viewModel.loading.observe(this, BooleanStateObserver22(this))
        viewModel.tipsMenu.observe(this, TipsObserver(this))
        viewModel.deliveryMenu.observe(this, DeliveryMenuObserver(this))
        viewModel.orderUpdate.observe(this, OrderUpdateObserver(this))

    }

    /**
     * Rebuilds both name lists and hasSelection from scratch, giving customer pickup priority,
     * then own delivery, then company selections. selectEntry keeps the last selected entry found,
     * and the second list is scanned after the first, so its entries take its place.
     */
    fun refreshSelectionState() {
        hasSelection = false
        var selectEntry:DeliveryCompanyEntry? = null
        selectedCompanyNames.clear()
        selectedZsNames.clear()
        for (entry in companyAdapter.data) {
            if (entry.selected == 1) {
                selectedCompanyNames.add(entry.value)
                selectEntry = entry
            }
        }

        for (entry in zsAdapter.data) {
            if (entry.selected == 1) {
                selectedZsNames.add(entry.value)
                selectEntry = entry
            }
        }

        if (img_self.isSelected == true) {
            tv_total_money.visibility = View.VISIBLE
            tv_total_money.text = "0"
            tv_bottom_des.text = "元 已选择 顾客自提"
            hasSelection = true
        } else if (img_other.isSelected == true) {
            tv_total_money.visibility = View.VISIBLE
            tv_total_money.text = "0"
            tv_bottom_des.text = "元 已选择 自己送餐"
            hasSelection = true
        } else {
            // Exactly one entry is selected across both lists, so selectEntry cannot be null. A
            // fee_pre of "5元" is shown as "5".
            if ((selectedCompanyNames.size == 1 && selectedZsNames.size == 0)||(selectedCompanyNames.size == 0 && selectedZsNames.size == 1)){
                tv_total_money.visibility = View.VISIBLE
                tv_total_money.text = selectEntry!!.fee_pre.replace("元", "")
                tv_bottom_des.text = "元 已选择 ${selectEntry.name}"
                hasSelection = true
            }else if (selectedCompanyNames.size + selectedZsNames.size > 1) {
                // Several companies selected: the fee is only known once the order is delivered
                tv_total_money.visibility = View.GONE
                tv_bottom_des.text = "具体运费为最终完成订单配送渠道"
                hasSelection = true
            } else {
                // With nothing chosen, hasSelection stays false and the fee label keeps whatever
                // visibility it had before.
                tv_total_money.text = ""
                tv_bottom_des.text = ""
            }
        }
    }

    /**
     * Set to true by refreshSelectionState whenever one of its branches finds an option chosen.
     */
    var hasSelection = false
    /**
     * Holds the value field of each selected entry; rebuilt on every refresh.
     */
    val selectedCompanyNames = arrayListOf<String>()
    val selectedZsNames = arrayListOf<String>()

    var remarkText = ""
    var tipsText = ""

    /**
     * super runs first, then the optional callback; a null callback does nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Resolved through Koin on first access.
     */
    val viewModel by inject<OrderViewModel>()
    /**
     * Two separate adapter instances, so the two lists keep their selections apart.
     */
    val companyAdapter by lazy { DeliveryCompanyAdapter() }
    val zsAdapter by lazy { DeliveryCompanyAdapter() }
    var onConfirm: ((OrderUpdateEntry) -> Unit)? = null

    /**
     * The JVM name avoids a clash with the property's own setter, which has the same parameter
     * type. It returns the dialog so calls can be chained.
     */
    @JvmName("setOnConfirmChained") fun setOnConfirm(listener: (OrderUpdateEntry) -> Unit): DeliveryMethodDialog {
        onConfirm = listener
        return this
    }

    var onDismissCallback: (() -> Unit)? = null

}
