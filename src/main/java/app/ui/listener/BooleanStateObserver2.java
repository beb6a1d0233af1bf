/*
 * Mirrors a Boolean loading flag onto a DeliveryBindFragment2 through its BindPresenter
 * showLoading and hideLoading methods.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateObserver2 implements Observer {
    public final DeliveryBindFragment2 fragment;

    public BooleanStateObserver2(DeliveryBindFragment2 deliveryBindFragment2) {
        this.fragment = deliveryBindFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The fragment is handled as a BindPresenter, so only the presenter methods are called on
        // it.
        BindPresenter bindPresenter = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bindPresenter, "this$0");
        // A null emission throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // True shows loading; false only calls hideLoading.
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
