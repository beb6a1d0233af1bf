/*
 * Turns a click in the bind detail fragment into one updateFnzbFlag call on its view model, with
 * the account argument chosen by the fragment's read-only state; the clicked view is not used.
 */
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
        // Status 0 is sent either way; accountName goes only while isReadOnly, otherwise null.
        if (fragment.isReadOnly()) {
            fragment.getViewModel().updateFnzbFlag(0, fragment.getAccountName());
        } else {
            fragment.getViewModel().updateFnzbFlag(0, null);
        }
    }
}
