/*
 * Click handler that shows a ShopMenuPopup2 listing the activity's shops, anchored to the tv_ok
 * button. A PrintInitLambda bound to the activity receives the selection.
 */
package app.print.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.listener.ShopMenuPopup2;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.Collection;
import java.util.List;

public final class ShopMenuClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public ShopMenuClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPrintActivity activity = this.activity;
        Collection<ShopMenuEntry> shops = activity.getShopList();
        // With a null or empty shop list the click does nothing, so the popup is never opened
        // without entries.
        if (shops != null && !shops.isEmpty()) {
            List<ShopMenuEntry> shopList = activity.getShopList();
            ShopMenuPopup2 popup = new ShopMenuPopup2(activity, shopList);
            PrintInitLambda listener = new PrintInitLambda(activity);
            popup.setOnSelected(listener);
            // 48 is Gravity.TOP, so the popup is placed at the top of the window with x and y
            // offsets of 0.
            popup.showAtLocation((AppCompatButton) activity.findViewById(R.id.tv_ok), 48, 0, 0);
        }
    }
}
