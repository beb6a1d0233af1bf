/*
 * Shows each String message it receives as a toast, using the context of its BillTotalFragment,
 * through AppUtils.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class SummaryToastObserver implements Observer {
    public final BillTotalFragment fragment;

    public SummaryToastObserver(BillTotalFragment billTotalFragment) {
        this.fragment = billTotalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillTotalFragment fragment = this.fragment;
        String it = (String) obj;
        AppUtils.showToast(fragment.getContext(), it);
    }
}
