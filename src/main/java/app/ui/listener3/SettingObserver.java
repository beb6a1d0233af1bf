/*
 * Renders a settings result onto the settings screen. Each on/off setting is shown either as
 * status text in a TextView or as the selected state of an ImageView, with 1 meaning on and any
 * other number meaning off. The optimal price mode gets one label chosen by priority, and that
 * row's click listener is set again on every update.
 */
package app.ui.listener3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.SettingActivity;

public final class SettingObserver implements Observer {
    public final SettingActivity activity;

    public SettingObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingActivity activity = this.activity;
        SettingEntry settingEntry = (SettingEntry) obj;
        // Only the exact value 1 counts as on; 0, 2 or any other value shows the not-enabled text.
        if (settingEntry.is_delivery_auto() == 1) {
            ((TextView) activity.findViewById(R.id.tv_is_delivery_auto)).setText("已开启");
        } else {
            ((TextView) activity.findViewById(R.id.tv_is_delivery_auto)).setText("未开启");
        }
        if (settingEntry.getDelivery_select_auto() == 1) {
            ((TextView) activity.findViewById(R.id.tv_auto_bottom)).setText("已开启");
        } else {
            ((TextView) activity.findViewById(R.id.tv_auto_bottom)).setText("未开启");
        }
        if (settingEntry.getExcep_print() == 1) {
            ((TextView) activity.findViewById(R.id.tv_exception)).setText("已开启");
        } else {
            ((TextView) activity.findViewById(R.id.tv_exception)).setText("未开启");
        }
        if (settingEntry.getAuto_white() == 1) {
            ((TextView) activity.findViewById(R.id.tv_auto_white)).setText("已开启");
        } else {
            ((TextView) activity.findViewById(R.id.tv_auto_white)).setText("未开启");
        }
        // Only whether a default note exists is shown, not its content.
        String def_note = settingEntry.getDef_note();
        boolean enabled = true;
        // A null or empty note reads as not set; any text, even a single space, reads as set.
        if (def_note == null || def_note.length() == 0) {
            ((TextView) activity.findViewById(R.id.tv_note)).setText("未设置");
        } else {
            ((TextView) activity.findViewById(R.id.tv_note)).setText("已设置");
        }
        ((ImageView) activity.findViewById(R.id.img_shipper_cancel)).setSelected(settingEntry.getShipper_cancel() == 1);
        ((ImageView) activity.findViewById(R.id.img_order_cancel)).setSelected(settingEntry.getOrder_cancel() == 1);
        ((ImageView) activity.findViewById(R.id.img_shipping_tb)).setSelected(settingEntry.getShipping_tb() == 1);
        ((ImageView) activity.findViewById(R.id.img_shipper_position)).setSelected(settingEntry.getShipper_position() == 1);
        // Three flags map to one label, checked in the order top three, top two, best. For
        // example, two = 1 and three = 1 shows top three. When none is 1, the text is left
        // unchanged, so an earlier label stays.
        if (settingEntry.getMin_price_three() == 1) {
            ((TextView) activity.findViewById(R.id.tv_optimal_price)).setText("前三");
        } else if (settingEntry.getMin_price_two() == 1) {
            ((TextView) activity.findViewById(R.id.tv_optimal_price)).setText("前两");
        } else if (settingEntry.getAuto_optimal_price() == 1) {
            ((TextView) activity.findViewById(R.id.tv_optimal_price)).setText("最优");
        }
        ((LinearLayout) activity.findViewById(R.id.layout_optimal_price)).setOnClickListener(new SettingOptimalPricePopupClickListener(activity));
        ((ImageView) activity.findViewById(R.id.img_is_good_img)).setSelected(settingEntry.is_good_img() == 1);
        ((ImageView) activity.findViewById(R.id.img_is_bar_code)).setSelected(settingEntry.is_bar_code() != 1 ? false : enabled);
    }

}
