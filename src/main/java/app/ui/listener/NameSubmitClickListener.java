/*
 * Submits the name typed into et_name of the delivery account fragment to the view model's
 * bindSfShop; an empty field makes the click do nothing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

public final class NameSubmitClickListener implements View.OnClickListener {
    public final DeliveryAccountFragment fragment;

    public NameSubmitClickListener(DeliveryAccountFragment deliveryAccountFragment) {
        this.fragment = deliveryAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryAccountFragment fragment = this.fragment;
        View root = fragment.getView();
        String name = ((EditText) (root == null ? null : root.findViewById(R.id.et_name))).getText().toString();
        // Only the length is checked, so whitespace-only text such as " " still counts and is
        // sent.
        if (name.length() > 0) {
            // While isBound it saves against the current account; otherwise null is passed as the id.
            if (fragment.isBound()) {
                fragment.getViewModel().bindSfShop(name, fragment.getAccount());
            } else {
                fragment.getViewModel().bindSfShop(name, null);
            }
        }
    }
}
