/*
 * Launches SearchBillActivity from the BillFragment's host activity, putting 1 under the "from"
 * key. The OrderFragment path sends 0, so the launched screen can tell the two callers apart.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.home.SearchBillActivity;

public final class SearchBillFromFragmentListener implements View.OnClickListener {
    public final BillFragment owner;

    public SearchBillFromFragmentListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        FragmentActivity activity = this.owner.getActivity();
        // Nothing is launched if the fragment has no activity.
        if (activity != null) {
            AppUtils.startActivity(activity, SearchBillActivity.class, bundle);
        }
    }
}
