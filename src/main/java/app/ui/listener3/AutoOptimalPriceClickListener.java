/*
 * Toggles the auto optimal price icon on SettingAutoModeActivity and saves the new state as the
 * is_delivery_auto setting through the activity's view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，点击图标切换is_delivery_auto设置
 */
public final class AutoOptimalPriceClickListener implements View.OnClickListener {

    public final SettingAutoModeActivity activity;

    public AutoOptimalPriceClickListener(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingAutoModeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean selected = false;
        ((ImageView) activity.findViewById(R.id.img_auto_optimal_price)).setSelected(!((ImageView) activity.findViewById(R.id.img_auto_optimal_price)).isSelected());
        // The flag is read back from the view after the flip, so the saved value always matches
        // what the icon now shows.
        if (((ImageView) activity.findViewById(R.id.img_auto_optimal_price)).isSelected()) {
            selected = true;
        }
        if (selected) {
            // Example: an unselected icon becomes selected and "1" is saved; a second click clears
            // it and saves "0".
            activity.getViewModel().saveSetting(1, "is_delivery_auto", "1");
        } else {
            activity.getViewModel().saveSetting(1, "is_delivery_auto", "0");
        }
    }
}
