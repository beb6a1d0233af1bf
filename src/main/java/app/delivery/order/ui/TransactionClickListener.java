/*
 * Click handler that starts TransactionActivity from the host activity of the owning MineFragment,
 * passing no extras.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.TransactionActivity;

public final class TransactionClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public TransactionClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // Skipped when getActivity returns null, which happens when the fragment is detached.
        if (activity != null) {
            AppUtils.startActivity(activity, TransactionActivity.class);
        }
    }
}
