/*
 * Callback that publishes a received OrderUpdateEntry by assigning it to orderUpdate on the
 * fragment's view model.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.OrderUpdateEntry

class OrderUpdateAction(
    private val owner: OrderListFragment
) : (OrderUpdateEntry) -> Unit {
    override fun invoke(item: OrderUpdateEntry) {
        owner.viewModel.orderUpdate.value = item
    }
}
