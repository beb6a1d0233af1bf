/*
 * Receives the shop list for the handling activity and stores it there. When no shop is selected
 * yet, it picks the first shop and shows its name in the shop name view.
 */
package app.bill.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import java.util.List;

public final class ShopListObserver2 implements Observer {
    public final HandleActivity activity;

    public ShopListObserver2(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HandleActivity handleActivity = this.activity;
        List list = (List) obj;
        // The list is stored before the checks, so a null or empty list still replaces the
        // previous one.
        handleActivity.setShopMenuList(list);
        if (list != null && !list.isEmpty()) {
            ShopMenuEntry preset = handleActivity.getSelectedShop();
            String shopId = preset == null ? null : preset.getShop_id();
            // Without a preset shop, the first shop of the list is selected
            if (shopId == null || shopId.length() == 0) {
                handleActivity.setSelectedShop((ShopMenuEntry) list.get(0));
                TextView view = (TextView) handleActivity.findViewById(R.id.tv_shop_name);
                ShopMenuEntry currentShop = handleActivity.getSelectedShop();
                view.setText(currentShop == null ? null : currentShop.getShop_name());
            }
        }
    }
}
