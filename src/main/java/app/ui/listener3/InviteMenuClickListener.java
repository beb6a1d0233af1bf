/*
 * Opens a shop picker popup over the invite screen once the shop menu list exists. A choice made
 * in the popup goes to a ShopInfoHandler bound to the same activity.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.listener.ShopCheckPopup;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import java.util.List;
import java.util.Objects;

public final class InviteMenuClickListener implements View.OnClickListener {

    public final InviteActivity activity;

    public InviteMenuClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no menus the click does nothing. If menus exist but no shop is selected,
        // requireNonNull throws a NullPointerException instead of showing the popup.
        if (activity.getShopMenus() != null) {
            List<ShopMenuEntry> shopMenus = activity.getShopMenus();
            Objects.requireNonNull(shopMenus);
            ShopMenuEntry selectedShop = activity.getSelectedShop();
            Objects.requireNonNull(selectedShop);
            // The popup receives the loaded menus, the current selection to mark, and a false flag
            // whose effect is handled inside ShopCheckPopup.
            ShopCheckPopup shopCheckPopup = new ShopCheckPopup(activity, shopMenus, selectedShop, false);
            shopCheckPopup.setOnItemSelected(new ShopInfoHandler(activity));
            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.invite_root);
            // 48 is Gravity.TOP
            shopCheckPopup.showAtLocation(linearLayout, 48, 0, 0);
        }
    }
}
