/*
 * Each click builds a new ValueListFragment2 from the activity's current time values, so changes
 * to those values appear the next time it opens. The dialog is shown under the fragment tag
 * "time".
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

/**
 * Opens a time list built from activity.getTimeValues(). The chosen value goes to ReceivingTimeHandler.
 */
public final class TimePickerClickListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public TimePickerClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        ValueListFragment2 valueListFragment2 = new ValueListFragment2("设置时间", "其他时间", activity.getTimeValues());
        valueListFragment2.setCallback(new ReceivingTimeHandler(activity));
        valueListFragment2.show(activity.getSupportFragmentManager(), "time");
    }
    
}
