/*
 * Confirms the delivery method picked in the dialog. The checks run in order: without a selection
 * the click does nothing, and the other icon is tested before the self icon. So when other is
 * selected, the click only opens a tip sheet and submits nothing. Both submit paths go through the
 * dialog's view model with the dialog's order entry.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;

public final class DeliveryModeClickListener implements View.OnClickListener {
    public final DeliveryMethodDialog owner;

    public DeliveryModeClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        if (deliveryMethodDialog.getHasSelection()) {
            View view2 = deliveryMethodDialog.getView();
            View view3 = null;
            View img_other = view2 == null ? null : view2.findViewById(R.id.img_other);
            if (((ImageView) img_other).isSelected()) {
                DeliveryTypeFragment deliveryTypeFragment = new DeliveryTypeFragment();
                Bundle bundle = new Bundle();
                // The tip sheet gets its text through the arguments bundle under the key "key";
                // the value is a fixed two-line label.
                bundle.putString("key", "自己\n送餐");
                deliveryTypeFragment.setArguments(bundle);
                // A TrackEventAction wrapping this dialog is passed as the tip sheet's callback.
                deliveryTypeFragment.setCallback(new TrackEventAction(deliveryMethodDialog));
                deliveryTypeFragment.show(deliveryMethodDialog.getChildFragmentManager(), "tips");
            } else {
                View view4 = deliveryMethodDialog.getView();
                if (view4 != null) {
                    view3 = view4.findViewById(R.id.img_self);
                }
                // The self icon submits with the fixed code "201". Otherwise the company names, zs
                // names, tips and remark go to assignDelivery().
                if (((ImageView) view3).isSelected()) {
                    deliveryMethodDialog.getViewModel().updateDeliveryStatus(deliveryMethodDialog.getOrderEntry(), "201");
                } else {
                    // The remark text is passed fourth and the tips text fifth.
                    deliveryMethodDialog.getViewModel().assignDelivery(deliveryMethodDialog.getOrderEntry(), deliveryMethodDialog.getSelectedCompanyNames(), deliveryMethodDialog.getSelectedZsNames(), deliveryMethodDialog.getRemarkText(), deliveryMethodDialog.getTipsText());
                }
            }
        }
    }
}
