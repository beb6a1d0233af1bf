/*
 * Shows each String emitted by the observed LiveData as a toast on the registration screen.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.login.RegActivity;

import app.util.AppUtils;

public final class RegisterToastObserver implements Observer {
    public final RegActivity host;

    public RegisterToastObserver(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        AppUtils.showToast(host, message);
    }
}
