/*
 * Switches the bind detail sheet into change-account mode and hands off to a bind way picker. The
 * fragment is set read-only, the change and unbind controls are hidden and the bind controls
 * shown. A BindWayPickerFragment is then built from the fragment's bind item, account name, hint
 * and read-only flag, and it is shown before this fragment dismisses itself.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

public final class ChangeAccountClickListener2 implements View.OnClickListener {
    public final DeliveryBindDetailFragment owner;

    public ChangeAccountClickListener2(DeliveryBindDetailFragment deliveryBindDetailFragment) {
        this.owner = deliveryBindDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryBindDetailFragment deliveryBindDetailFragment = this.owner;
        // setReadOnly(true) runs before the picker is built, so the isReadOnly() value passed to
        // it below is true.
        deliveryBindDetailFragment.setReadOnly(true);
        View view2 = deliveryBindDetailFragment.getView();
        View tv_change_account = view2 == null ? null : view2.findViewById(R.id.tv_change_account);
        tv_change_account.setVisibility(View.GONE);
        View view3 = deliveryBindDetailFragment.getView();
        View tv_unbind = view3 == null ? null : view3.findViewById(R.id.tv_unbind);
        tv_unbind.setVisibility(View.GONE);
        View view4 = deliveryBindDetailFragment.getView();
        View tv_unbind_ok = view4 == null ? null : view4.findViewById(R.id.tv_unbind_ok);
        tv_unbind_ok.setVisibility(View.GONE);
        View view5 = deliveryBindDetailFragment.getView();
        View tv_bind = view5 == null ? null : view5.findViewById(R.id.tv_bind);
        tv_bind.setVisibility(View.VISIBLE);
        View view6 = deliveryBindDetailFragment.getView();
        View tv_bind_ok = view6 == null ? null : view6.findViewById(R.id.tv_bind_ok);
        tv_bind_ok.setVisibility(View.VISIBLE);
        BindWayPickerFragment bindWayPickerFragment = new BindWayPickerFragment(deliveryBindDetailFragment.getBindItem(), deliveryBindDetailFragment.getAccountName(), deliveryBindDetailFragment.getBindHint(), deliveryBindDetailFragment.isReadOnly());
        bindWayPickerFragment.setOnDone(PostBindUpdateAction.INSTANCE);
        // The picker is shown on the activity's fragment manager rather than this fragment's child
        // manager, so it outlives the dismiss() on the next line.
        bindWayPickerFragment.show(deliveryBindDetailFragment.requireActivity().getSupportFragmentManager(), "fn_choice");
        deliveryBindDetailFragment.dismiss();
    }
}
