/*
 * Handles a tap on the shop picker of the account-add screen. When the view model's shop list is
 * loaded but empty, it asks for a reload. Otherwise it copies the loaded shops into a fresh list
 * and opens a selection dialog, preselected with the activity's current picks, whose changes go to
 * AccountListHandler.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ShopSelectDialog;

import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.AccountAddActivity;

import java.util.ArrayList;
import java.util.List;

public final class AccountAddShopMenuClickListener implements View.OnClickListener {
    public final AccountAddActivity activity;

    public AccountAddShopMenuClickListener(AccountAddActivity accountAddActivity) {
        this.activity = accountAddActivity;
    }

    @Override
    public final void onClick(View view) {
        List<ShopMenuEntry> shops = activity.getAddViewModel().getShopMenus().getValue();
        if (shops != null && shops.isEmpty()) {
            // nothing loaded yet, request the shop list again
            activity.getAddViewModel().loadShopMenus();
        } else {
            ArrayList<ShopMenuEntry> list = new ArrayList<>();
            // A null list value also reaches this branch, so the dialog then opens with no
            // entries.
            List<ShopMenuEntry> value = activity.getAddViewModel().getShopMenus().getValue();
            if (value != null) {
                for (ShopMenuEntry entry : value) {
                    list.add(entry);
                }
            }
            ShopSelectDialog dialog = new ShopSelectDialog(activity, list, activity.getShopMenus());
            dialog.setOnSelectionChanged(new AccountListHandler(activity));
            dialog.show(activity.getSupportFragmentManager(), "menu");
        }
    }
}
