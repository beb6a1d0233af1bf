/*
 * Mirrors a Boolean loading flag onto AccountAddActivity: true shows the loading indicator through
 * AppUtils, false hides it.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountAddActivity;

import app.util.AppUtils;

public final class AccountAddLoadingObserver implements Observer {

    public final AccountAddActivity activity;

    public AccountAddLoadingObserver(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // The value is cast and then unboxed by the if, so a null emission throws
        // NullPointerException.
        Boolean loading = (Boolean) it;
        if (loading) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }

}
