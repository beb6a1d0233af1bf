package app.ui.listener;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final DeliveryChoiceFragment owner;

    public ExitClickListener(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.owner = deliveryChoiceFragment;
    }

    /**
     * Ignores the clicked view and only calls dismiss(). No callback is invoked, unlike the
     * self-delivery button.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryChoiceFragment deliveryChoiceFragment = this.owner;
        int zero = DeliveryChoiceFragment.ZERO;
        deliveryChoiceFragment.dismiss();
    }
}
