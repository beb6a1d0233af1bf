/*
 * Opens the same ValueListFragment2 time dialog, tagged "time" and built from the activity's time
 * values. The chosen value goes to a NewOrderSendHandler built on this activity.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class SettingExceptionTimePickClick implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public SettingExceptionTimePickClick(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        ValueListFragment2 mValueListFragment = new ValueListFragment2("设置时间", "其他时间", activity.getTimeValues());
        // Only the callback class differs from the other time click handler, so the handler alone
        // decides what the picked value changes.
        mValueListFragment.setCallback(new NewOrderSendHandler(activity));
        mValueListFragment.show(activity.getSupportFragmentManager(), "time");
    }
}
