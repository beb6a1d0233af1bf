package app.ui.listener;

import android.view.View;

public final class ZeroClickListener implements View.OnClickListener {
    public final DeliveryAccountFragment fragment;

    public ZeroClickListener(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryAccountFragment fragment = this.fragment;
        // Saves the literal string "0" with the current account, whether or not the fragment is
        // bound.
        fragment.getViewModel().bindSfShop("0", fragment.getAccount());
    }
}
