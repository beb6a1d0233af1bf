/*
 * Turns a Boolean loading flag for a BillDetailFragment into its loading indicator through
 * AppUtils: true shows the indicator and false hides it.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class ReceivableLoadingObserver implements Observer {
    public final BillDetailFragment fragment;

    public ReceivableLoadingObserver(BillDetailFragment billDetailFragment) {
        this.fragment = billDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillDetailFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        if (it.booleanValue()) {
            AppUtils.showLoading(fragment);
        } else {
            AppUtils.hideLoading(fragment);
        }
    }
}
