package app.ui.listener;

import android.view.View;

/**
 * Click handler that calls dismiss() on its DeliveryWayFragment, whatever view was clicked.
 */
public final class CloseDialogClickListener2 implements View.OnClickListener {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public CloseDialogClickListener2(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
