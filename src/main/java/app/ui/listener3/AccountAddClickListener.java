/*
 * Opens the account-add screen when clicked. The bundle carries an explicit null "item" and the
 * activity's current keyword as "url".
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.ui.user.AccountActivity;
import com.zenrarel.delivery.ui.user.AccountAddActivity;

import app.util.AppUtils;

public final class AccountAddClickListener implements View.OnClickListener {

    public final AccountActivity activity;

    public AccountAddClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", null);
        // AccountEntryObserver sets the keyword to the loaded entry's URL, so its value depends on
        // what that observer last received.
        bundle.putString("url", activity.getKeyword());
        AppUtils.startActivity(activity, AccountAddActivity.class, bundle);
    }
}
