/*
 * Flips a delivery choice's is_select flag and redraws the whole list so the row shows its new
 * state.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.DeliverySelect;

public final class DeliverySelectToggleListener implements View.OnClickListener {
   public final DeliverySelect item;
   public final DeliverySelectAdapter adapter;

   public DeliverySelectToggleListener(DeliverySelect item, DeliverySelectAdapter adapter) {
      this.item = item;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      // 1 becomes 0, and any other value, 0 included, becomes 1.
      if (this.item.is_select() == 1) {
         this.item.set_select(0);
      } else {
         this.item.set_select(1);
      }
      this.adapter.notifyDataSetChanged();
   }
}
