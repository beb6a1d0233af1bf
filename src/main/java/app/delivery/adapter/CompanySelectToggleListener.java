/*
 * Toggles a delivery company's selection in the price list, keeping the two self options and the
 * other companies apart, reporting whether a self option was clicked, and redrawing the list.
 */
package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.DeliveryCompanyEntry;

import java.util.Objects;

public final class CompanySelectToggleListener implements View.OnClickListener {
   public final DeliveryCompanyEntry item;
   public final DeliveryCompanyPriceAdapter adapter;

   public CompanySelectToggleListener(DeliveryCompanyEntry item, DeliveryCompanyPriceAdapter adapter) {
      this.item = item;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      // Rows whose is_send is not 1 ignore clicks entirely.
      if (this.item.is_send() == 1) {
         boolean selfDelivery;
         // A name equal to either escaped literal marks a self option; names are compared in full,
         // line break included.
         if (!Objects.equals(this.item.getName(), "\u81ea\u5df1\n\u9001\u9910")
               && !Objects.equals(this.item.getName(), "\u987e\u5ba2\n\u81ea\u63d0")) {
            selfDelivery = false;
         } else {
            selfDelivery = true;
         }
         this.adapter.setSingleSelect(selfDelivery);
         this.adapter.getCallBack().onSelected(selfDelivery);
         // self delivery and the other companies exclude each other
         for (DeliveryCompanyEntry entry : this.adapter.getData()) {
            if (selfDelivery) {
               // For a self option every other row with is_send 1 is cleared; otherwise the two
               // self rows are cleared whatever their is_send.
               if (!Objects.equals(this.item.getName(), entry.getName()) && entry.is_send() == 1) {
                  entry.setSelected(0);
               }
            } else if (Objects.equals(entry.getName(), "\u81ea\u5df1\n\u9001\u9910")
                  || Objects.equals(entry.getName(), "\u987e\u5ba2\n\u81ea\u63d0")) {
               entry.setSelected(0);
            }
         }
         // The loop never clears the clicked row, so this flips its own prior value: 1 becomes 0,
         // anything else becomes 1.
         if (this.item.getSelected() == 1) {
            this.item.setSelected(0);
         } else {
            this.item.setSelected(1);
         }
         this.adapter.notifyDataSetChanged();
      }
   }
}
