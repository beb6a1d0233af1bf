/*
 * Reports the shop list back when the shop menu popup closes: the list captured at construction is
 * passed to the popup's onSelected function, so the caller sees the selection flags as they stand
 * at dismissal.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final List list;
    public final ShopMenuPopup2 owner;

    public PopupDismissListener(ShopMenuPopup2 shopMenuPopup, List list) {
        this.owner = shopMenuPopup;
        this.list = list;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ShopMenuPopup2 shopMenuPopup = this.owner;
        List list = this.list;
        Function1 listener = shopMenuPopup.getOnSelected();
        if (listener != null) {
            // The list reference held by this listener is handed over as is.
            listener.invoke(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linsnter");
            throw null;
        }
    }
}
