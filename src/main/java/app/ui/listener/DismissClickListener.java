package app.ui.listener;

import android.view.View;

/**
 * Click handler that calls dismiss() on its fragment, whatever view was clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DeliveryBindFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissClickListener(DeliveryBindFragment fragment) {
        this.fragment = fragment;
    }
}
