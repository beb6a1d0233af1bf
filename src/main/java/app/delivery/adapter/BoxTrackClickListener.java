/*
 * Opens a dialog chosen by the box's type when an order's box is tapped, and shows it through the
 * child fragment manager of the fragment the order adapter holds.
 */
package app.delivery.adapter;

import android.view.View;

import app.ui.listener.GoodsDialog;
import app.ui.listener.OrderActionDialog;

import com.zenrarel.delivery.entity.BoxEntry;
import com.zenrarel.delivery.entity.OrderEntry;

public final class BoxTrackClickListener implements View.OnClickListener {
   public final BoxEntry box;
   public final OrderEntry item;
   public final OrderAdapter orderFragment;

   public BoxTrackClickListener(BoxEntry box, OrderEntry item, OrderAdapter orderFragment) {
      this.box = box;
      this.item = item;
      this.orderFragment = orderFragment;
   }

   @Override
   public final void onClick(View view) {
      String type = this.box.getType();
      // "goods" shows the order's goods with its total count under tag "goods"; "order" and
      // "delivery" both open OrderActionDialog with that type under tag "track"; any other type
      // does nothing.
      switch (type) {
         case "goods":
            new GoodsDialog(this.item.getTotal_num(), this.item.getGoods()).show(this.orderFragment.getFragment().getChildFragmentManager(), "goods");
            break;
         case "order":
            new OrderActionDialog(this.item, this.box.getType()).show(this.orderFragment.getFragment().getChildFragmentManager(), "track");
            break;
         case "delivery":
            new OrderActionDialog(this.item, this.box.getType()).show(this.orderFragment.getFragment().getChildFragmentManager(), "track");
            break;
      }
   }
}
