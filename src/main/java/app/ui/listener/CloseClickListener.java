package app.ui.listener;

import android.view.View;

/**
 * Click handler that calls dismiss() on its GoodsDialog, whatever view was clicked.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final GoodsDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public CloseClickListener(GoodsDialog dialog) {
        this.dialog = dialog;
    }
}
