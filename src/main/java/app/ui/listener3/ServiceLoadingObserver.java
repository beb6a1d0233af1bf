/*
 * Shows the loading indicator on ServiceActivity while the observed Boolean is true and hides it
 * once the value becomes false.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.ServiceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，显示或隐藏进度条
 */
public final class ServiceLoadingObserver implements Observer<Boolean> {

    /**
     * Page whose loading indicator is shown or hidden.
     */
    public final ServiceActivity activity;

    public ServiceLoadingObserver(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ServiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here rather than hiding the indicator.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
