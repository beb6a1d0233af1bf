package app.ui.listener;

import androidx.lifecycle.Observer;

import app.base.ui.BindPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleResultObserver implements Observer {
    public final BindStepDialog fragment;

    public ToggleResultObserver(BindStepDialog bindStepDialog) {
        this.fragment = bindStepDialog;
    }

    /**
     * true calls showLoading and false calls hideLoading. A null emission fails the not-null
     * check before either call.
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
