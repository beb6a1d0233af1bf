/*
 * LiveData observer that shows each message posted for BindingPrintGoodsActivity as a toast on
 * that activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Forwards each observed String to AppUtils.showToast along with this activity.
 */
public final class PrintGoodsToastObserver implements Observer {
    public final BindingPrintGoodsActivity activity;

    @Override

    public final void onChanged(Object t) {
        BindingPrintGoodsActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null message throws NullPointerException here, so no toast is shown for it.
        Intrinsics.checkNotNullExpressionValue((String) t, "it");
        AppUtils.showToast(this$0, (String) t);
    }

    public PrintGoodsToastObserver(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }
}
