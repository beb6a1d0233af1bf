/*
 * Handles the account request result for DeliveryShopViewModel. Both paths clear loading; a
 * failure posts its message, and success publishes the response data, which may be null.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.AccountEntry

class AccountCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<AccountEntry?>?
        viewModel.loading.value = false
        viewModel.account.value = result?.data
    }
}
