/*
 * Opens a value-list dialog of send times built from the view model's current setting options. The
 * picked value is handed to a TimelyOrderSettingLambda bound to the activity.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

public final class SendTimePickerClickListener implements View.OnClickListener {

    public final SettingAutoModeActivity activity;

    public SendTimePickerClickListener(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingOptionEntry value = activity.getViewModel().getSettingOption().getValue();
        // While the options value is null the click does nothing, so no dialog is shown.
        if (value != null) {
            ValueListFragment2 valueListFragment2 = new ValueListFragment2("设置时间", "其他时间", value.getSend_time_list());
            valueListFragment2.setCallback(new TimelyOrderSettingLambda(activity));
            // The tag "send_time_list" identifies this dialog in the activity's fragment manager.
            valueListFragment2.show(activity.getSupportFragmentManager(), "send_time_list");
        }
    }
}
