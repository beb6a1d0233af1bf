/*
 * Opens the in-app web view for one account entry. The entry is fixed at construction, so a newer
 * entry needs a new listener, which AccountEntryObserver installs on each change.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.AccountEntry;
import com.zenrarel.delivery.ui.WebViewActivity;
import com.zenrarel.delivery.ui.user.AccountActivity;

import app.util.AppUtils;

public final class AccountUrlClickListener implements View.OnClickListener {

    public final AccountActivity activity;

    public final AccountEntry accountEntry;

    public AccountUrlClickListener(AccountActivity activity, AccountEntry accountEntry) {
        this.activity = activity;
        this.accountEntry = accountEntry;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", accountEntry.getUrl());
        AppUtils.startActivity(activity, WebViewActivity.class, bundle);
    }
}
