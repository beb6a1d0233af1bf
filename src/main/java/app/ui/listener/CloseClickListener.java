package app.ui.listener;

import android.view.View;

/**
 * Click handler that calls e(false, false) on its GoodsDialog, whatever view was clicked.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final GoodsDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.e(false, false);
    }

    public CloseClickListener(GoodsDialog dialog) {
        this.dialog = dialog;
    }
}
