/*
 * Applies a DeliveryBindListEntry to DeliveryManagerActivity. It stores the shop list as the
 * activity's menus and picks the first shop when none is chosen yet. It then fills the bound and
 * unbound adapters and hides the unbound section when its list is empty.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DeliveryBindListEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;
import com.zenrarel.delivery.widget.MediumTextView;

import java.util.List;

public final class DeliveryManagerEntryObserver implements Observer {

    public final DeliveryManagerActivity activity;

    public DeliveryManagerEntryObserver(DeliveryManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        DeliveryBindListEntry entry = (DeliveryBindListEntry) it;
        List<ShopMenuEntry> shopList = entry.getShop_list();
        activity.setMenus(shopList);
        // Select the first shop when none is selected yet
        if (shopList != null && !shopList.isEmpty() && activity.getShopMenu() == null) {
            // This reads back through getMenus(), so it relies on setMenus having stored shopList
            // just above.
            activity.showShop(activity.getMenus().get(0));
        }
        // If no shop is selected yet, as with a null or empty shop list, the title's compound
        // drawables are removed.
        if (activity.getShopMenu() == null) {
            ((MediumTextView) activity.findViewById(R.id.tv_title)).setCompoundDrawables(null, null, null, null);
        }
        activity.getBindAdapter().setList(entry.getBinding_list());
        activity.getUnbindAdapter().setList(entry.getList());
        LinearLayout layoutUnbind = (LinearLayout) activity.findViewById(R.id.layout_unbind);
        // getList() must be non-null here; an empty list sets layout_unbind to GONE, and one or
        // more items make it VISIBLE.
        layoutUnbind.setVisibility(entry.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

}
