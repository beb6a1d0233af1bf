/*
 * Closes the HandleTimePopup it was built with through PopupWindow.dismiss(), without calling its
 * onSelected callback.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissClickListener3 implements View.OnClickListener {
    public final HandleTimePopup popup;

    public PopupDismissClickListener3(HandleTimePopup handleTimePopup) {
        this.popup = handleTimePopup;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is never used.
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "this$0");
        popupWindow.dismiss();
    }
}
