/*
 * Click handler that sends the current et_input text to the view model's loadDeliveryWhite, with 1
 * as the first argument.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryWhiteSubmitClick implements View.OnClickListener {
    public final DeliveryWhiteActivity activity;

    @Override

    public final void onClick(View view) {
        DeliveryWhiteActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // No trimming or empty check is done, so an empty field is sent as an empty string.
        this$0.getViewModel().loadDeliveryWhite(1, ((EditText) this$0.findViewById(R.id.et_input)).getText().toString());
    }

    public DeliveryWhiteSubmitClick(DeliveryWhiteActivity deliveryWhiteActivity) {
        this.activity = deliveryWhiteActivity;
    }
}
