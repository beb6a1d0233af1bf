/*
 * Dials the order's recipient phone through AppUtils.callPhone, using the order adapter's context.
 */
package app.delivery.adapter;

import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.entity.OrderEntry;

public final class OrderPhoneCallListener implements View.OnClickListener {
   public final OrderAdapter orderFragment;
   public final OrderEntry item;

   public OrderPhoneCallListener(OrderAdapter orderFragment, OrderEntry item) {
      this.orderFragment = orderFragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The number is read at click time, so it reflects the entry's current value.
      AppUtils.callPhone(this.orderFragment.getContext(), this.item.getRecipient_phone());
   }
}
