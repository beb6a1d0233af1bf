/*
 * Forwards a chosen value to the view model's saveSettingException under the key receiving_time.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingExceptionActivity

class ReceivingTimeHandler(private val activity: SettingExceptionActivity) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.viewModel.saveSettingException("receiving_time", value)
    }
}
