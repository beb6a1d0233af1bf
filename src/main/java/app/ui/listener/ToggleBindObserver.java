package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleBindObserver implements Observer {
    public final DeliveryBindFragment fragment;

    public ToggleBindObserver(DeliveryBindFragment deliveryBindFragment) {
        this.fragment = deliveryBindFragment;
    }

    /**
     * Same mapping as the other toggle observers: true calls showLoading and false calls
     * hideLoading. A null emission fails first.
     */
    @Override
    public final void onChanged(Object obj) {
        BindPresenter bindPresenter = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bindPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
