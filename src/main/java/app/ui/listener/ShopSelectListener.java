/*
 * Toggles a shop in the shop menu popup and keeps the selection flags consistent. Turning on an
 * entry with a null or empty shop_id clears every entry in the list that has a shop_id. In any
 * other case, if any entry with a shop_id is unselected, the first list element is deselected. The
 * adapter is redrawn afterwards.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.ShopMenuEntry;

import java.util.Iterator;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ShopSelectListener implements b.a.a.a.a.h.d_2 {
    public final List list;
    public final ShopMenuPopup2 owner;

    public ShopSelectListener(ShopMenuPopup2 shopMenuPopup, List list) {
        this.owner = shopMenuPopup;
        this.list = list;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        ShopMenuPopup2 shopMenuPopup = this.owner;
        List list = this.list;
        ((ShopMenuEntry) shopMenuPopup.getAdapter().getItem(position)).setSelect(!((ShopMenuEntry) shopMenuPopup.getAdapter().getItem(position)).isSelect());
        String shop_id = ((ShopMenuEntry) shopMenuPopup.getAdapter().getItem(position)).getShop_id();
        // Example: tapping an unselected entry whose shop_id is empty turns it on and clears all
        // entries that have a shop_id.
        if ((shop_id == null || shop_id.length() == 0) && ((ShopMenuEntry) shopMenuPopup.getAdapter().getItem(position)).isSelect()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ShopMenuEntry shopMenuEntry = (ShopMenuEntry) it.next();
                String shop_id2 = shopMenuEntry.getShop_id();
                if (!(shop_id2 == null || shop_id2.length() == 0)) {
                    shopMenuEntry.setSelect(false);
                }
            }
        } else {
            Iterator it2 = list.iterator();
            boolean hasUnselected = false;
            while (it2.hasNext()) {
                ShopMenuEntry shopMenuEntry2 = (ShopMenuEntry) it2.next();
                String shop_id3 = shopMenuEntry2.getShop_id();
                if (!(shop_id3 == null || shop_id3.length() == 0) && !shopMenuEntry2.isSelect()) {
                    hasUnselected = true;
                }
            }
            // list.get(0) is cleared as soon as at least one entry with a shop_id is off.
            if (hasUnselected) {
                ((ShopMenuEntry) list.get(0)).setSelect(false);
            }
        }
        shopMenuPopup.getAdapter().notifyDataSetChanged();
    }
}
