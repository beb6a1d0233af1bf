/*
 * Opens a drop-down shop switcher under the delivery-manager top bar. It acts only when the
 * activity holds a non-empty shop list. It then builds a ShopMenuPopup3 from that list and the
 * currently chosen shop.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.listener.ShopMenuPopup3;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;

import java.util.List;
import java.util.Objects;

public final class DeliveryManagerTopBarClickListener implements View.OnClickListener {
    public final DeliveryManagerActivity activity;

    public DeliveryManagerTopBarClickListener(DeliveryManagerActivity deliveryManagerActivity) {
        this.activity = deliveryManagerActivity;
    }

    @Override
    public final void onClick(View view) {
        List<ShopMenuEntry> shopList = activity.getMenus();
        if (shopList != null && !shopList.isEmpty()) {
            // The list is read a second time and checked with requireNonNull; the earlier check
            // already made sure it is not null.
            List<ShopMenuEntry> shops = activity.getMenus();
            Objects.requireNonNull(shops);
            ShopMenuEntry currentShop = activity.getShopMenu();
            // The current shop must be set whenever the list is non-empty, otherwise
            // requireNonNull throws a NullPointerException.
            Objects.requireNonNull(currentShop);
            ShopMenuPopup3 popup = new ShopMenuPopup3(activity, shops, currentShop);
            popup.setOnItemClick(new ShopSelectedHandler(activity));
            // The popup hangs below the top bar. A chosen shop is handed to
            // ShopSelectedHandler.
            popup.showAsDropDown((FrameLayout) activity.findViewById(R.id.fl_top_bar));
        }
    }
}
