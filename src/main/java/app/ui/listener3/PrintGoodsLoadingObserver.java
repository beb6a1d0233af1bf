package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the loading flag: true calls e.v.t.f3, false calls e.v.t.x2.
 */
public final class PrintGoodsLoadingObserver implements Observer {
    public final BindingPrintGoodsActivity activity;

    @Override

    public final void onChanged(Object t) {
        BindingPrintGoodsActivity this$0 = this.activity;
        int i = BindingPrintGoodsActivity.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws NullPointerException rather than counting as false.
        Intrinsics.checkNotNullExpressionValue((Boolean) t, "it");
        if (((Boolean) t).booleanValue()) {
            e.v.t.f3(this$0, null, false, 3);
        } else {
            e.v.t.x2(this$0);
        }
    }

    public PrintGoodsLoadingObserver(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }
}
