/*
 * Click handler on the exception settings screen. It builds a value-list dialog from the screen's
 * current time values, binds an ExpectTimeHandler for that same screen as its callback, and shows
 * the dialog.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

/**
 * Opens the exception time picker over activity.getTimeValues(). The chosen value goes to
 * ExpectTimeHandler.
 */
public final class SettingTimeClickListener implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    public SettingTimeClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingExceptionActivity activity = this.activity;
        ValueListFragment2 fragment = new ValueListFragment2("设置时间", "其他时间", activity.getTimeValues());
        fragment.setCallback(new ExpectTimeHandler(activity));
        // The callback is attached before show, so it is in place before any choice can be made.
        // The tag "time" identifies the fragment in the screen's fragment manager.
        fragment.show(activity.getSupportFragmentManager(), "time");
    }
}
