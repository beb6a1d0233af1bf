/*
 * Submits a tip for the owner dialog's stored deliveryId: it builds a signed body with delivery_id
 * and tips, calls addTips, and passes the response to MessageCallback.
 */
package app.ui.listener

import app.delivery.order.MessageCallback

class SubmitTipsAction(private val owner: OrderActionDialog) : Function1<String, Unit> {
    override fun invoke(param: String) {
        val viewModel = owner.viewModel
        val deliveryId = owner.deliveryId!!
        val repository = viewModel.repository
        val params = mutableMapOf<String, Any>("delivery_id" to deliveryId, "tips" to param)
        repository.applySchedulers(repository.orderService.addTips(repository.buildSignedBody(params)))
            .subscribe(MessageCallback(viewModel))
    }
}
