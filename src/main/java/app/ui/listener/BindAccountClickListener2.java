/*
 * Switches DeliveryBindFragment from its current binding to choosing a new way to bind. The text
 * views are toggled on the fragment's own view before it is dismissed. The picker takes the
 * fragment's bind item, account name and hint as constructor arguments, along with the read-only
 * flag.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

/**
 * Starts an account change: sets the flag, swaps the visible text views, opens
 * BindWayPickerFragment, then calls dismiss().
 */
public final class BindAccountClickListener2 implements View.OnClickListener {
    public final DeliveryBindFragment fragment;

    @Override
    public final void onClick(View view) {
        DeliveryBindFragment fragment = this.fragment;
        // This is set before the dialog is built, so the dialog always receives isReadOnly as
        // true.
        fragment.setReadOnly(true);
        View root = fragment.getView();
        View bindOkView = null;
        View changeAccountView;
        if (root == null) {
            changeAccountView = null;
        } else {
            changeAccountView = root.findViewById(R.id.tv_change_account);
        }
        // tv_change_account, tv_unbind and tv_unbind_ok are hidden here and in the next steps,
        // then tv_bind and tv_bind_ok are shown.
        changeAccountView.setVisibility(View.GONE);
        View root2 = fragment.getView();
        View unbindView;
        if (root2 == null) {
            unbindView = null;
        } else {
            unbindView = root2.findViewById(R.id.tv_unbind);
        }
        unbindView.setVisibility(View.GONE);
        View root3 = fragment.getView();
        View unbindOkView;
        if (root3 == null) {
            unbindOkView = null;
        } else {
            unbindOkView = root3.findViewById(R.id.tv_unbind_ok);
        }
        unbindOkView.setVisibility(View.GONE);
        View root4 = fragment.getView();
        View bindView;
        if (root4 == null) {
            bindView = null;
        } else {
            bindView = root4.findViewById(R.id.tv_bind);
        }
        bindView.setVisibility(View.VISIBLE);
        View root5 = fragment.getView();
        if (root5 != null) {
            bindOkView = root5.findViewById(R.id.tv_bind_ok);
        }
        bindOkView.setVisibility(View.VISIBLE);
        BindWayPickerFragment dialog = new BindWayPickerFragment(fragment.getBindItem(), fragment.getAccountName(), fragment.getBindHint(), fragment.isReadOnly());
        dialog.setOnDone(PostBindUpdateAction.INSTANCE);
        // The picker is added to the activity's fragment manager under the tag fn_choice, not to
        // this fragment's child manager, so the dismiss() that follows does not take it down too.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), "fn_choice");
        fragment.dismiss();
    }

    public BindAccountClickListener2(DeliveryBindFragment fragment) {
        this.fragment = fragment;
    }
}
