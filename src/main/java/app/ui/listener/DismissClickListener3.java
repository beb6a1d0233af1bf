/*
 * Dismisses the order action dialog on any click; the view passed in is unused and no state is
 * changed.
 */
package app.ui.listener;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final OrderActionDialog dialog;

    public DismissClickListener3(OrderActionDialog orderActionDialog) {
        this.dialog = orderActionDialog;
    }

    @Override
    public final void onClick(View view) {
        OrderActionDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
