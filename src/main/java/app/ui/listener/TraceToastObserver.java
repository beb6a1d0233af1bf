package app.ui.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class TraceToastObserver implements Observer {
    public final OrderActionDialog fragment;

    public TraceToastObserver(OrderActionDialog orderActionDialog) {
        this.fragment = orderActionDialog;
    }

    /**
     * Every message first re-runs loadTrace with the current orderEntry and type, and only then is
     * passed to AppUtils.showToast.
     */
    @Override
    public final void onChanged(Object obj) {
        OrderActionDialog orderActionDialog = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(orderActionDialog, "this$0");
        orderActionDialog.getViewModel().loadTrace(orderActionDialog.getOrderEntry(), orderActionDialog.getType());
        AppUtils.showToast(orderActionDialog.getContext(), str);
    }
}
