package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleStateObserver2 implements Observer {
    public final DeliveryTypeFragment fragment;

    public ToggleStateObserver2(DeliveryTypeFragment deliveryTypeFragment) {
        this.fragment = deliveryTypeFragment;
    }

    /**
     * true calls showLoading and false calls hideLoading. A null emission fails the not-null
     * check before either one runs.
     */
    @Override
    public final void onChanged(Object obj) {
        BindPresenter bindPresenter = this.fragment;
        Boolean bool = (Boolean) obj;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(bindPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
