/*
 * Receives a new bill list for a BillListFragment, puts it into the fragment's adapter, and then
 * ends the pull-to-refresh animation of the refresh view in the fragment's layout.
 */
package app.bill.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class PendingListObserver implements Observer {
    public final BillListFragment fragment;

    public PendingListObserver(BillListFragment billListFragment) {
        this.fragment = billListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillListFragment fragment = this.fragment;
        List it = (List) obj;
        fragment.getAdapter().setList(it);
        View view = fragment.getView();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.refresh));
        // Finishing after setList keeps the indicator on screen until the new rows are in place.
        smartRefreshLayout.finishRefresh();
    }
}
