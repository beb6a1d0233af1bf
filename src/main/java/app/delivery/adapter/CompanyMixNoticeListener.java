/*
 * Shows a company's notice in a LogoDialog built on the price adapter's context, with the name
 * notice as top text, the name as title and mix_url as the logo image.
 */
package app.delivery.adapter;

import android.view.View;

import app.ui.listener.LogoDialog;

import com.zenrarel.delivery.entity.DeliveryCompanyEntry;

public final class CompanyMixNoticeListener implements View.OnClickListener {
   public final DeliveryCompanyPriceAdapter adapter;
   public final DeliveryCompanyEntry item;

   public CompanyMixNoticeListener(DeliveryCompanyPriceAdapter adapter, DeliveryCompanyEntry item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LogoDialog dialog = new LogoDialog(this.adapter.getContext());
      dialog.setTopText(this.item.getName_notice());
      dialog.setTitleText(this.item.getName());
      dialog.setLogoImage(this.item.getMix_url());
      dialog.showDialog();
   }
}
