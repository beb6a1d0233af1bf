/*
 * Toggles the timely order switch on the auto mode screen and saves the new state. The image's
 * selected state is the value itself: it is flipped first, then read back, and saved under key
 * timely_order as "1" when selected or "0" when not.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity;

public final class TimelyOrderClickListener implements View.OnClickListener {
    public final SettingAutoModeActivity activity;

    public TimelyOrderClickListener(SettingAutoModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingAutoModeActivity activity = this.activity;
        ((ImageView) activity.findViewById(R.id.img_timely_order)).setSelected(!((ImageView) activity.findViewById(R.id.img_timely_order)).isSelected());
        if (((ImageView) activity.findViewById(R.id.img_timely_order)).isSelected()) {
            activity.getViewModel().saveSetting(1, "timely_order", "1");
        } else {
            activity.getViewModel().saveSetting(1, "timely_order", "0");
        }
    }
    
}
