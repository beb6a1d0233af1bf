/*
 * Click handler that closes the delivery bind fragment without running its confirm callback,
 * unlike the observer that confirms before closing.
 */
package app.ui.listener;

import android.view.View;

public final class ClosePopupClickListener implements android.view.View.OnClickListener {
    public final DeliveryBindFragment2 owner;

    public ClosePopupClickListener(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // closes the dialog
        owner.dismiss();
    }
}
