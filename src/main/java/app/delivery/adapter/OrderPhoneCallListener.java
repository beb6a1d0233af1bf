package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.OrderEntry;

public final class OrderPhoneCallListener implements View.OnClickListener {
   public final OrderFragment orderFragment;
   public final OrderEntry item;

   public OrderPhoneCallListener(OrderFragment orderFragment, OrderEntry item) {
      this.orderFragment = orderFragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The recipient phone is passed exactly as stored on the order.
      e.v.t.m1(this.orderFragment.getContext(), this.item.getRecipient_phone());
   }
}
