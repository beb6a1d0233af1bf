/*
 * Forwards an order's action button to the order adapter's button callback, redirecting the
 * "delivery" button when the order offers companies to pick from.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.BtnSEntry;
import com.zenrarel.delivery.entity.DeliveryMenuEntry;
import com.zenrarel.delivery.entity.OrderEntry;

import java.util.Collection;
import java.util.Objects;

public final class OrderButtonClickListener implements View.OnClickListener {
   public final BtnSEntry entry;
   public final OrderEntry item;
   public final OrderAdapter orderFragment;

   public OrderButtonClickListener(BtnSEntry entry, OrderEntry item, OrderAdapter orderFragment) {
      this.entry = entry;
      this.item = item;
      this.orderFragment = orderFragment;
   }

   @Override
   public final void onClick(View view) {
      // Both conditions are needed: a "delivery" key with no delivery menu falls through to the
      // plain forward below.
      if (Objects.equals(this.entry.getKeys(), "delivery") && this.item.getDelivery_menu() != null) {
         DeliveryMenuEntry deliveryMenu = this.item.getDelivery_menu();
         Collection<?> companyList;
         if (deliveryMenu == null) {
            companyList = null;
         } else {
            companyList = deliveryMenu.getCompany_list();
         }
         // with companies to choose from, the delivery button opens the company choice instead
         if (companyList != null && !companyList.isEmpty()) {
            // The substitute entry carries "delivery2" and keeps the original confirm value;
            // returning here keeps the callback from firing twice.
            this.orderFragment.getBtnClickListener().invoke(new BtnSEntry("", "delivery2", "", "", "", this.entry.getConfirm()), this.item);
            return;
         }
      }
      // All other cases, an empty company list included, pass the original entry.
      this.orderFragment.getBtnClickListener().invoke(this.entry, this.item);
   }
}
