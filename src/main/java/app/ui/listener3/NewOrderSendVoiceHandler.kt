/*
 * Forwards a chosen value to the view model's saveSettingException under the key
 * new_order_send_voice.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingExceptionActivity

class NewOrderSendVoiceHandler(private val activity: SettingExceptionActivity) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.viewModel.saveSettingException("new_order_send_voice", value)
    }
}
