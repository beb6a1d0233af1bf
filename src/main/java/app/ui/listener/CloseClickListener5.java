package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener5 implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public CloseClickListener5(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment accountBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountBindFragment, "this$0");
        // Closing reads nothing from the screen; only dismiss() runs, and changingAccount
        // keeps its value.
        accountBindFragment.dismiss();
    }
}
