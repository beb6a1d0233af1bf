/*
 * Passes an entered tips string to the view model's saveSetting, together with 1 and the key tips.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingDouDiActivity

class DouDiTipsHandler(private val activity: SettingDouDiActivity) : Function1<String, Unit> {
    override fun invoke(tips: String) {
        activity.viewModel.saveSetting(1, "tips", tips)
    }
}
