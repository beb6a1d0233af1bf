/*
 * Maps a Boolean LiveData value onto the DeliveryUnbindFragment's loading indicator through its
 * BindPresenter methods.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateObserver implements Observer {
    public final DeliveryUnbindFragment fragment;

    public BooleanStateObserver(DeliveryUnbindFragment deliveryUnbindFragment) {
        this.fragment = deliveryUnbindFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BindPresenter bindPresenter = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bindPresenter, "this$0");
        // A null value fails this check and throws before either method runs; true shows the
        // indicator and false hides it.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
