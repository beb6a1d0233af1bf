/*
 * Stores the fetched print setting in printSetting, or the failure message in error. It clears
 * loading afterward, so loading observers see the result already in place.
 */
package app.print.viewmodel

import app.delivery.base.BaseCallback
import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.PrintSettingEntry

class PrintSettingCallback(
    private val viewModel: PrintViewModel
) : BaseCallback() {
    override fun onError(s: String?) {
        viewModel.error.value = s
        viewModel.loading.value = false
    }

    override fun onSuccess(o: Any?) {
        val result = o as HttpResult<PrintSettingEntry?>?
        viewModel.printSetting.value = result?.data
        viewModel.loading.value = false
    }
}
