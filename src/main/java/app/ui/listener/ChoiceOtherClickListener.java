/*
 * On click, calls updateOpenMtpt on the AccountBindFragment's view model with 0 and the fragment's
 * account.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceOtherClickListener implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public ChoiceOtherClickListener(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment accountBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountBindFragment, "this$0");
        // The account comes from getAccount at click time, not from when the listener was built.
        accountBindFragment.getViewModel().updateOpenMtpt(0, accountBindFragment.getAccount());
    }
}
