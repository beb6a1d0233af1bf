package app.ui.listener3;

import androidx.lifecycle.Observer;

public final class SettingOptionNoopObserver implements Observer {
    /**
     * Shared instance that holds no state. Observing with it keeps the option LiveData active
     * without reacting to changes.
     */
    public static final SettingOptionNoopObserver INSTANCE = new SettingOptionNoopObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Option updates need no handling on this screen
    }
}
