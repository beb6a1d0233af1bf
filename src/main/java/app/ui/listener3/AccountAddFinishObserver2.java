/*
 * Closes the account-add screen as soon as the observed value changes; the value itself is
 * ignored, so any emission, even null, finishes the activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountAddActivity;

public final class AccountAddFinishObserver2 implements Observer {
    public final AccountAddActivity activity;

    public AccountAddFinishObserver2(AccountAddActivity accountAddActivity) {
        this.activity = accountAddActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.finish();
    }
}
