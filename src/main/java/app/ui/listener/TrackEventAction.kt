/*
 * Ignores its argument and sets the owner's order delivery status to 202.
 */
package app.ui.listener

class TrackEventAction(private val owner: DeliveryMethodDialog) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        owner.viewModel.updateDeliveryStatus(owner.orderEntry,"202")
    }
}
