/*
 * Reports a tapped ShopCheckPopup row: the adapter item at the position is cast to ShopMenuEntry
 * and passed to getOnItemSelected, and only after that callback returns is the popup dismissed.
 */
package app.ui.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarel.delivery.entity.ShopMenuEntry;

public final class PopupItemClickListener implements b.a.a.a.a.h.d_2 {
    public final ShopCheckPopup popup;

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        ShopCheckPopup popup = this.popup;
        popup.getOnItemSelected().invoke((ShopMenuEntry) popup.getAdapter().getItem(position));
        popup.dismiss();
    }

    public PopupItemClickListener(ShopCheckPopup popup) {
        this.popup = popup;
    }
}
