/*
 * Asks the view model to send a login verification code to the phone number in et_phone, and does
 * nothing while the field is empty.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.login.LoginActivity;

public final class SendLoginCodeClick implements View.OnClickListener {
    public final LoginActivity host;

    public SendLoginCodeClick(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int etPhone = R.id.et_phone;
        if (((EditText) host.findViewById(etPhone)).getText().toString().length() > 0) {
            // 0 is passed as the second argument, while SendRegisterCodeClick passes 1 to the same
            // method.
            host.getViewModel().sendCode(((EditText) host.findViewById(etPhone)).getText().toString(), 0);
        }
    }
}
