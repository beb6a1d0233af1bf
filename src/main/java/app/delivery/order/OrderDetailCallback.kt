/*
 * Loads one order's detail into OrderViewModel. Loading is cleared on both paths, the returned
 * OrderEntry goes to order, and a failure's text goes to errorMessage.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.OrderEntry

class OrderDetailCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {

        val additionEntry = data as HttpResult<*>?
        viewModel.loading.value = false

        // A null reply or null data sets order to null.
        viewModel.order.value = additionEntry?.data as OrderEntry?
    }
}
