/*
 * Shows a tip dialog for a single charge entry, filling a title, up to three two-part rows and two
 * button labels from the entry's dialog data. Each row string is split at its first '|' into a
 * left and a right label. After the labels are set, the OK button text may be replaced, depending
 * on the entry type and on whether a matching app package is installed. Each click handler is
 * given the dialog itself.
 */
package app.ui.listener

import app.base.ui.BindPresenter
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.ChargeListEntry
import kotlinx.android.synthetic.main.dialog_charge_tips.*

class ChargeTipDialog(
    val chargeItem: ChargeListEntry,
) : BindPresenter() {
    override fun getLayoutId() = R.layout.dialog_charge_tips

    override fun initView() {
        chargeItem.dialog_data?.let { item ->
            tv_title.text = item.title
            // Rows are filled only when there are exactly three content strings; with any other
            // count the six row labels keep their layout text. Each string needs a '|', since
            // indexOf would return -1 and substring(0, -1) would throw.
            if (item.content.size == 3){
                item.content[0].let {
                    // For "A|B", indexOf is 1, so the left label is "A" and the right part is
                    // "|B", which becomes "B". Every '|' in the right part is removed, so "A|B|C"
                    // gives "BC".
                    tv_charge_fn_title1.text = it.substring(0,it.indexOf("|"))
                    tv_charge_fn_title2.text = it.substring(it.indexOf("|"),it.length).replace("|","")
                }

                item.content[1].let {
                    tv_charge_fn_title3.text = it.substring(0,it.indexOf("|"))
                    tv_charge_fn_title4.text = it.substring(it.indexOf("|"),it.length).replace("|","")
                }

                item.content[2].let {
                    tv_charge_fn_title5.text = it.substring(0,it.indexOf("|"))
                    tv_charge_fn_title6.text = it.substring(it.indexOf("|"),it.length).replace("|","")
                }
            }

            // btn must hold at least two labels: cancel first, then OK.
            tv_cancel.text = item.btn[0]
            tv_ok.text = item.btn[1]
        }

        tv_cancel.setOnClickListener(DismissTipsClickListener(this))
        img_close.setOnClickListener(ClosePanelClickListener(this))
        tv_ok.setOnClickListener(OpenAppClickListener(this))

        // This check runs after the data block, so when the package is missing its text replaces
        // btn[1] on the OK button.
        if (chargeItem.type == "fnpt"){
            if (!AppUtils.isAppInstalled(requireContext(),"me.ele.shopcenter")){
                tv_ok.text = "知道了"
            }
        }
        if (chargeItem.type == "ss"){
            if (!AppUtils.isAppInstalled(requireContext(),"cn.ishansong")){
                tv_ok.text = "知道了"
            }
        }
    }

    companion object{
        const val defaultCode = 0
    }
}
