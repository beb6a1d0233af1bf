/*
 * Reloads the invite code for the selected shop once shop menus exist. The refreshing flag is
 * cleared first, and then the selected shop's id goes to the view model's loadInviteCode.
 */
package app.ui.listener3;

import android.view.View;

import app.delivery.viewmodel.InviteViewModel;

import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import java.util.Objects;

public final class InviteShopClickListener implements View.OnClickListener {

    public final InviteActivity activity;

    public InviteShopClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getShopMenus() != null) {
            activity.setRefreshing(false);
            InviteViewModel inviteViewModel = activity.getViewModel();
            ShopMenuEntry selectedShop = activity.getSelectedShop();
            // If menus are loaded but no shop is selected, or the shop has no id, a
            // NullPointerException is thrown here rather than the request being skipped.
            Objects.requireNonNull(selectedShop);
            String shop_id = selectedShop.getShop_id();
            Objects.requireNonNull(shop_id);
            inviteViewModel.loadInviteCode(shop_id);
        }
    }
}
