/*
 * Reloads bills for a BillListFragment when the user pulls to refresh. It reuses the fragment's
 * stored startTime and endTime, so the same range is fetched again, and passes false as the last
 * argument.
 */
package app.bill.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PendingRefreshListener implements OnRefreshListener {
    public final BillListFragment fragment;

    public PendingRefreshListener(BillListFragment billListFragment) {
        this.fragment = billListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        BillListFragment fragment = this.fragment;
        fragment.loadBillData(fragment.startTime, fragment.endTime, false);
    }
}
