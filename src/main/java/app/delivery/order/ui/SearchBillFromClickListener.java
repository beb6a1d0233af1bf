/*
 * Starts SearchBillActivity from the OrderFragment's host activity with the Bundle extra "from"
 * set to 0. SearchBillFromFragmentListener does the same from BillFragment with 1, so the value
 * differs by the fragment that started the search.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.home.SearchBillActivity;

public final class SearchBillFromClickListener implements View.OnClickListener {
    public final OrderFragment owner;

    public SearchBillFromClickListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 0);
        FragmentActivity activity = this.owner.getActivity();
        // Dropped silently when the fragment is detached.
        if (activity != null) {
            AppUtils.startActivity(activity, SearchBillActivity.class, bundle);
        }
    }
}
