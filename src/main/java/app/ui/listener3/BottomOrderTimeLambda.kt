/*
 * Saves the received time string as the bottom_order_time setting through the view model.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingDouDiActivity

class BottomOrderTimeLambda(private val activity: SettingDouDiActivity) : (String) -> Unit {

    override fun invoke(time: String) {
        activity.viewModel.saveSetting(1, "bottom_order_time", time)
    }
}
