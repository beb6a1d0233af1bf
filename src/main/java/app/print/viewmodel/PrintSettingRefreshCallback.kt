/*
 * Used by postAutoSettings to refresh printSetting from the update response. On success loading is
 * cleared before the setting is stored; on failure it is cleared after the error is posted.
 */
package app.print.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintSettingEntry

class PrintSettingRefreshCallback(
    private val viewModel: PrintViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
        viewModel.loading.value = false
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<PrintSettingEntry?>?
        viewModel.loading.value = false
        viewModel.printSetting.value = result?.data
    }
}
