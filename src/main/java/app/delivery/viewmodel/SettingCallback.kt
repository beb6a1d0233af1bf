/*
 * Loads settings into DeliveryShopViewModel. Both outcomes clear loading and failures write
 * errorMessage; success stores the response data as SettingEntry, which stays null when the
 * response carries none.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.SettingEntry

class SettingCallback(
    private val viewModel: DeliveryShopViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.loading.value = false
        viewModel.errorMessage.value = s
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<*>?
        viewModel.loading.value = false
        viewModel.setting.value = result?.data as SettingEntry?
    }
}
