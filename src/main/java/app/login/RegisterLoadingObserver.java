/*
 * Shows or hides the loading indicator on the registration screen each time the observed LiveData
 * emits a Boolean.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.login.RegActivity;

import app.util.AppUtils;

public final class RegisterLoadingObserver implements Observer {
    public final RegActivity host;

    public RegisterLoadingObserver(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // A true value shows the indicator and false hides it.
        if (loading) {
            AppUtils.showLoading(host);
        } else {
            AppUtils.hideLoading(host);
        }
    }
}
