/*
 * A shared instance whose onChanged only casts the value to SettingOptionEntry. It does nothing
 * else, so a value of another type throwing at the cast is its only possible effect.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

public final class AutoModeEntryObserver implements Observer {
    public static final AutoModeEntryObserver instance = new AutoModeEntryObserver();

    @Override
    public final void onChanged(Object value) {
        SettingOptionEntry it = (SettingOptionEntry) value;
    }
}
