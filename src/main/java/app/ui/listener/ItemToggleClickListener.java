/*
 * Item click handler for the shop select dialog that flips the select flag of the tapped entry and
 * refreshes that row.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemToggleClickListener implements b.a.a.a.a.h.d_2 {
    public final ShopSelectDialog owner;

    public ItemToggleClickListener(ShopSelectDialog shopSelectDialog) {
        this.owner = shopSelectDialog;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        ((ShopMenuEntry) owner.getAdapter().getItem(i)).setSelect(!((ShopMenuEntry) owner.getAdapter().getItem(i)).isSelect());
        // Refreshing only position i avoids rebinding the rest of the list.
        owner.getAdapter().notifyItemChanged(i);
    }
}
