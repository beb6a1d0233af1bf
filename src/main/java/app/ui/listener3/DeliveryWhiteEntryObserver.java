/*
 * LiveData observer for DeliveryWhiteEntry values that copies the delivery filter into the
 * et_input field. The activity's initialLoad flag decides what else happens. While the flag is
 * set, a value only fills the field. Later values also show a fixed toast and finish the activity.
 */
package app.ui.listener3;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DeliveryWhiteEntry;
import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class DeliveryWhiteEntryObserver implements Observer {
    public final DeliveryWhiteActivity activity;

    @Override

    public final void onChanged(Object t) {
        DeliveryWhiteActivity this$0 = this.activity;
        DeliveryWhiteEntry it = (DeliveryWhiteEntry) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((EditText) this$0.findViewById(R.id.et_input)).setText(it.getDelivery_filter());
        // Skipped while initialLoad is true, so the value that first fills the screen does not
        // close it.
        if (!this$0.getInitialLoad()) {
            AppUtils.showToast(this$0, "保存成功");
            this$0.finish();
        }
        // Cleared after every value, so once any value has arrived, later ones take the
        // toast-and-finish path.
        this$0.setInitialLoad(false);
    }

    public DeliveryWhiteEntryObserver(DeliveryWhiteActivity deliveryWhiteActivity) {
        this.activity = deliveryWhiteActivity;
    }
}
