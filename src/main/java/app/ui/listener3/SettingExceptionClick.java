package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.SettingActivity;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes SettingExceptionActivity.class to e.v.t.k3 with a null third argument.
 */
public final class SettingExceptionClick implements View.OnClickListener {
    public final SettingActivity activity;

    @Override

    public final void onClick(View view) {
        SettingActivity this$0 = this.activity;
        int i = SettingActivity.initialIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        e.v.t.k3(this$0, SettingExceptionActivity.class, null, 2);
    }

    public SettingExceptionClick(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
