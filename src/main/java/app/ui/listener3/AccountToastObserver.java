/*
 * Shows each String emitted to this observer as a toast over AccountActivity, using
 * AppUtils.showToast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.AccountActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，弹出提示
 */
public final class AccountToastObserver implements Observer<String> {

    /**
     * Activity used as the toast's context.
     */
    public final AccountActivity activity;

    public AccountToastObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String str) {
        AccountActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null message throws here, so only non-null text reaches the toast.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        AppUtils.showToast(activity, str);
    }
}
