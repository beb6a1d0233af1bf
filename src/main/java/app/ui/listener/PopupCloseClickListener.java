/*
 * Dismisses its ShopCheckPopup on any click, whatever view was clicked. No item is reported to
 * getOnItemSelected.
 */
package app.ui.listener;

import android.view.View;

public final class PopupCloseClickListener implements View.OnClickListener {
    public final ShopCheckPopup popup;

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    public PopupCloseClickListener(ShopCheckPopup popup) {
        this.popup = popup;
    }
}
