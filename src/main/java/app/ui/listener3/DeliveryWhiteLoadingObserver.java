/*
 * LiveData observer that drives the shared loading indicator for DeliveryWhiteActivity from a
 * Boolean stream.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Maps the loading flag: true calls AppUtils.showLoading, false calls AppUtils.hideLoading.
 */
public final class DeliveryWhiteLoadingObserver implements Observer {
    public final DeliveryWhiteActivity activity;

    @Override

    public final void onChanged(Object t) {
        DeliveryWhiteActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null flag throws NullPointerException here instead of being treated as false, so the
        // indicator stays as it was.
        Intrinsics.checkNotNullExpressionValue((Boolean) t, "it");
        if (((Boolean) t).booleanValue()) {
            AppUtils.showLoading(this$0);
        } else {
            AppUtils.hideLoading(this$0);
        }
    }

    public DeliveryWhiteLoadingObserver(DeliveryWhiteActivity deliveryWhiteActivity) {
        this.activity = deliveryWhiteActivity;
    }
}
