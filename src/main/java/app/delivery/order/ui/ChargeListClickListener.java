/*
 * Click handler that launches the charge list screen from the activity hosting its MineFragment,
 * with no extras passed.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

public final class ChargeListClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public ChargeListClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // A detached fragment has no activity, so the click then does nothing rather than start a
        // screen.
        if (activity != null) {
            AppUtils.startActivity(activity, ChargeListActivity.class);
        }
    }
}
