/*
 * Opens the shop's unbind URL through AppUtils.openUrl with the clicked view's context.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.entity.ShopEntity;

public final class ShopUnbindListener implements View.OnClickListener {
   public final ShopEntity item;

   public ShopUnbindListener(ShopEntity item) {
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      Context context = view.getContext();
      // The URL is read when clicked, not when the listener is built.
      AppUtils.openUrl(context, this.item.getUnbind_url());
   }
}
