/*
 * Copies each SettingEntry into SettingAutoModeActivity's views: two order texts and the selected
 * state of three icons.
 */
package app.ui.listener3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，显示设置详情
 */
public final class SettingAutoModeObserver implements Observer<SettingEntry> {

    public final SettingAutoModeActivity activity;

    public SettingAutoModeObserver(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(SettingEntry settingEntry) {
        SettingAutoModeActivity activity = this.activity;
        // Each icon is selected only when its flag equals 1; 0 or any other number leaves it
        // cleared, so an is_delivery_auto of 1 marks the auto optimal price icon as selected.
        // AutoOptimalPriceClickListener later flips that same icon and saves from it.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.findViewById(R.id.tv_send_timely_order)).setText(settingEntry.getSend_timely_order());
        ((TextView) activity.findViewById(R.id.tv_send_delivery_order)).setText(settingEntry.getSend_delivery_order());
        ((ImageView) activity.findViewById(R.id.img_timely_order)).setSelected(settingEntry.getTimely_order() == 1);
        ((ImageView) activity.findViewById(R.id.img_delivery_order)).setSelected(settingEntry.getDelivery_order() == 1);
        ((ImageView) activity.findViewById(R.id.img_auto_optimal_price)).setSelected(settingEntry.is_delivery_auto() == 1);
    }
}
