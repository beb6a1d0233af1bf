/*
 * Stores each emitted shop list on InviteActivity and picks the first shop as the default. It
 * shows that shop's name in tv_shop_info and requests its invite QR code through the view model's
 * loadInviteQr.
 */
package app.ui.listener3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.delivery.viewmodel.InviteViewModel;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import java.util.List;
import java.util.Objects;

public final class InviteShopObserver implements Observer {
    public final InviteActivity activity;

    public InviteShopObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        InviteActivity activity = this.activity;
        List it = (List) value;
        activity.setShopMenus(it);
        // The list is stored first, so a null or empty list still replaces the menus. The previous
        // selection and QR code stay as they were.
        if (it == null || it.isEmpty()) {
            return;
        }

        activity.setSelectedShop((ShopMenuEntry) it.get(0));
        ((TextView) activity.findViewById(R.id.tv_shop_info)).setText(activity.getSelectedShop() == null ? null : activity.getSelectedShop().getShop_name());
        InviteViewModel mInviteViewModel = activity.getViewModel();
        ShopMenuEntry mShopMenuEntry = activity.getSelectedShop();
        Objects.requireNonNull(mShopMenuEntry);
        String shopId = mShopMenuEntry.getShop_id();
        // A first shop without an id throws NullPointerException here instead of requesting a
        // code.
        Objects.requireNonNull(shopId);
        mInviteViewModel.loadInviteQr(shopId);
    }
}
