/*
 * Chooses the first TabPopup option: index 0 goes to the popup's getLinsnter() callback, and then
 * the popup is dismissed.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFirstOptionListener implements View.OnClickListener {
    public final TabPopup dialog;

    public SelectFirstOptionListener(TabPopup tabPopup) {
        this.dialog = tabPopup;
    }

    @Override
    public final void onClick(View view) {
        TabPopup tabPopup = this.dialog;
        Intrinsics.checkNotNullParameter(tabPopup, "this$0");
        // The callback is invoked without a null check.
        tabPopup.getLinsnter().invoke(0);
        tabPopup.dismiss();
    }
}
