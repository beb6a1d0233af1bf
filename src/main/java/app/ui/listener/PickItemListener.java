/*
 * Item click handler for the shop menu popup. It looks up the tapped entry in the popup's adapter,
 * passes it to the item-click callback and then dismisses the popup.
 */
package app.ui.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarel.delivery.entity.ShopMenuEntry;

public final class PickItemListener implements b.a.a.a.a.h.d_2 {
    public final ShopMenuPopup3 owner;

    public PickItemListener(ShopMenuPopup3 shopMenuPopup3) {
        this.owner = shopMenuPopup3;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        owner.getOnItemClick().invoke((ShopMenuEntry) owner.getAdapter().getItem(i));
        owner.dismiss();
    }
}
