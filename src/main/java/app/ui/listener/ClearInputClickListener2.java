/*
 * Empties the name input: it finds et_name in the account fragment's current root view and sets
 * its text to an empty string, leaving the other fields and the fragment's state as they were.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

public final class ClearInputClickListener2 implements View.OnClickListener {
    public final DeliveryAccountFragment owner;

    public ClearInputClickListener2(DeliveryAccountFragment deliveryAccountFragment) {
        this.owner = deliveryAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAccountFragment deliveryAccountFragment = this.owner;
        View view2 = deliveryAccountFragment.getView();
        View et_name = view2 == null ? null : view2.findViewById(R.id.et_name);
        ((EditText) et_name).setText("");
    }
}
