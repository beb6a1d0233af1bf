/*
 * Detail-screen counterpart of CancelReasonAction: the chosen reason text and the RefundReason's
 * order go to refundOrder on the activity's view model.
 */
package app.bill.listener

import app.delivery.order.OrderViewModel.RefundReason
import com.zenrarel.delivery.ui.bill.OrderDetailActivity

class CancelReasonListener(
    private val activity: OrderDetailActivity,
    private val request: RefundReason
) : (String) -> Unit {
    override fun invoke(reason: String) {
        activity.viewModel.refundOrder(request.orderEntry, reason)
    }
}
