/*
 * On confirm, opens ScanHomeActivity when the entry's second button label matches the scan text,
 * otherwise EditPrintActivity, passing the bundle along. Cancel does nothing.
 */
package app.print.listeners

import android.os.Bundle
import app.delivery.callback.ActionCallback
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.ui.user.ScanHomeActivity
import com.zenrarel.delivery.ui.user.print.EditPrintActivity
import com.zenrarel.delivery.ui.user.print.PrintListActivity
import app.util.AppUtils

class PrintEntryNavigator(private val entry: PrintEntry, private val activity: PrintListActivity, private val bundle: Bundle?) : ActionCallback {

    override fun onConfirm() {
        // 按第二个按钮的文字决定跳转的页面
        if ("开始扫码" == entry.extend!!.but[1]) {
            // extend must be non-null and but must hold at least two labels, or onConfirm throws
            // before navigating.
            AppUtils.startActivity(activity, ScanHomeActivity::class.java, bundle)
        } else {
            AppUtils.startActivity(activity, EditPrintActivity::class.java, bundle)
        }
    }

    override fun onCancel() {

    }
}
