package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，选择时间
 */
public final class SettingExceptionTimeClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public SettingExceptionTimeClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Always opens the picker over activity.getTimeValues(), with no null check here, and uses
     * PickTimeHandler as the callback. The dialog is shown under the tag "time".
     */
    @Override
    public final void onClick(View v) {
        SettingExceptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ValueListFragment2 guardTimeListFragment = new ValueListFragment2("设置时间", "其他时间", activity.getTimeValues());
        guardTimeListFragment.setCallback(new PickTimeHandler(activity));
        guardTimeListFragment.show(activity.getSupportFragmentManager(), "time");
    }
}
