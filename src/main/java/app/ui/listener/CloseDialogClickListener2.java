package app.ui.listener;

import android.view.View;

/**
 * Click handler that calls d() on its DeliveryWayFragment, whatever view was clicked.
 */
public final class CloseDialogClickListener2 implements View.OnClickListener {
    public final DeliveryWayFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.d();
    }

    public CloseDialogClickListener2(DeliveryWayFragment fragment) {
        this.fragment = fragment;
    }
}
