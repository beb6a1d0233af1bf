/*
 * Passes a trace row's button, together with its order and trace item, to the trace adapter's
 * button callback.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.BtnSEntry;
import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.entity.TraceItemEntry;

public final class TraceButtonClickListener implements View.OnClickListener {
   public final OrderTraceAdapter adapter;
   public final BtnSEntry entry;
   public final OrderEntry item;
   public final TraceItemEntry traceItem;

   public TraceButtonClickListener(OrderTraceAdapter adapter, BtnSEntry entry, OrderEntry item, TraceItemEntry traceItem) {
      this.adapter = adapter;
      this.entry = entry;
      this.item = item;
      this.traceItem = traceItem;
   }

   @Override
   public final void onClick(View view) {
      // With no callback set, the click does nothing.
      if (this.adapter.getOnButtonClick() != null) {
         // The callback gets all three values, so the handler sees which row and order the button
         // belongs to.
         this.adapter.getOnButtonClick().invoke(this.entry, this.item, this.traceItem);
      }
   }
}
