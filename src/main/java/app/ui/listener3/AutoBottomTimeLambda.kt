/*
 * Saves the received time string unchanged as the auto_bottom_time setting through the view model.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingDouDiActivity

class AutoBottomTimeLambda(private val activity: SettingDouDiActivity) : (String) -> Unit {

    override fun invoke(time: String) {
        activity.viewModel.saveSetting(1, "auto_bottom_time", time)
    }
}
