/*
 * Receives a new bill list for a BillDetailFragment, hands it to the fragment's adapter, and then
 * ends the pull-to-refresh animation of the refresh view in that fragment's layout.
 */
package app.bill.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class ReceivableListObserver implements Observer {
    public final BillDetailFragment fragment;

    public ReceivableListObserver(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillDetailFragment fragment = this.fragment;
        List it = (List) obj;
        fragment.getAdapter().setList(it);
        View view = fragment.getView();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.refresh));
        // Finishing after setList keeps the indicator on screen until the new rows are in place.
        smartRefreshLayout.finishRefresh();
    }
}
