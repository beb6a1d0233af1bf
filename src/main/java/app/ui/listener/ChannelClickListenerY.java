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
        // Value 1 is always sent; the shop id goes only when showUnbind is set, otherwise null.
        if (fragment.getShowUnbind()) {
            fragment.getViewModel().loadShopToggle(1, fragment.getAccount());
        } else {
            fragment.getViewModel().loadShopToggle(1, null);
        }
    }
}
