/*
 * Saves the received note text as the def_note setting through the view model.
 */
package app.ui.listener3

import com.zenrarel.delivery.ui.user.SettingActivity

class NoteSettingLambda(private val activity: SettingActivity) : (String) -> Unit {

    override fun invoke(note: String) {
        activity.viewModel.saveSetting(1, "def_note", note)
    }
}
