/*
 * Receives an order-list request's outcome, clears OrderViewModel's loading flag either way, and
 * stores either the error text or the returned list of OrderEntry.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.OrderEntry

class DataListCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val additionEntry = data as HttpResult<*>?
        viewModel.loading.value = false
        // The list cast does not check element types, and a null reply or null data stores null.
        viewModel.orders.value = additionEntry?.data as List<OrderEntry>?
    }
}
