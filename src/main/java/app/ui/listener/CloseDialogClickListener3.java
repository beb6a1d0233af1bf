package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseDialogClickListener3 implements View.OnClickListener {
    public final DeliveryMethodDialog dialog;

    public CloseDialogClickListener3(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        DeliveryMethodDialog deliveryMethodDialog = this.dialog;
        Intrinsics.checkNotNullParameter(deliveryMethodDialog, "this$0");
        // Closes through dismiss() without reading or applying any selection made in the
        // dialog.
        deliveryMethodDialog.dismiss();
    }
}
