/*
 * Opens the in-app web view when tapped, passing the activity's current URL under the "url" bundle
 * key that WebViewActivity is started with.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.ui.WebViewActivity;
import com.zenrarel.delivery.ui.user.AccountAddActivity;
import app.util.AppUtils;

public final class AccountAddWebViewClickListener implements View.OnClickListener {
    public final AccountAddActivity activity;

    public AccountAddWebViewClickListener(AccountAddActivity accountAddActivity) {
        this.activity = accountAddActivity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The URL is read at click time, so a value the activity sets later is still picked up.
        bundle.putString("url", activity.getUrl());
        AppUtils.startActivity(activity, WebViewActivity.class, bundle);
    }
}
