package app.ui.listener;

import android.view.View;

public final class ChannelClickListenerY implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public ChannelClickListenerY(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment fragment = this.fragment;
        // Value 1 is always sent; bindId and bindType go only when isChange is set, otherwise both
        // null.
        if (fragment.isChange) {
            fragment.getViewModel().updateBind(1, fragment.bindId, fragment.bindType);
        } else {
            fragment.getViewModel().updateBind(1, null, null);
        }
    }
}
