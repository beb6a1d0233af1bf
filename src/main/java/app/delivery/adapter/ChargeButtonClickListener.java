/*
 * Acts on a charge row's button by the value of its btnurl, opening the pay screen, a web link, an
 * amount-picking dialog or an installed delivery app; a missing or unlisted value does nothing.
 */
package app.delivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.base.UserSession;
import app.util.AppUtils;
import app.ui.listener.ChargeTipDialog;
import app.ui.listener.ChargeTipsDialog;

import com.zenrarel.delivery.entity.ChargeBtn;
import com.zenrarel.delivery.entity.ChargeListEntry;
import com.zenrarel.delivery.entity.TipsValueEntry;
import com.zenrarel.delivery.ui.pay.PayActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class ChargeButtonClickListener implements View.OnClickListener {
   public final ChargeListEntry item;
   public final ChargeListAdapter fragment;

   public ChargeButtonClickListener(ChargeListEntry item, ChargeListAdapter fragment) {
      this.item = item;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ChargeBtn btnValue = this.item.getBtnvalue();
      // A null button or a null btnurl ends the click with no action.
      if ((btnValue == null ? null : btnValue.getBtnurl()) != null) {
         // The exact value "1" is checked first and opens PayActivity from the adapter's context.
         if (Objects.equals(this.item.getBtnvalue().getBtnurl(), "1")) {
            this.fragment.getContext().startActivity(new Intent(this.fragment.getContext(), PayActivity.class));
         } else if (this.item.getBtnvalue().getBtnurl().startsWith("http")) {
            AppUtils.openUrl(this.fragment.getActivity(), this.item.getBtnvalue().getBtnurl());
         } else if (Objects.equals(this.item.getBtnvalue().getBtnurl(), "dialog")) {
            String moneyListDesc = this.item.getMoney_list_desc();
            Iterable<String> moneyList = this.item.getMoney_list();
            // The list is presized to the amount count when money_list is a Collection, e.g. three
            // amounts give capacity 3; otherwise 10 is only a starting capacity.
            ArrayList<TipsValueEntry> values = new ArrayList<>(moneyList instanceof Collection ? ((Collection<?>) moneyList).size() : 10);
            for (String money : moneyList) {
               // Each amount string fills both fields of its TipsValueEntry.
               values.add(new TipsValueEntry(money, money));
            }
            ChargeTipsDialog dialog = new ChargeTipsDialog(this.item, moneyListDesc, values, "\u5176\u4ed6\u91d1\u989d");
            dialog.show(this.fragment.getActivity().getSupportFragmentManager(), "tips");
         } else if (Objects.equals(this.item.getBtnvalue().getBtnurl(), "toAPP")) {
            UserSession session = UserSession.INSTANCE;
            Context context = this.fragment.getContext();
            // The flag key joins "tips_" with the row type, so a type of "ss" reads "tips_ss".
            String key = "tips_" + this.item.getType();
            SharedPreferences preferences = session.getPreferences(context);
            // once the tips were confirmed, open the installed delivery app directly
            if (preferences.getBoolean(key, false)) {
               String type = this.item.getType();
               // Only the two listed type codes have a target app, and each launches only if its
               // package is installed; otherwise the click does nothing.
               if (Objects.equals(type, "fnpt") && AppUtils.isAppInstalled(this.fragment.getContext(), "me.ele.shopcenter")) {
                  AppUtils.launchApp(this.fragment.getContext(), "me.ele.shopcenter", this.item.getType_name());
               } else if (Objects.equals(this.item.getType(), "ss") && AppUtils.isAppInstalled(this.fragment.getContext(), "cn.ishansong")) {
                  AppUtils.launchApp(this.fragment.getContext(), "cn.ishansong", this.item.getType_name());
               }
            } else {
               // Without the flag, ChargeTipDialog is shown for the row instead of launching
               // anything.
               new ChargeTipDialog(this.item).show(this.fragment.getActivity().getSupportFragmentManager(), "tips");
            }
         }
      }
   }
}
