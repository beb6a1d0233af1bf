/*
 * Calls ShopMenuPopup's onShopSelected callback with a null item and then dismisses the popup,
 * without looking at the shop list.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmItemClickListener implements View.OnClickListener {
    public final ShopMenuPopup dialog;

    public ConfirmItemClickListener(ShopMenuPopup shopMenuPopup) {
        this.dialog = shopMenuPopup;
    }

    @Override
    public final void onClick(View view) {
        ShopMenuPopup shopMenuPopup = this.dialog;
        Intrinsics.checkNotNullParameter(shopMenuPopup, "this$0");
        // If getOnShopSelected returns null, an UninitializedPropertyAccessException is thrown and
        // the popup stays open. PickItemClickListener follows the same rule but passes the tapped
        // adapter item instead of null.
        Function1 function1 = shopMenuPopup.getOnShopSelected();
        if (function1 != null) {
            function1.invoke((String) null);
            shopMenuPopup.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linsnter");
        throw null;
    }
}
