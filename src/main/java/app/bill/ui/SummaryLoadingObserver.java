/*
 * Turns a Boolean loading flag for a BillTotalFragment into its loading indicator through
 * AppUtils: true shows the indicator and false hides it.
 */
package app.bill.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

public final class SummaryLoadingObserver implements Observer {
    public final BillTotalFragment fragment;

    public SummaryLoadingObserver(BillTotalFragment billTotalFragment) {
        this.fragment = billTotalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillTotalFragment fragment = this.fragment;
        Boolean it = (Boolean) obj;
        if (it.booleanValue()) {
            AppUtils.showLoading(fragment);
        } else {
            AppUtils.hideLoading(fragment);
        }
    }
}
