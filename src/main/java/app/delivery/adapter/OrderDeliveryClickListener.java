/*
 * Finds the first button keyed "delivery" in an order and passes it with the order to the
 * adapter's button callback.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.BtnSEntry;
import com.zenrarel.delivery.entity.OrderEntry;

import java.util.Objects;

public final class OrderDeliveryClickListener implements View.OnClickListener {
   public final OrderEntry item;
   public final OrderAdapter orderFragment;

   public OrderDeliveryClickListener(OrderEntry item, OrderAdapter orderFragment) {
      this.item = item;
      this.orderFragment = orderFragment;
   }

   @Override
   public final void onClick(View view) {
      Iterable<BtnSEntry> btns = this.item.getBtns();
      // A null button list, or one with no "delivery" key, leaves the click with no effect.
      if (btns != null) {
         // forward the first "delivery" button of the order
         for (BtnSEntry btn : btns) {
            if (Objects.equals(btn.getKeys(), "delivery")) {
               this.orderFragment.getBtnClickListener().invoke(btn, this.item);
               return;
            }
         }
      }
   }
}
