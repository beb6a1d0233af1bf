/*
 * On success, ends loading and posts a fixed notice text through errorMessage, so the error
 * observer displays it. The response body is ignored. Errors take the same path with the received
 * message.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback

/**
 * 发送短信回调
 * @param viewModel DeliveryShopViewModel
 */
class SmsSentCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.value = "短信已发送，请注意查收"

    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
