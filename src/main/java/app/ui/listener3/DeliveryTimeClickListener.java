/*
 * Click handler on SettingAutoModeActivity that opens a ValueListFragment2 picker listing the
 * delivery times from the view model's loaded setting options.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，选择配送时间
 */
public final class DeliveryTimeClickListener implements View.OnClickListener {

    public final SettingAutoModeActivity activity;

    public DeliveryTimeClickListener(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing until the view model's settingOption holds a value. Then it shows the delivery
     * time list with DeliveryOrderSettingLambda as its callback.
     */
    @Override
    public final void onClick(View v) {
        SettingAutoModeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // LiveData.getValue returns null until options have been posted, so a click before they
        // load does nothing.
        SettingOptionEntry value = activity.getViewModel().getSettingOption().getValue();
        if (value != null) {
            ValueListFragment2 guardTimeListFragment = new ValueListFragment2("设置时间", "其他时间", value.getDelivery_time_list());
            guardTimeListFragment.setCallback(new DeliveryOrderSettingLambda(activity));
            // The dialog is shown under the tag "delivery_time_list", which the fragment manager
            // can use to find it again.
            guardTimeListFragment.show(activity.getSupportFragmentManager(), "delivery_time_list");
        }
    }
}
