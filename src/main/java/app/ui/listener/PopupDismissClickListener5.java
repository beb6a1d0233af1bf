/*
 * Closes the OptimalPricePopup on click without calling its option callback, so no choice is
 * reported; the popup is held as its PopupWindow supertype.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissClickListener5 implements View.OnClickListener {
    public final OptimalPricePopup popup;

    public PopupDismissClickListener5(OptimalPricePopup optimalPricePopup) {
        this.popup = optimalPricePopup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "this$0");
        popupWindow.dismiss();
    }
}
