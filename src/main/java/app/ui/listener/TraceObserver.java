/*
 * Shows an emitted TraceEntry in OrderActionDialog. Its title goes to tv_title, and its trace
 * items become the list of the OrderTraceAdapter passed in at construction. Before that list is
 * set, every item whose status equals 5 is marked as folded.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.delivery.adapter.OrderTraceAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.TraceEntry;
import com.zenrarel.delivery.entity.TraceItemEntry;

import kotlin.jvm.internal.Intrinsics;

public final class TraceObserver implements Observer {
    /**
     * Supplied by the caller rather than found in the view, so it must be the adapter attached to
     * this dialog's list.
     */
    public final OrderTraceAdapter adapter;
    public final OrderActionDialog fragment;

    public TraceObserver(OrderActionDialog orderActionDialog, OrderTraceAdapter orderTraceAdapter) {
        this.fragment = orderActionDialog;
        this.adapter = orderTraceAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment2 = this.fragment;
        BaseQuickAdapter itemAdapter = this.adapter;
        TraceEntry traceEntry = (TraceEntry) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(itemAdapter, "$adapter");
        View view = fragment2.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_title))).setText(traceEntry.getTitle());
        // setFold changes the same objects that setList then receives, so the adapter sees them
        // already folded. Items with any other status keep their current fold value.
        for (TraceItemEntry next : traceEntry.getTrace()) {
            if (next.getStatus() == 5) {
                next.setFold(true);
            }
        }
        // setList replaces the adapter's whole list on every emission.
        itemAdapter.setList(traceEntry.getTrace());
    }
}
