/*
 * Redraws the DouDi settings screen each time a SettingEntry is observed. The auto_bottom code
 * picks the label and which rows appear. A value of 1 shows the auto bottom time and delivery
 * select rows but hides the bottom order time row. A value of 2 shows all three, and any other
 * value hides all three. The auto_tips flag sets the tips switch, and that switch then decides
 * whether the tip time and tip rows are visible. All text fields are refilled from the entry on
 * every change, whatever the mode.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;


import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class SettingDouDiUpdater implements Observer {
    public final SettingDouDiActivity activity;

    public SettingDouDiUpdater(SettingDouDiActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingDouDiActivity activity = this.activity;
        // The cast assumes the LiveData carries a SettingEntry, and a null value fails at the
        // first getter.
        SettingEntry entry = (SettingEntry) obj;
        // Every branch below sets the label and all three rows with their separator lines, so no
        // visibility from the previous entry carries over.
        int auto_bottom = entry.getAuto_bottom();
        // For example, auto_bottom 0, 3 or -1 all reach the branch that hides every row, and only
        // 1 and 2 have their own layouts.
        if (auto_bottom != 1) {
            if (auto_bottom != 2) {
                ((TextView) activity.findViewById(R.id.img_auto_bottom)).setText("关闭");
                // Each row has a separator line that is hidden or shown together with it.
                LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.layout_bottom_order_time);
                linearLayout.setVisibility(View.GONE);
                activity.findViewById(R.id.line_bottom_order_time).setVisibility(View.GONE);
                LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.layout_auto_bottom_time);
                linearLayout2.setVisibility(View.GONE);
                activity.findViewById(R.id.line_auto_bottom_time).setVisibility(View.GONE);
                LinearLayout linearLayout3 = (LinearLayout) activity.findViewById(R.id.layout_delivery_select);
                linearLayout3.setVisibility(View.GONE);
                activity.findViewById(R.id.line_delivery_select).setVisibility(View.GONE);
            } else {
                ((TextView) activity.findViewById(R.id.img_auto_bottom)).setText("依次触发");
                // Mode 2 shows all three rows and their lines.
                LinearLayout linearLayout4 = (LinearLayout) activity.findViewById(R.id.layout_bottom_order_time);
                linearLayout4.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_bottom_order_time).setVisibility(View.VISIBLE);
                LinearLayout linearLayout5 = (LinearLayout) activity.findViewById(R.id.layout_auto_bottom_time);
                linearLayout5.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_auto_bottom_time).setVisibility(View.VISIBLE);
                LinearLayout linearLayout6 = (LinearLayout) activity.findViewById(R.id.layout_delivery_select);
                linearLayout6.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.line_delivery_select).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) activity.findViewById(R.id.img_auto_bottom)).setText("同时触发");
            // Mode 1 keeps the bottom order time row hidden while the other two rows are shown.
            LinearLayout linearLayout7 = (LinearLayout) activity.findViewById(R.id.layout_bottom_order_time);
            linearLayout7.setVisibility(View.GONE);
            activity.findViewById(R.id.line_bottom_order_time).setVisibility(View.GONE);
            LinearLayout linearLayout8 = (LinearLayout) activity.findViewById(R.id.layout_auto_bottom_time);
            linearLayout8.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.line_auto_bottom_time).setVisibility(View.VISIBLE);
            LinearLayout linearLayout9 = (LinearLayout) activity.findViewById(R.id.layout_delivery_select);
            linearLayout9.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.line_delivery_select).setVisibility(View.VISIBLE);
        }
        ((ImageView) activity.findViewById(R.id.img_auto_tips)).setSelected(entry.getAuto_tips() == 1);
        ((TextView) activity.findViewById(R.id.tv_delivery_select)).setText(entry.getSet_delivery_select());
        ((TextView) activity.findViewById(R.id.tv_auto_bottom_time)).setText(entry.getAuto_bottom_time());
        ((TextView) activity.findViewById(R.id.tv_bottom_order_time)).setText(entry.getBottom_order_time());
        ((TextView) activity.findViewById(R.id.tv_auto_tips_time)).setText(entry.getAuto_tips_time());
        ((TextView) activity.findViewById(R.id.tv_tips)).setText(entry.getTips());
        // The tip rows are only shown while automatic tips are enabled
        View findViewById = activity.findViewById(R.id.line_auto_tips_time);
        // 0 and 8 are View.VISIBLE and View.GONE. The switch is read back from the view set above,
        // so auto_tips 1 shows all four tip views and any other value hides them.
        findViewById.setVisibility(((ImageView) activity.findViewById(R.id.img_auto_tips)).isSelected() ? 0 : 8);
        LinearLayout linearLayout10 = (LinearLayout) activity.findViewById(R.id.layout_auto_tips_time);
        linearLayout10.setVisibility(((ImageView) activity.findViewById(R.id.img_auto_tips)).isSelected() ? 0 : 8);
        View findViewById2 = activity.findViewById(R.id.line_tips);
        findViewById2.setVisibility(((ImageView) activity.findViewById(R.id.img_auto_tips)).isSelected() ? 0 : 8);
        LinearLayout linearLayout11 = (LinearLayout) activity.findViewById(R.id.layout_tips);
        linearLayout11.setVisibility(((ImageView) activity.findViewById(R.id.img_auto_tips)).isSelected() ? 0 : 8);
    }
}
