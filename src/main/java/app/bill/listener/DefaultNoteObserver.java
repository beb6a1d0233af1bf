/*
 * Observer that fills the et_note field of HandleActivity with the default note from each emitted
 * SettingEntry. Any other value type would fail at the unchecked cast.
 */
package app.bill.listener;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class DefaultNoteObserver implements Observer {
    public final HandleActivity activity;

    public DefaultNoteObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onChanged(Object o) {
        SettingEntry settingEntry = (SettingEntry) o;
        ((EditText) activity.findViewById(R.id.et_note)).setText(settingEntry.getDef_note());
    }
}
