/*
 * Shows a bound delivery entry's notice in a LogoDialog made on the bind adapter's context, with
 * the notice as top text, the name as title and the entry's img as the logo.
 */
package app.delivery.adapter;

import android.view.View;

import app.ui.listener.LogoDialog;

import com.zenrarel.delivery.entity.DeliveryBindEntry;

public final class DeliveryBindNoticeListener implements View.OnClickListener {
   public final DeliveryBindAdapter fragment;
   public final DeliveryBindEntry item;

   public DeliveryBindNoticeListener(DeliveryBindAdapter fragment, DeliveryBindEntry item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LogoDialog dialog = new LogoDialog(this.fragment.getContext());
      dialog.setTopText(this.item.getNotice());
      dialog.setTitleText(this.item.getName());
      dialog.setLogoImage(this.item.getImg());
      dialog.showDialog();
   }
}
