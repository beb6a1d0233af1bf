/*
 * Moves the account fragment from its unbound to its bound layout and opens a delivery way sheet.
 * It flags the fragment as bound, hides the unbind layout and the change-account control, shows
 * the bind layout and empties the name field. It then builds a DeliveryWayFragment from the
 * fragment's item, account, remark and bound flag, and shows it before this fragment dismisses
 * itself.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

public final class UnbindClickListener implements View.OnClickListener {
    public final DeliveryAccountFragment owner;

    public UnbindClickListener(DeliveryAccountFragment deliveryAccountFragment) {
        this.owner = deliveryAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAccountFragment deliveryAccountFragment = this.owner;
        // setBound(true) runs first, so the isBound() value passed to the sheet below is true.
        deliveryAccountFragment.setBound(true);
        View view2 = deliveryAccountFragment.getView();
        View layout_unbind = view2 == null ? null : view2.findViewById(R.id.layout_unbind);
        layout_unbind.setVisibility(View.GONE);
        View view3 = deliveryAccountFragment.getView();
        View layout_bind = view3 == null ? null : view3.findViewById(R.id.layout_bind);
        layout_bind.setVisibility(View.VISIBLE);
        View view4 = deliveryAccountFragment.getView();
        View tv_change_account = view4 == null ? null : view4.findViewById(R.id.tv_change_account);
        tv_change_account.setVisibility(View.GONE);
        View view5 = deliveryAccountFragment.getView();
        View et_name = view5 == null ? null : view5.findViewById(R.id.et_name);
        ((EditText) et_name).setText("");
        DeliveryWayFragment deliveryWayFragment = new DeliveryWayFragment(deliveryAccountFragment.getItem(), deliveryAccountFragment.getAccount(), deliveryAccountFragment.getRemark(), deliveryAccountFragment.isBound());
        // The done callback keeps a reference to this fragment, which is dismissed right after the
        // sheet is shown.
        BindUpdateAction bindUpdateAction = new BindUpdateAction(deliveryAccountFragment);
        deliveryWayFragment.setOnDone(bindUpdateAction);
        deliveryWayFragment.show(deliveryAccountFragment.requireActivity().getSupportFragmentManager(), "sf");
        deliveryAccountFragment.dismiss();
    }
}
