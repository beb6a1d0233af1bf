/*
 * Click listener for the shop picker on HandleActivity. When the activity already holds shops, it
 * shows a popup anchored on bottom_handle at the top gravity; otherwise it asks the view model to
 * load the shops.
 */
package app.bill.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import app.ui.listener.ShopCheckPopup;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import java.util.List;

public final class ShopMenuClick implements View.OnClickListener {
    public final HandleActivity activity;

    public ShopMenuClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        List<ShopMenuEntry> shopMenuList = activity.getShopMenuList();
        // A null list and an empty list both take the load branch, so no popup opens on that
        // click.
        if (shopMenuList != null && !shopMenuList.isEmpty()) {
            // The popup receives the shop list, the current selection from getSelectedShop and
            // false. The chosen item is delivered to ShopNameHandler.
            ShopCheckPopup popup = new ShopCheckPopup(activity, shopMenuList, activity.getSelectedShop(), false);
            popup.setOnItemSelectListener(new ShopNameHandler(activity));
            popup.showAtLocation((ImageView) activity.findViewById(R.id.bottom_handle), Gravity.TOP, 0, 0);
        } else {
            // 还没有店铺列表时先去加载
            activity.getViewModel().loadShopMenus();
        }
    }
}
