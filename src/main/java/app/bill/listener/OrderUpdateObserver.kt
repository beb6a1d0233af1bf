/*
 * Detail-screen version of OrderUpdateAction: each received OrderUpdateEntry is assigned to
 * orderUpdate on the activity's view model, replacing the previous value.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.OrderUpdateEntry
import com.zenrarel.delivery.ui.bill.OrderDetailActivity

class OrderUpdateObserver(
    private val activity: OrderDetailActivity
) : (OrderUpdateEntry) -> Unit {
    override fun invoke(item: OrderUpdateEntry) {
        activity.viewModel.orderUpdate.value = item
    }
}
