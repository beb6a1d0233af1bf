/*
 * Shows each String message it receives as a toast, using the context of its BillListFragment,
 * through AppUtils.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class PendingToastObserver implements Observer {
    public final BillListFragment fragment;

    public PendingToastObserver(BillListFragment billListFragment) {
        this.fragment = billListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillListFragment fragment = this.fragment;
        String it = (String) obj;
        AppUtils.showToast(fragment.getContext(), it);
    }
}
