/*
 * Opens the account screen when the bound view is tapped, starting it from the activity that hosts
 * the owning MineFragment.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.AccountActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public AccountClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // getActivity is null once the fragment is detached, so the tap is then ignored.
        if (activity != null) {
            AppUtils.startActivity(activity, AccountActivity.class);
        }
    }
}
