/*
 * Handles a user-info request for LoginViewModel. Both outcomes clear loading, and failure
 * publishes the message. On success a non-null UserInfoEntity is first saved through UserSession
 * with the application instance, then posted to userInfo, so observers react only after it is
 * stored.
 */
package app.login2

import app.base.UserSession
import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.App
import com.zenrarel.delivery.entity.UserInfoEntity

class UserInfoCallback(val viewModel: LoginViewModel) :BaseCallback() {
    override fun onError(msg: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = msg
    }
    override fun onSuccess(data: Any?) {
        data as HttpResult<*>?
        viewModel.loading.value = false
        data?.let {
            val user = it.data as UserInfoEntity?
            user?.let {
                UserSession.saveUserInfo(App.getInstance(),it)
                viewModel.userInfo.value = it
            }
        }

    }
}
