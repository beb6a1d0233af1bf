package app.ui.listener3;

import android.view.View;

import app.ui.listener3.viewmodel.InviteViewModel;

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
        int companion = InviteActivity.Companion;
        // Ignored until the shop menus are loaded. refreshing is cleared before the request. Both
        // selectedShop and its shop_id must be non-null, or requireNonNull throws.
        if (activity.shopMenus != null) {
            activity.refreshing = false;
            InviteViewModel inviteViewModel = activity.getInviteViewModel();
            ShopMenuEntry selectedShop = activity.selectedShop;
            Objects.requireNonNull(selectedShop);
            String shop_id = selectedShop.getShop_id();
            Objects.requireNonNull(shop_id);
            inviteViewModel.loadInviteCode(shop_id);
        }
    }
}
