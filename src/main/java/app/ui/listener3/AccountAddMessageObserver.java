/*
 * Shows each String that the observed data emits as a toast on AccountAddActivity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountAddActivity;

import app.util.AppUtils;

public final class AccountAddMessageObserver implements Observer {

    public final AccountAddActivity activity;

    public AccountAddMessageObserver(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Each value is cast to String and passed to AppUtils.showToast unchanged.
        String message = (String) it;
        AppUtils.showToast(activity, message);
    }

}
