/*
 * Invoked with a cancellation reason, it asks the fragment's view model to refund the order held
 * in the RefundReason.
 */
package app.bill.listener

import app.delivery.order.OrderViewModel.RefundReason

class CancelReasonAction(
    private val owner: OrderListFragment,
    private val request: RefundReason
) : (String) -> Unit {
    override fun invoke(reason: String) {
        owner.viewModel.refundOrder(request.orderEntry, reason)
    }
}
