/*
 * Forwards a chosen value to the view model's saveSettingException under the key expect_time.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingExceptionActivity

class ExpectTimeHandler(private val activity: SettingExceptionActivity) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.viewModel.saveSettingException("expect_time", value)
    }
}
