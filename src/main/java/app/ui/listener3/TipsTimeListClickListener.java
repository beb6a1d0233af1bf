package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.entity.SettingOptionEntry;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

public final class TipsTimeListClickListener implements View.OnClickListener {

    public final SettingDouDiActivity activity;

    public TipsTimeListClickListener(SettingDouDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SettingOptionEntry value = activity.getViewModel().getSettingOption().getValue();
        // The click does nothing until settingOption has loaded. The picker shows tips_time_list,
        // and AutoTipsTimeLambda receives the chosen value under the tag "tips_time_list".
        if (value != null) {
            ValueListFragment2 dialog = new ValueListFragment2("\u8bbe\u7f6e\u65f6\u95f4", "\u5176\u4ed6\u65f6\u95f4", value.getTips_time_list());
            dialog.setCallback(new AutoTipsTimeLambda(activity));
            dialog.show(activity.getSupportFragmentManager(), "tips_time_list");
        }
    }

}
