/*
 * Empties the et_phone field on ShopInfoActivity when tapped, by setting its text to an empty
 * string. The activity is used only for its view lookup.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

public final class ShopPhoneClearClick implements View.OnClickListener {
    public final ShopInfoActivity activity;

    public ShopPhoneClearClick(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        ((EditText) activity.findViewById(R.id.et_phone)).setText("");
    }
}
