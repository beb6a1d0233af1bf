package app.delivery.adapter;

import android.view.View;

import app.ui.listener.LogoDialog;

import com.zenrarel.delivery.entity.DeliveryBindEntry;

/**
 * Shows the bound entry's notice, name and image in a dialog, using the fragment's context.
 */
public final class DeliveryBindNoticeListener implements View.OnClickListener {
   public final BindFragment fragment;
   public final DeliveryBindEntry item;

   public DeliveryBindNoticeListener(BindFragment fragment, DeliveryBindEntry item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LogoDialog dialog = new LogoDialog(this.fragment.getContext(), 0, 2);
      dialog.setNotice(this.item.getNotice());
      dialog.setName(this.item.getName());
      dialog.setImage(this.item.getImg());
      dialog.showDialog();
   }
}
