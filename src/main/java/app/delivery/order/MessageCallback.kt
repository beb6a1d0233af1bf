/*
 * Turns a request's outcome into text on OrderViewModel: failures go to errorMessage, successes
 * put the reply's message into message, and loading is cleared either way.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class MessageCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val additionEntry = data as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.message.value = additionEntry?.message
    }
}
