/*
 * Adapts a confirm dialog's ActionCallback so that confirming passes the captured button and order
 * to the fragment's handleButtonAction, and cancelling does nothing.
 */
package app.bill.listener

import app.delivery.callback.ActionCallback
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry

class ButtonActionCallbackImpl(
    private val owner: OrderListFragment,
    private val button: BtnSEntry,
    private val order: OrderEntry
) : ActionCallback {

    override fun onConfirm() {
        owner.handleButtonAction(button, order)
    }

    override fun onCancel() = Unit
}
