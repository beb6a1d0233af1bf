/*
 * Raises the loading flag, then passes the received setting data to the view model's setPrintOpen.
 */
package app.print.listeners

import com.zenrarel.delivery.ui.user.print.PrintSettingActivity

class PrintSettingLambda(private val activity: PrintSettingActivity) : (String) -> Unit {

    override fun invoke(settingData: String) {
        activity.viewModel.loading.value = true
        // 打印设置相关
        activity.viewModel.setPrintOpen(1, settingData)
    }
}
