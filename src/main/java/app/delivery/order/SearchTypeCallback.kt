/*
 * Stores the returned SearchTypeContentEntry in OrderViewModel.searchType after clearing loading.
 * A failure puts its text in errorMessage instead, and a null reply stores null.
 */
package app.delivery.order

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.SearchTypeContentEntry

class SearchTypeCallback(private val viewModel: OrderViewModel) : BaseCallback() {
    override fun onError(error: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = error
    }

    override fun onSuccess(data: Any?) {
        val entries = data as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.searchType.value = entries?.data as SearchTypeContentEntry?
    }
}
