/*
 * When a registration code has been sent, starts the host's countdown and shows a fixed toast.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.login.RegActivity;

import app.util.AppUtils;

public final class RegisterCodeSentObserver implements Observer {
    public final RegActivity host;

    public RegisterCodeSentObserver(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        host.startCountDown();
        AppUtils.showToast(host, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }
}
