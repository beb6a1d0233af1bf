/*
 * Moves the account bind fragment on to a new bind step. It marks showUnbind, hides the
 * change-account, unbind and unbind-ok labels, and shows the bind and bind-ok labels. It then
 * opens a WayBindFragment built from the fragment's bind entry, account, phone and showUnbind
 * flag, and finally dismisses itself. Each label is looked up again through getView().
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

public final class ChangeAccountClickListener implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public ChangeAccountClickListener(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment fragment = this.fragment;
        // Set first because it is read into the WayBindFragment created below, where it is
        // always true.
        fragment.setShowUnbind(true);
        View changeAccountRoot = fragment.getView();
        View changeAccountView;
        if (changeAccountRoot == null) {
            changeAccountView = null;
        } else {
            changeAccountView = changeAccountRoot.findViewById(R.id.tv_change_account);
        }
        changeAccountView.setVisibility(View.GONE);
        View unbindRoot = fragment.getView();
        View unbindView;
        if (unbindRoot == null) {
            unbindView = null;
        } else {
            unbindView = unbindRoot.findViewById(R.id.tv_unbind);
        }
        unbindView.setVisibility(View.GONE);
        View unbindOkRoot = fragment.getView();
        View unbindOkView;
        if (unbindOkRoot == null) {
            unbindOkView = null;
        } else {
            unbindOkView = unbindOkRoot.findViewById(R.id.tv_unbind_ok);
        }
        unbindOkView.setVisibility(View.GONE);
        View bindRoot = fragment.getView();
        View bindView;
        if (bindRoot == null) {
            bindView = null;
        } else {
            bindView = bindRoot.findViewById(R.id.tv_bind);
        }
        bindView.setVisibility(View.VISIBLE);
        View bindOkRoot = fragment.getView();
        View bindOkView = null;
        if (bindOkRoot != null) {
            bindOkView = bindOkRoot.findViewById(R.id.tv_bind_ok);
        }
        bindOkView.setVisibility(View.VISIBLE);
        WayBindFragment bindDialog = new WayBindFragment(fragment.getBindEntry(), fragment.getAccount(), fragment.getPhone(), fragment.getShowUnbind());
        // The new fragment goes on the activity's support fragment manager under tag DD, not on
        // this fragment's child manager, so it stays up after this fragment is dismissed on the
        // next line.
        bindDialog.show(fragment.requireActivity().getSupportFragmentManager(), "DD");
        fragment.dismiss();
    }
}
