/*
 * Shows the loading indicator on ComputerActivity while the observed Boolean is true and hides it
 * when the value turns false.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.ComputerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，加载进度条
 */
public final class ComputerLoadingObserver implements Observer<Boolean> {

    /**
     * Host page whose loading indicator is toggled.
     */
    public final ComputerActivity activity;

    public ComputerLoadingObserver(ComputerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ComputerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
