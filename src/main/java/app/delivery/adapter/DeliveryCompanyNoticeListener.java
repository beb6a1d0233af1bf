/*
 * Shows a delivery company's notice in a LogoDialog on the company adapter's context, with the
 * name notice on top, the name as title and mix_url as the logo image.
 */
package app.delivery.adapter;

import android.view.View;

import app.ui.listener.LogoDialog;

import com.zenrarel.delivery.entity.DeliveryCompanyEntry;

public final class DeliveryCompanyNoticeListener implements View.OnClickListener {
   public final DeliveryCompanyAdapter fragment;
   public final DeliveryCompanyEntry item;

   public DeliveryCompanyNoticeListener(DeliveryCompanyAdapter fragment, DeliveryCompanyEntry item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LogoDialog dialog = new LogoDialog(this.fragment.getContext());
      dialog.setTopText(this.item.getName_notice());
      dialog.setTitleText(this.item.getName());
      dialog.setLogoImage(this.item.getMix_url());
      // showDialog comes last, after all three fields are set.
      dialog.showDialog();
   }
}
