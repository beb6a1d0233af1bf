package app.ui.listener3;

import android.view.View;

import app.ui.listener.InputDialog;

import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.SettingActivity;

/**
 * Opens the default-note input dialog.
 */
public final class SettingNoteClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingNoteClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // setting may not have loaded yet. In that case the dialog opens with no default note
        // instead of failing.
        SettingEntry value = activity.getViewModel().getSetting().getValue();
        InputDialog dialog = new InputDialog(value == null ? null : value.getDef_note());
        NoteSettingLambda callback = new NoteSettingLambda(activity);
        dialog.setOnInputConfirmed(callback);
        dialog.show(activity.getSupportFragmentManager(), "note");
    }
}
