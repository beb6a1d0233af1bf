/*
 * Closes the shop menu popup on any click by calling dismiss() on it as a PopupWindow; dismissing
 * a PopupWindow also fires its dismiss listener.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener4 implements View.OnClickListener {
    public final ShopMenuPopup2 owner;

    public PopupDismissClickListener4(ShopMenuPopup2 shopMenuPopup) {
        this.owner = shopMenuPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.owner;
        popupWindow.dismiss();
    }
}
