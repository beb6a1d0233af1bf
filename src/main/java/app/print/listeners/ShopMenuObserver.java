/*
 * Observer that stores a received shop list on the edit screen and marks the previously chosen
 * shops. It then puts an all-shops entry ("所有门店") first and refreshes the shop text. The chosen
 * ids come from getPlaceholderText() as a comma-separated string and are compared with each
 * shop_id using Objects.equals.
 */
package app.print.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ShopMenuObserver implements Observer {
    public final EditPrintActivity activity;

    public ShopMenuObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object value) {
        EditPrintActivity editPrintActivity = this.activity;
        List list = (List) value;
        editPrintActivity.setShopList(list);
        String selectedIds = editPrintActivity.getPlaceholderText();
        if (selectedIds != null) {
            // Each id is compared with every shop, so the id "3" in "3,5" selects each shop whose
            // shop_id is "3". Ids that match no shop are ignored.
            Iterator it = StringsKt.split(selectedIds, new String[]{","}, false, 0).iterator();
            while (it.hasNext()) {
                String shopId = (String) it.next();
                List<ShopMenuEntry> shops = editPrintActivity.getShopList();
                if (shops != null) {
                    for (ShopMenuEntry next : shops) {
                        if (Objects.equals(shopId, next.getShop_id())) {
                            next.setSelect(true);
                        }
                    }
                }
            }
        }
        List<ShopMenuEntry> allShops = editPrintActivity.getShopList();
        if (allShops != null) {
            String ids = editPrintActivity.getPlaceholderText();
            boolean hasSelection = true;
            if (ids == null || ids.length() == 0) {
                hasSelection = false;
            }
            // Inserted at index 0 after matching, so the all-shops row never takes part in id
            // matching. It is selected only when the chosen-id string is null or empty.
            allShops.add(0, new ShopMenuEntry("所有门店", "", null, null, !hasSelection, 0));
        }
        // Runs even when the shop list is null, after all selection flags are final.
        editPrintActivity.updateShopText();
    }
}
