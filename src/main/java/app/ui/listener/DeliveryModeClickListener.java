package app.ui.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;

/**
 * Submits the chosen delivery mode once the dialog has a selection. Assumes its view exists.
 */
public final class DeliveryModeClickListener implements View.OnClickListener {
    public final DeliveryMethodDialog owner;

    public DeliveryModeClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        i.t.c.h_2.e(deliveryMethodDialog, "this$0");
        // Without hasSelection the click does nothing.
        if (deliveryMethodDialog.hasSelection) {
            View view2 = deliveryMethodDialog.getView();
            View view3 = null;
            View img_other = view2 == null ? null : view2.findViewById(R.id.img_other);
            // The other-mode icon is checked first and takes precedence over the self icon. It
            // opens a type picker instead of submitting.
            if (((ImageView) img_other).isSelected()) {
                DeliveryTypeFragment deliveryTypeFragment = new DeliveryTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", "自己\n送餐");
                deliveryTypeFragment.setArguments(bundle);
                deliveryTypeFragment.setCallback(new DeliveryTypeCallback(deliveryMethodDialog));
                deliveryTypeFragment.h(deliveryMethodDialog.getChildFragmentManager(), "tips");
            } else {
                View view4 = deliveryMethodDialog.getView();
                if (view4 != null) {
                    view3 = view4.findViewById(R.id.img_self);
                }
                // The self icon submits with the fixed code "201". Otherwise the company names, zs
                // names, remark and tips go to c().
                if (((ImageView) view3).isSelected()) {
                    deliveryMethodDialog.getViewModel().d(deliveryMethodDialog.orderEntry, "201");
                } else {
                    deliveryMethodDialog.getViewModel().c(deliveryMethodDialog.orderEntry, deliveryMethodDialog.selectedCompanyNames, deliveryMethodDialog.selectedZsNames, deliveryMethodDialog.remarkText, deliveryMethodDialog.tipsText);
                }
            }
        }
    }
}
