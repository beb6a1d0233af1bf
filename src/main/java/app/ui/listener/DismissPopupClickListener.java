/*
 * Click handler that dismisses the shop menu popup without passing any entry to its item-click
 * callback.
 */
package app.ui.listener;

import android.view.View;

public final class DismissPopupClickListener implements android.view.View.OnClickListener {
    public final ShopMenuPopup3 popup;

    public DismissPopupClickListener(ShopMenuPopup3 shopMenuPopup3) {
        this.popup = shopMenuPopup3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        popup.dismiss();
    }
}
