/*
 * Finishes AccountAddActivity on every change of the observed Boolean, whatever the value, so any
 * emission at all ends the page.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountAddActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，关闭页面
 */
public final class AccountAddFinishObserver implements Observer<Boolean> {

    /**
     * The page closed by onChanged, fixed at construction.
     */
    public final AccountAddActivity activity;

    public AccountAddFinishObserver(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AccountAddActivity activity = this.activity;
        // A null activity throws here, so finish is reached only with a real page.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
