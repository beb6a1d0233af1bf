/*
 * Turns a string response into two signals. onSuccess ends loading and sets toggleResult to true
 * whatever the content is. onSuccessMessage publishes the data to textResult only when code is 0.
 * Errors end loading and set errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class StringResultCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<String>?
            viewModel.loading.setValue(false)
            viewModel.toggleResult.setValue(true)
    }

    override fun onSuccessMessage(success: Any?) {
        val result = success as HttpResult<String>?
        if (result?.code == 0) {
            // Null or empty data leaves textResult unchanged.
            if (!result?.data.isNullOrEmpty()) {
                viewModel.textResult.value = result?.data.toString()
            }
        }

    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
