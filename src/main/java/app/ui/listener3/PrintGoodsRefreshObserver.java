/*
 * LiveData observer that ignores the emitted value and makes BindingPrintGoodsActivity fetch its
 * goods again whenever anything is posted.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrintGoodsRefreshObserver implements Observer {
    public final BindingPrintGoodsActivity activity;

    @Override

    public final void onChanged(Object t) {
        BindingPrintGoodsActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The value t is never read, so any emission, including null, triggers a fetch.
        this$0.fetchGoods();
    }

    public PrintGoodsRefreshObserver(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }
}
