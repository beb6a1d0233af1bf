/*
 * Click handler on the shop info screen that empties the et_name text field. It touches only that
 * view and sends nothing to the view model.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearNameClick implements View.OnClickListener {
    public final ShopInfoActivity activity;

    @Override

    public final void onClick(View view) {
        // Held as AppCompatActivity because only findViewById is needed.
        AppCompatActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((EditText) this$0.findViewById(R.id.et_name)).setText("");
    }

    public ClearNameClick(ShopInfoActivity shopInfoActivity) {
        this.activity = shopInfoActivity;
    }
}
