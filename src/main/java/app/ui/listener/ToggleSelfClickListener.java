/*
 * Toggles the self-delivery choice of a DeliveryMethodDialog. The other image is always deselected
 * and the self image flips its selected state. When self ends up selected, both the company and zs
 * adapters drop their selections. Both lists are then redrawn, and the dialog recomputes its
 * selection state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleSelfClickListener implements View.OnClickListener {
    public final DeliveryMethodDialog dialog;

    public ToggleSelfClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        DeliveryMethodDialog deliveryMethodDialog = this.dialog;
        Intrinsics.checkNotNullParameter(deliveryMethodDialog, "this$0");
        View view2 = null;
        View findViewById = deliveryMethodDialog.getView() == null ? null : deliveryMethodDialog.getView().findViewById(R.id.img_other);
        ((ImageView) findViewById).setSelected(false);
        View findViewById2 = deliveryMethodDialog.getView() == null ? null : deliveryMethodDialog.getView().findViewById(R.id.img_self);
        // The self image is read before it is written, so selected becomes unselected and the
        // other way round.
        View findViewById3 = deliveryMethodDialog.getView() == null ? null : deliveryMethodDialog.getView().findViewById(R.id.img_self);
        ((ImageView) findViewById2).setSelected(!((ImageView) findViewById3).isSelected());
        if (deliveryMethodDialog.getView() != null) {
            view2 = deliveryMethodDialog.getView().findViewById(R.id.img_self);
        }
        // This reads the state after the flip, so turning self off leaves the adapter selections
        // as they were.
        if (((ImageView) view2).isSelected()) {
            deliveryMethodDialog.getCompanyAdapter().clearSelection();
            deliveryMethodDialog.getZsAdapter().clearSelection();
        }
        deliveryMethodDialog.getCompanyAdapter().notifyDataSetChanged();
        deliveryMethodDialog.getZsAdapter().notifyDataSetChanged();
        deliveryMethodDialog.refreshSelectionState();
    }
}
