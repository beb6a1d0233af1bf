/*
 * Handles item clicks in ShopMenuPopup's shop list: it looks up the tapped position in the popup's
 * shop adapter, passes that item to onShopSelected and dismisses the popup.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickItemClickListener implements OnItemClickListener {
    public final ShopMenuPopup dialog;

    public PickItemClickListener(ShopMenuPopup shopMenuPopup) {
        this.dialog = shopMenuPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int i2) {
        ShopMenuPopup shopMenuPopup = this.dialog;
        Intrinsics.checkNotNullParameter(shopMenuPopup, "this$0");
        Intrinsics.checkNotNullParameter(itemAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Function1 function1 = shopMenuPopup.getOnShopSelected();
        if (function1 != null) {
            // i2 is the adapter position. The item comes from getShopAdapter(), not from the
            // itemAdapter argument, which is only checked for null.
            function1.invoke(shopMenuPopup.getShopAdapter().getItem(i2));
            shopMenuPopup.dismiss();
            return;
        }
        // Reached only when onShopSelected is null; the popup then stays open.
        Intrinsics.throwUninitializedPropertyAccessException("linsnter");
        throw null;
    }
}
