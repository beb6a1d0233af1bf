package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class SettingDouDiLoadingObserver implements Observer {
    public final SettingDouDiActivity activity;

    public SettingDouDiLoadingObserver(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing a null value throws, so only true or false may be emitted.
        Boolean loading = (Boolean) obj;
        if (loading) {
            e.v.t.f3(activity, null, false, 3);
        } else {
            e.v.t.x2(activity);
        }
    }
}
