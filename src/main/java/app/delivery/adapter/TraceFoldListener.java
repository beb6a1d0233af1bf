/*
 * Flips a trace item's fold flag and redraws the whole trace list so the row shows its new fold
 * state.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.TraceItemEntry;

public final class TraceFoldListener implements View.OnClickListener {
   public final TraceItemEntry item;
   public final OrderTraceAdapter adapter;

   public TraceFoldListener(TraceItemEntry item, OrderTraceAdapter adapter) {
      this.item = item;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      this.item.setFold(!this.item.isFold());
      this.adapter.notifyDataSetChanged();
   }
}
