package app.ui.listener;

import android.view.View;

public final class ChannelClickListener implements View.OnClickListener {
    public final DeliveryBindDetailFragment fragment;

    public ChannelClickListener(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.fragment = deliveryBindDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBindDetailFragment fragment = this.fragment;
        // Status 0 is sent either way; bindId goes only in edit mode, otherwise null.
        if (fragment.isEdit) {
            fragment.getViewModel().updateStatus(0, fragment.bindId);
        } else {
            fragment.getViewModel().updateStatus(0, null);
        }
    }
}
