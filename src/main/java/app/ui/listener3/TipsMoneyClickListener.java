/*
 * Opens a tip amount picker on the DouDi settings screen. It lists tips_money_list from the view
 * model's loaded setting options and hands the chosen value to a DouDiTipsHandler bound to that
 * screen.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class TipsMoneyClickListener implements View.OnClickListener {
    public final SettingDouDiActivity activity;

    public TipsMoneyClickListener(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingDouDiActivity activity = this.activity;
        SettingOptionEntry value = activity.getViewModel().getSettingOption().getValue();
        // Until settingOption has loaded, clicks do nothing. No picker opens with an empty list.
        if (value != null) {
            ValueListFragment2 fragment = new ValueListFragment2("设置小费", "其他小费", value.getTips_money_list());
            fragment.setCallback(new DouDiTipsHandler(activity));
            // The callback is attached before the dialog is shown. The tag tips_money_list
            // identifies the fragment in the screen's fragment manager.
            fragment.show(activity.getSupportFragmentManager(), "tips_money_list");
        }
    }
}
