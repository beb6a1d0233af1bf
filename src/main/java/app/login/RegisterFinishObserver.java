/*
 * Closes the registration screen on any emission from the observed LiveData, without using the
 * value.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.login.RegActivity;

public final class RegisterFinishObserver implements Observer {
    public final RegActivity host;

    public RegisterFinishObserver(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        host.finish();
    }
}
