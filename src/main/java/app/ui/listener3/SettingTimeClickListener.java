package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

/**
 * Opens the exception time picker over activity.timeList. The chosen value goes to
 * ExceptionTimeSelectCallback.
 */
public final class SettingTimeClickListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public SettingTimeClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        ValueListFragment2 fragment = new ValueListFragment2("设置时间", "其他时间", activity.timeList);
        fragment.setListener(new ExceptionTimeSelectCallback(activity));
        fragment.show(activity.getSupportFragmentManager(), "time");
    }
}
