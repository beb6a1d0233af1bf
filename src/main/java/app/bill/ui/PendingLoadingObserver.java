/*
 * Turns a Boolean loading flag from the BillListFragment's data into its loading indicator through
 * AppUtils: true shows the indicator and false hides it.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class PendingLoadingObserver implements Observer {
    public final BillListFragment fragment;

    public PendingLoadingObserver(BillListFragment billListFragment) {
        this.fragment = billListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillListFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        if (it.booleanValue()) {
            AppUtils.showLoading(fragment);
        } else {
            AppUtils.hideLoading(fragment);
        }
    }
}
