/*
 * Shows the account screen's loading indicator while the observed flag is true and hides it when
 * false. A null value throws when unboxed in the condition.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountActivity;

import app.util.AppUtils;

public final class AccountLoadingObserver implements Observer {

    public final AccountActivity activity;

    public AccountLoadingObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        if (((Boolean) o)) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
