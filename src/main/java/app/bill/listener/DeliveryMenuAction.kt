/*
 * Zero-argument callback that, when run, passes its captured delivery menu to the fragment's
 * updateDeliveryMenu.
 */
package app.bill.listener

import com.zenrarel.delivery.entity.DeliveryMenuContent

class DeliveryMenuAction(
    private val owner: OrderListFragment,
    private val deliveryMenu: DeliveryMenuContent
) : () -> Unit {
    override fun invoke() {
        owner.updateDeliveryMenu(deliveryMenu)
    }
}
