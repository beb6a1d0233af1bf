/*
 * Starts HandleActivity when the bound view is tapped. It is owned by an OrderFragment rather than
 * a MineFragment, and the screen is launched from that fragment's host activity.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class HandleClickListener implements View.OnClickListener {
    public final OrderFragment owner;

    public HandleClickListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // No host activity means the fragment is detached, so nothing starts.
        if (activity != null) {
            AppUtils.startActivity(activity, HandleActivity.class);
        }
    }
}
