/*
 * Click handler that closes the delivery bind detail fragment by calling dismiss(); it holds only
 * a reference to that fragment and reads nothing else.
 */
package app.ui.listener;

import android.view.View;

public final class DismissClickListenerY implements View.OnClickListener {
    public final DeliveryBindDetailFragment fragment;

    public DismissClickListenerY(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.fragment = deliveryBindDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBindDetailFragment fragment = this.fragment;
        fragment.dismiss();
    }
}
