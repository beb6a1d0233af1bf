/*
 * Closes AccountAddActivity whenever the observed Boolean changes; the value is never read, so
 * true and false both finish the page.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.AccountAddActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，关闭页面
 */
public final class AccountAddCloseObserver implements Observer<Boolean> {

    /**
     * The page to close, fixed when the observer is built.
     */
    public final AccountAddActivity activity;

    public AccountAddCloseObserver(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AccountAddActivity activity = this.activity;
        // Throws if the activity reference is null, before finish runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
