/*
 * Saves the received time string as the auto_tips_time setting through the view model.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingDouDiActivity

class AutoTipsTimeLambda(private val activity: SettingDouDiActivity) : (String) -> Unit {

    override fun invoke(time: String) {
        activity.viewModel.saveSetting(1, "auto_tips_time", time)
    }
}
