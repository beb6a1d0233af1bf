/*
 * Dismiss listener for the shop select dialog. It gathers every shop menu entry whose select flag
 * is set, in adapter order, and passes that list to the dialog's selection callback. The callback
 * runs on every dismissal and receives an empty list when nothing is selected.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.zenrarel.delivery.entity.ShopMenuEntry;

import java.util.ArrayList;
import java.util.List;

public final class DismissSelectionListener implements android.content.DialogInterface.OnDismissListener {
    public final ShopSelectDialog owner;

    public DismissSelectionListener(ShopSelectDialog shopSelectDialog) {
        this.owner = shopSelectDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        List<ShopMenuEntry> selected = new ArrayList<>();
        for (Object item : owner.getAdapter().getData()) {
            if (((ShopMenuEntry) item).isSelect()) {
                selected.add((ShopMenuEntry) item);
            }
        }
        owner.getOnSelectionChanged().invoke(selected);
    }
}
