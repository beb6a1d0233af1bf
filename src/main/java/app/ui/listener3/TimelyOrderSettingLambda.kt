/*
 * Saves the received setting data as the send_timely_order setting through the view model of
 * SettingAutoModeActivity.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingAutoModeActivity

class TimelyOrderSettingLambda(private val activity: SettingAutoModeActivity) : (String) -> Unit {

    override fun invoke(settingData: String) {
        activity.viewModel.saveSetting(1, "send_timely_order", settingData)
    }
}
