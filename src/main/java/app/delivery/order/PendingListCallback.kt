/*
 * Fills OrderViewModel.handleTimes with the returned list of HandleTimeEntry after clearing
 * loading. On failure, the error text goes to errorMessage instead.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.HandleTimeEntry

class PendingListCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val listEntry = data as HttpResult<*>?
        viewModel.loading.value = false
        // The list cast does not check element types, and a null reply stores null.
        viewModel.handleTimes.value = listEntry?.data as List<HandleTimeEntry>?
    }
}
