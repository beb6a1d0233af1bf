/*
 * On success, ends loading and posts the SettingExceptionEntry to settingException, or null when
 * the result is null. On error, ends loading and posts the message to errorMessage.
 */
package app.delivery.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.SettingExceptionEntry

/**
 * 获取异常报警数据
 */
class SettingExceptionCallback(private val viewModel: DeliveryShopViewModel) : BaseCallback() {
    override fun onSuccess(success: Any?) {
        val result = success as HttpResult<SettingExceptionEntry>?
        viewModel.loading.setValue(false)
        viewModel.settingException.setValue(result?.data)
    }

    override fun onError(error: String?) {
        viewModel.loading.setValue(false)
        viewModel.errorMessage.setValue(error)
    }
}
