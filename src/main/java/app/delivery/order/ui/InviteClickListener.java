/*
 * Tapping the bound view launches InviteActivity from the MineFragment's host activity, with no
 * extras.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.InviteActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public InviteClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // Guards against a detached fragment, where getActivity returns null and no screen is
        // started.
        if (activity != null) {
            AppUtils.startActivity(activity, InviteActivity.class);
        }
    }
}
