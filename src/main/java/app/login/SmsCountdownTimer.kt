/*
 * Counts down the SMS resend wait on LoginActivity, ticking once a second. Each tick writes the
 * remaining seconds into tv_send. At the end it re-enables tv_send and restores the send-code
 * label.
 */
package app.login

import android.os.CountDownTimer
import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.login.LoginActivity
import java.text.SimpleDateFormat
import java.util.Locale

class SmsCountdownTimer(val activity: LoginActivity, time: Long) :
    CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.findViewById<TextView>(R.id.tv_send).text =
            activity.getString(
                R.string.send_sms_again,
                SimpleDateFormat("ss", Locale.getDefault()).format(millisUntilFinished)
            )
    }

    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tv_send).isEnabled = true
        activity.findViewById<TextView>(R.id.tv_send).text =
            activity.getString(R.string.send_verification_code)
    }
}
