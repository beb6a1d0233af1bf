/*
 * Shows each String emitted to this observer as a toast on InviteActivity through
 * AppUtils.showToast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，弹出提醒
 */
public final class InviteMessageObserver implements Observer<String> {

    /**
     * Context for the toast.
     */
    public final InviteActivity activity;

    public InviteMessageObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String str) {
        InviteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null message throws here, so only non-null text is shown.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        AppUtils.showToast(activity, str);
    }
}
