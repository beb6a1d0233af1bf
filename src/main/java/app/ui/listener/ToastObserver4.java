/*
 * Shows each string emitted to the delivery method dialog as a toast via AppUtils.showToast with
 * the dialog's getContext(); the dialog stays open.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastObserver4 implements Observer {
    public final DeliveryMethodDialog owner;

    public ToastObserver4(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        String str = (String) obj;
        AppUtils.showToast(deliveryMethodDialog.getContext(), str);
    }
}
