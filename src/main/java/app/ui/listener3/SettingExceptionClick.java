/*
 * Click handler on the main settings screen that opens SettingExceptionActivity, where
 * ExceptionTimeClick, ExceptionTimeAltClick and PrinterObserver operate.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.SettingActivity;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Passes SettingExceptionActivity.class to AppUtils.startActivity with no extras.
 */
public final class SettingExceptionClick implements View.OnClickListener {
    /**
     * Launching context, checked for null on each click.
     */
    public final SettingActivity activity;

    @Override

    public final void onClick(View view) {
        SettingActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtils.startActivity(this$0, SettingExceptionActivity.class);
    }

    public SettingExceptionClick(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
