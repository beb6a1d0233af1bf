/*
 * Forwards a chosen value to the view model's saveSettingException under the key pick_time_voice.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingExceptionActivity

class PickTimeVoiceHandler(private val activity: SettingExceptionActivity) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.viewModel.saveSettingException("pick_time_voice", value)
    }
}
