/*
 * Dismisses its HandleTimePopup on any click. The day and child adapters are not touched and keep
 * whatever selection they held.
 */
package app.ui.listener;

import android.view.View;

public final class PopupDismissClickListener2 implements View.OnClickListener {
    public final HandleTimePopup popup;

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    public PopupDismissClickListener2(HandleTimePopup popup) {
        this.popup = popup;
    }
}
