/*
 * Switches an AccountBindFragment from its unbind layout to its bind layout. It sets showUnbind to
 * true, hides the change-account view and both unbind views, and shows the bind and bind-confirm
 * views.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBindViewsClickListener implements View.OnClickListener {
    public final AccountBindFragment fragment;

    public ShowBindViewsClickListener(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountBindFragment accountBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountBindFragment, "this$0");
        // The flag is set before any view lookup, so it changes even if a later lookup finds no
        // view and its check throws.
        accountBindFragment.setShowUnbind(true);
        View view2 = null;
        // Each view is looked up again through getView; a null root gives a null view, which the
        // check after it rejects with an exception.
        View findViewById = accountBindFragment.getView() == null ? null : accountBindFragment.getView().findViewById(R.id.tv_change_account);
        Intrinsics.checkNotNullExpressionValue(findViewById, "tv_change_account");
        findViewById.setVisibility(View.GONE);
        View findViewById2 = accountBindFragment.getView() == null ? null : accountBindFragment.getView().findViewById(R.id.tv_unbind);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_unbind");
        findViewById2.setVisibility(View.GONE);
        View findViewById3 = accountBindFragment.getView() == null ? null : accountBindFragment.getView().findViewById(R.id.tv_unbind_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "tv_unbind_ok");
        findViewById3.setVisibility(View.GONE);
        View findViewById4 = accountBindFragment.getView() == null ? null : accountBindFragment.getView().findViewById(R.id.tv_bind);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "tv_bind");
        findViewById4.setVisibility(View.VISIBLE);
        // The last lookup relies on view2 starting as null instead of using a ternary, with the
        // same result.
        if (accountBindFragment.getView() != null) {
            view2 = accountBindFragment.getView().findViewById(R.id.tv_bind_ok);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "tv_bind_ok");
        view2.setVisibility(View.VISIBLE);
    }
}
