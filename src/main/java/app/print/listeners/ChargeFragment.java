/*
 * Click handler that opens a ValueListFragment2 pick list built from the print time list of the
 * current setting option. The chosen value goes to a PrintSettingLambda bound to the print
 * settings activity.
 */
package app.print.listeners;

import android.view.View;

import app.delivery.viewmodel.DeliveryShopViewModel;
import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class ChargeFragment implements View.OnClickListener {
    public final PrintSettingActivity activity;

    public ChargeFragment(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        PrintSettingActivity activity = this.activity;
        SettingOptionEntry value = activity.getConfigService().getSettingOption().getValue();
        // When the setting option LiveData holds null, the click does nothing and no dialog is
        // shown.
        if (value != null) {
            ValueListFragment2 dialog = new ValueListFragment2("\u9884\u8ba1\u9001\u8fbe\u65f6\u95f4", "\u5176\u4ed6\u65f6\u95f4",
                    value.getPrint_time_list());
            dialog.setCallback(new PrintSettingLambda(activity));
            // The dialog is added to the activity's fragment manager under the tag
            // delivery_select_list.
            dialog.show(activity.getSupportFragmentManager(), "delivery_select_list");
        }
    }
}
