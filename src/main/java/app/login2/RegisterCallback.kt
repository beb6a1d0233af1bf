/*
 * Handles a registration request for LoginViewModel: both outcomes clear loading, failure
 * publishes the message, and success publishes the response's data as registerInfo only when both
 * the response and its data are non-null.
 */
package app.login2

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.RegisterInfoEntry

class RegisterCallback(val viewModel: LoginViewModel) :BaseCallback() {
    override fun onError(msg: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = msg
    }
    override fun onSuccess(data: Any?) {
        data as HttpResult<*>?
        viewModel.loading.value = false
        data?.let {
            val info = it.data as RegisterInfoEntry?
            info?.let {
                viewModel.registerInfo.value = it
            }
        }

    }
}
