package app.ui.listener;

import android.view.View;

public final class QueryClickListener implements View.OnClickListener {
    public final AccountBindFragment owner;

    public QueryClickListener(AccountBindFragment accountBindFragment) {
        this.owner = accountBindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountBindFragment accountBindFragment = this.owner;
        // account is read from the fragment at click time, so later edits to it are included.
        accountBindFragment.getViewModel().loadShopToggle(0, accountBindFragment.getAccount());
    }
}
