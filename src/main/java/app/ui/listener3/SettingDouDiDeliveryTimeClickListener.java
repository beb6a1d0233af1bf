/*
 * Opens a picker for the delivery time setting, filled from the options the view model has loaded,
 * with the choice handed to BottomOrderTimeLambda.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class SettingDouDiDeliveryTimeClickListener implements View.OnClickListener {
    public final SettingDouDiActivity activity;

    public SettingDouDiDeliveryTimeClickListener(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingOptionEntry value = activity.getViewModel().getSettingOption().getValue();
        // Before the options arrive the value is null and the tap is ignored, so nothing opens.
        if (value != null) {
            // The picker lists the delivery choices held by the loaded options. A pick is handled
            // by BottomOrderTimeLambda.
            ValueListFragment2 fragment = new ValueListFragment2("\u8bbe\u7f6e\u65f6\u95f4", "\u5176\u4ed6\u65f6\u95f4", value.getDelivery_select_list());
            fragment.setCallback(new BottomOrderTimeLambda(activity));
            // The tag "delivery_select_list" names this fragment in the activity's support
            // fragment manager.
            fragment.show(activity.getSupportFragmentManager(), "delivery_select_list");
        }
    }
}
