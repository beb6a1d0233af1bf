/*
 * On click, opens SettingActivity from the MineFragment's current host activity.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public SettingClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // If the fragment is no longer attached, there is no activity to launch from, so the click
        // has no effect.
        if (activity != null) {
            AppUtils.startActivity(activity, SettingActivity.class);
        }
    }
}
