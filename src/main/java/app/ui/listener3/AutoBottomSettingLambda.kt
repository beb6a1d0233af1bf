/*
 * Saves the checked option as the auto_bottom setting, converting its Int id to a string first.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingDouDiActivity

class AutoBottomSettingLambda(private val activity: SettingDouDiActivity) : (Int) -> Unit {

    override fun invoke(checkedId: Int) {
        activity.viewModel.saveSetting(1, "auto_bottom", checkedId.toString())
    }
}
