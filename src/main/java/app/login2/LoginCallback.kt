/*
 * Reports a login request's result to the given LoginViewModel: both outcomes clear loading, then
 * failure publishes the message and success sets loginSuccess to true.
 */
package app.login2

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult

class LoginCallback(val viewModel: LoginViewModel) :BaseCallback() {
    override fun onError(msg: String?) {
        viewModel.loading.value=false
        viewModel.errorMessage.value=msg
    }
    override fun onSuccess(data: Any?) {
        data as HttpResult<*>?
        viewModel.loading.value=false
        viewModel.loginSuccess.value=true
    }
}
