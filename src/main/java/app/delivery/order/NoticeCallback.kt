/*
 * Clears OrderViewModel's loading flag and shows either the failure text in errorMessage or the
 * reply's message in message. A null reply stores a null message.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class NoticeCallback(private val viewModel: OrderViewModel) : BaseCallback() {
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
