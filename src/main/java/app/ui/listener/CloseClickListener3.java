/*
 * Closes the account bind fragment on click by calling dismiss() on it; nothing is saved and the
 * clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

public final class CloseClickListener3 implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public CloseClickListener3(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment fragment = this.fragment;
        fragment.dismiss();
    }
}
