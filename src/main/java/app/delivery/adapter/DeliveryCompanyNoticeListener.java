package app.delivery.adapter;

import android.view.View;

import app.ui.listener.LogoDialog;

import com.zenrarel.delivery.entity.DeliveryCompanyEntry;

/**
 * Shows the company's notice, name and mix image in a dialog, using the fragment's context.
 */
public final class DeliveryCompanyNoticeListener implements View.OnClickListener {
   public final CompanyListFragment fragment;
   public final DeliveryCompanyEntry item;

   public DeliveryCompanyNoticeListener(CompanyListFragment fragment, DeliveryCompanyEntry item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LogoDialog dialog = new LogoDialog(this.fragment.getContext(), 0, 2);
      dialog.setNotice(this.item.getName_notice());
      dialog.setName(this.item.getName());
      dialog.setImage(this.item.getMix_url());
      dialog.showDialog();
   }
}
