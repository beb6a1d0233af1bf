/*
 * Shows each String posted to this observer as a toast on ComputerActivity through
 * AppUtils.showToast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.ComputerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，弹出提醒
 */
public final class ComputerMessageObserver implements Observer<String> {

    /**
     * Context for the toast.
     */
    public final ComputerActivity activity;

    public ComputerMessageObserver(ComputerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String str) {
        ComputerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Null text throws here, so the toast only ever receives a non-null message.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        AppUtils.showToast(activity, str);
    }
}
