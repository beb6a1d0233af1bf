/*
 * Puts the returned OrderInfoEntry into OrderViewModel.orderInfo, clearing loading on success and
 * failure alike. Failures also set errorMessage.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.OrderInfoEntry

class ValueCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        // The reply itself must be non-null, though its data may be null.
        val order = data as HttpResult<*>
        viewModel.loading.value = false
        viewModel.orderInfo.value = order.data as OrderInfoEntry?
    }
}
