/*
 * On each emission, disables the send-code button, restarts the resend countdown and shows a fixed
 * toast.
 */
package app.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.login.LoginActivity;

import app.util.AppUtils;

public final class CountdownStartObserver implements Observer {
    public final LoginActivity host;

    public CountdownStartObserver(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        ((TextView) host.findViewById(R.id.tv_send)).setEnabled(false);
        CountDownTimer timer = host.getCountDownTimer();
        // Cancelling the earlier timer first keeps two countdowns from running at once.
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms is 60 seconds, and the started timer is stored on the host so the next emission
        // can cancel it.
        host.setCountDownTimer(new SmsCountdownTimer(host, 60000L).start());
        AppUtils.showToast(host, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }
}
