/*
 * Same as PopupCloseClickListener: any click dismisses the ShopCheckPopup without reporting a
 * selection.
 */
package app.ui.listener;

import android.view.View;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final ShopCheckPopup popup;

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    public PopupDismissClickListener(ShopCheckPopup popup) {
        this.popup = popup;
    }
}
