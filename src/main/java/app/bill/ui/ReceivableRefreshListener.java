/*
 * Reloads bills for a BillDetailFragment when the user pulls to refresh. It reuses the fragment's
 * stored startTime and endTime, so the same range is fetched again, and passes false as the last
 * argument.
 */
package app.bill.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ReceivableRefreshListener implements OnRefreshListener {
    public final BillDetailFragment fragment;

    public ReceivableRefreshListener(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        BillDetailFragment fragment = this.fragment;
        fragment.loadBillData(fragment.startTime, fragment.endTime, false);
    }
}
