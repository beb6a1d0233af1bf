/*
 * When user info arrives, asks the auth view model to load the app config, without using the
 * emitted value.
 */
package app.login;

import androidx.lifecycle.Observer;

import app.delivery.viewmodel.DeliveryShopViewModel;

import com.zenrarel.delivery.ui.login.LoginActivity;

public final class UserInfoObserver implements Observer {
    public final LoginActivity host;

    public UserInfoObserver(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        host.getAuthViewModelLazy().loadConfig();
    }
}
