/*
 * On success, ends loading and publishes the response data as text in codeResult. On error, ends
 * loading and sets errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class TextResultCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<String>?
        viewModel.loading.setValue(false)
        // This throws on a null result. A null data field becomes the text "null" through
        // toString.
        viewModel.codeResult.value = result!!.data.toString()
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
