/*
 * LiveData observer that shows or hides the shared loading indicator on BindingPrintGoodsActivity
 * as its Boolean loading state changes.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Maps the loading flag: true calls AppUtils.showLoading, false calls AppUtils.hideLoading.
 */
public final class PrintGoodsLoadingObserver implements Observer {
    public final BindingPrintGoodsActivity activity;

    @Override

    public final void onChanged(Object t) {
        BindingPrintGoodsActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null flag throws NullPointerException here rather than hiding the indicator.
        Intrinsics.checkNotNullExpressionValue((Boolean) t, "it");
        if (((Boolean) t).booleanValue()) {
            AppUtils.showLoading(this$0);
        } else {
            AppUtils.hideLoading(this$0);
        }
    }

    public PrintGoodsLoadingObserver(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }
}
