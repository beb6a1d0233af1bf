/*
 * Chooses the second TabPopup option: index 1 goes to getLinsnter(), and then the popup is
 * dismissed.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectSecondOptionListener implements View.OnClickListener {
    public final TabPopup dialog;

    public SelectSecondOptionListener(TabPopup tabPopup) {
        this.dialog = tabPopup;
    }

    @Override
    public final void onClick(View view) {
        TabPopup tabPopup = this.dialog;
        Intrinsics.checkNotNullParameter(tabPopup, "this$0");
        // The call is not null-checked; the index is fixed per listener class.
        tabPopup.getLinsnter().invoke(1);
        tabPopup.dismiss();
    }
}
