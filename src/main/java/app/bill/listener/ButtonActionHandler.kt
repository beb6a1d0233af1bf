/*
 * Confirm bridge for the order detail screen: onConfirm passes the captured button and order to
 * the activity's handleButtonClick, while onCancel does nothing.
 */
package app.bill.listener

import app.delivery.callback.ActionCallback
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.ui.bill.OrderDetailActivity

class ButtonActionHandler(
    private val activity: OrderDetailActivity,
    private val button: BtnSEntry,
    private val order: OrderEntry
) : ActionCallback {

    override fun onConfirm() {
        activity.handleButtonClick(button, order)
    }

    override fun onCancel() = Unit
}
