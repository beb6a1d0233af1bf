/*
 * Forwards a click to the fragment's bind button: it looks up tv_bind in the fragment's current
 * root view and calls callOnClick on it, so both paths run the same handler attached to that
 * button.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.zenrarel.delivery.R;

public final class BindButtonClickListener implements View.OnClickListener {
    public final DeliveryAccountFragment owner;

    public BindButtonClickListener(DeliveryAccountFragment deliveryAccountFragment) {
        this.owner = deliveryAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAccountFragment deliveryAccountFragment = this.owner;
        View view2 = deliveryAccountFragment.getView();
        View tv_bind = view2 == null ? null : view2.findViewById(R.id.tv_bind);
        ((AppCompatButton) tv_bind).callOnClick();
    }
}
