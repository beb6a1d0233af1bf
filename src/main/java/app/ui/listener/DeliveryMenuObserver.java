/*
 * Applies a freshly loaded delivery menu to a DeliveryMethodDialog. It shows the menu's tips text,
 * then copies each company's pre-fee and pre-fee notice onto the matching entries the company
 * adapter already holds. Finally it redraws the list and refreshes the dialog's selection state.
 * Entries match when their value fields are equal.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DeliveryCompanyEntry;
import com.zenrarel.delivery.entity.DeliveryMenuContent;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryMenuObserver implements Observer {
    public final DeliveryMethodDialog dialog;

    public DeliveryMenuObserver(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryMethodDialog deliveryMethodDialog = this.dialog;
        DeliveryMenuContent deliveryMenuContent = (DeliveryMenuContent) obj;
        Intrinsics.checkNotNullParameter(deliveryMethodDialog, "this$0");
        View view = deliveryMethodDialog.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_tips))).setText(deliveryMenuContent.getDeliveryMenuEntry().getTips_text());
        Iterable company_list = deliveryMenuContent.getDeliveryMenuEntry().getCompany_list();
        Intrinsics.checkNotNull(company_list);
        // Every incoming company is compared with every adapter entry, so duplicates on either
        // side are all updated, and adapter entries with no match keep their old fees.
        for (DeliveryCompanyEntry value : (Iterable<DeliveryCompanyEntry>) company_list) {
            for (DeliveryCompanyEntry value2 : deliveryMethodDialog.getCompanyAdapter().getData()) {
                if (Intrinsics.areEqual(value.getValue(), value2.getValue())) {
                    value2.setFee_pre(value.getFee_pre());
                    value2.setFee_pre_notice(value.getFee_pre_notice());
                }
            }
        }
        // The redraw and the refresh run once per menu change, after all fees have been copied.
        deliveryMethodDialog.getCompanyAdapter().notifyDataSetChanged();
        deliveryMethodDialog.refreshSelectionState();
    }
}
