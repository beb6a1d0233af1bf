/*
 * Toggles whether the et_code field shows its text. The selected state of the img_eya icon decides
 * which way it goes.
 */
package app.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.login.LoginActivity;

public final class PasswordVisibilityClick implements View.OnClickListener {
    public final LoginActivity host;

    public PasswordVisibilityClick(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int imgEye = R.id.img_eya;
        ((ImageView) host.findViewById(imgEye)).setSelected(!((ImageView) host.findViewById(imgEye)).isSelected());
        // The icon is flipped first, so its new state decides the input type: selected shows the
        // text and unselected masks it.
        if (((ImageView) host.findViewById(imgEye)).isSelected()) {
            // visible password
            ((EditText) host.findViewById(R.id.et_code)).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // hidden password
            ((EditText) host.findViewById(R.id.et_code)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // After the input type changes, the cursor is put at the end of the text; with 6
        // characters typed it lands at position 6.
        int etCode = R.id.et_code;
        ((EditText) host.findViewById(etCode)).setSelection(((EditText) host.findViewById(etCode)).length());
    }
}
