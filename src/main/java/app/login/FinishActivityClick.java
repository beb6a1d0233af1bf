/*
 * Closes the login screen by finishing the host activity when the bound view is clicked.
 */
package app.login;

import android.view.View;

import com.zenrarel.delivery.ui.login.LoginActivity;

public final class FinishActivityClick implements View.OnClickListener {
    public final LoginActivity host;

    public FinishActivityClick(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.finish();
    }
}
