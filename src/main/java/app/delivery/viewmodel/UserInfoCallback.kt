/*
 * Handles the user info response by clearing loading on both paths, and failures post their
 * message. On success with non-null data, the entity is first saved to UserSession and then
 * published as userInfo. A null payload skips both steps.
 */
package app.delivery.viewmodel

import app.base.UserSession
import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.App
import com.zenrarel.delivery.entity.UserInfoEntity

class UserInfoCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(result: Any?) {
        val apiResult = result as HttpResult<UserInfoEntity>?
        viewModel.loading.value = false
        apiResult?.data?.let {
            UserSession.saveUserInfo(App.getInstance(), it)
            viewModel.userInfo.value = it
        }
    }
}
