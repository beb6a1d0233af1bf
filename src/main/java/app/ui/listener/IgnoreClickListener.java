package app.ui.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IgnoreClickListener implements View.OnClickListener {
    public final DeliveryChoiceFragment fragment;

    public IgnoreClickListener(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.fragment = deliveryChoiceFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryChoiceFragment fragment = this.fragment;
        Function1 listener = fragment.getCallback();
        // The listener must be set; it receives the fixed string "ignore" before dismiss() runs.
        listener.invoke("ignore");
        fragment.dismiss();
    }
}
