/*
 * Shows each String message it receives as a toast, using the context of its BillDetailFragment,
 * through AppUtils.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class ReceivableToastObserver implements Observer {
    public final BillDetailFragment fragment;

    public ReceivableToastObserver(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillDetailFragment fragment = this.fragment;
        String it = (String) obj;
        AppUtils.showToast(fragment.getContext(), it);
    }
}
