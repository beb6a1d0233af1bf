/*
 * Mirrors a Boolean loading flag onto a DeliveryMethodDialog. Each emission calls showLoading or
 * hideLoading on it, handled as a BindPresenter.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateObserver22 implements Observer {
    public final DeliveryMethodDialog screen;

    public BooleanStateObserver22(DeliveryMethodDialog bindScreen) {
        this.screen = bindScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BindPresenter bindPresenter = this.screen;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bindPresenter, "this$0");
        // A null emission throws instead of hiding the loading state.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // True shows loading; false hides it.
        if (bool.booleanValue()) {
            bindPresenter.showLoading();
        } else {
            bindPresenter.hideLoading();
        }
    }
}
