/*
 * Asks the view model to send a registration code to the phone number in et_phone, and starts the
 * host's countdown first.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.login.RegActivity;

public final class SendRegisterCodeClick implements View.OnClickListener {
    public final RegActivity host;

    public SendRegisterCodeClick(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int etPhone = R.id.et_phone;
        // only an 11-digit phone number is accepted
        if (((EditText) host.findViewById(etPhone)).getText().toString().length() > 0
                && ((EditText) host.findViewById(etPhone)).getText().toString().length() == 11) {
            // The countdown starts before the request is issued, not after it returns.
            host.startCountDown();
            host.getViewModel().sendCode(((EditText) host.findViewById(etPhone)).getText().toString(), 1);
        }
    }
}
