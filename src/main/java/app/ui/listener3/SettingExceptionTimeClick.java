/*
 * Opens a ValueListFragment2 dialog tagged "time" that lists the activity's time values under two
 * fixed titles. The chosen value goes to an ExpectTimeVoiceHandler built on the same activity.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class SettingExceptionTimeClick implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public SettingExceptionTimeClick(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        ValueListFragment2 mValueListFragment2 = new ValueListFragment2("设置时间", "其他时间", activity.getTimeValues());
        // The callback is set before show, so it is in place when the dialog appears.
        mValueListFragment2.setCallback(new ExpectTimeVoiceHandler(activity));
        mValueListFragment2.show(activity.getSupportFragmentManager(), "time");
    }
}
