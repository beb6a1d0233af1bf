/*
 * On click, opens an OrderActionDialog tagged "track" for the held OrderEntry. This happens only
 * when its trace_popup value is exactly "order" or "delivery". Any other value, null included,
 * does nothing. Both branches build the same dialog and pass it the trace_popup string, so the
 * dialog receives which case applies.
 */
package app.bill.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.listener.OrderActionDialog;

import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTrackClickListener implements View.OnClickListener {
    public final OrderEntry entry;
    public final OrderDetailActivity activity;

    public OrderTrackClickListener(OrderEntry orderEntry, OrderDetailActivity orderDetailActivity) {
        this.entry = orderEntry;
        this.activity = orderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderEntry orderEntry = this.entry;
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
        String tracePopup = orderEntry.getTrace_popup();
        // Intrinsics.areEqual accepts a null tracePopup without throwing and returns false.
        if (Intrinsics.areEqual(tracePopup, "order")) {
            Intrinsics.checkNotNullExpressionValue(orderEntry, "item");
            new OrderActionDialog(orderEntry, orderEntry.getTrace_popup()).show(fragmentActivity.getSupportFragmentManager(), "track");
        } else if (Intrinsics.areEqual(tracePopup, "delivery")) {
            Intrinsics.checkNotNullExpressionValue(orderEntry, "item");
            new OrderActionDialog(orderEntry, orderEntry.getTrace_popup()).show(fragmentActivity.getSupportFragmentManager(), "track");
        }
    }
}
