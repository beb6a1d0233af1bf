package app.ui.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TraceToastObserver implements Observer {
    public final OrderActionDialog fragment;

    public TraceToastObserver(OrderActionDialog orderActionDialog) {
        this.fragment = orderActionDialog;
    }

    /**
     * Every message first re-runs bind with the current orderEntry and type, and only then is
     * passed to q3.
     */
    @Override
    public final void onChanged(Object obj) {
        OrderActionDialog orderActionDialog = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(orderActionDialog, "this$0");
        orderActionDialog.getViewModel().bind(orderActionDialog.orderEntry, orderActionDialog.type);
        e.v.t.q3(orderActionDialog, orderActionDialog.getContext(), str, 0, 4);
    }
}
