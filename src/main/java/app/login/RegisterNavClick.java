/*
 * Opens the registration screen from the login screen when the bound view is clicked, and does not
 * finish the login screen.
 */
package app.login;

import android.view.View;

import com.zenrarel.delivery.ui.login.LoginActivity;
import com.zenrarel.delivery.ui.login.RegActivity;

import app.util.AppUtils;

public final class RegisterNavClick implements View.OnClickListener {
    public final LoginActivity host;

    public RegisterNavClick(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startActivity(host, RegActivity.class);
    }
}
