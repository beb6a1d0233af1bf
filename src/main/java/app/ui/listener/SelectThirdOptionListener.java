/*
 * Chooses the third TabPopup option: index 2 goes to getLinsnter(), and then the popup is
 * dismissed.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectThirdOptionListener implements View.OnClickListener {
    public final TabPopup dialog;

    public SelectThirdOptionListener(TabPopup tabPopup) {
        this.dialog = tabPopup;
    }

    @Override
    public final void onClick(View view) {
        TabPopup tabPopup = this.dialog;
        Intrinsics.checkNotNullParameter(tabPopup, "this$0");
        // The index is fixed per class: first 0, second 1, third 2.
        tabPopup.getLinsnter().invoke(2);
        tabPopup.dismiss();
    }
}
