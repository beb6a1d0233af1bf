/*
 * Closes the ShopMenuPopup it was built with by calling PopupWindow.dismiss(). It does not call
 * the popup's selection callback, so nothing is reported back.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class BottomPopupDismissListener implements View.OnClickListener {
    public final ShopMenuPopup popup;

    public BottomPopupDismissListener(ShopMenuPopup shopMenuPopup) {
        this.popup = shopMenuPopup;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is never read.
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "this$0");
        popupWindow.dismiss();
    }
}
