/*
 * Clears loading and sends both outcomes to errorMessage, so a successful reply's message is shown
 * through the same channel as a failure.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class MessageTextCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        // This is a non-null cast, so a null success argument throws.
        val additionEntry = data as HttpResult<*>
        viewModel.loading.value = false
        viewModel.errorMessage.value = additionEntry.message
    }
}
