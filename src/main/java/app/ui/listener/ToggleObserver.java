package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleObserver implements Observer {
    public final WayBindFragment fragment;

    public ToggleObserver(WayBindFragment wayBindFragment) {
        this.fragment = wayBindFragment;
    }

    /**
     * true calls showLoading and false calls hideLoading. A null emission fails the not-null
     * check before either one runs.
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
