/*
 * Toggles the img_other choice in the delivery method dialog. img_self is unselected and img_other
 * flips its selected state; when img_other ends up selected, the selections in both the company
 * and Zs adapters are cleared. Each image is looked up again through getView().
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;

public final class ToggleSelectClickListener implements View.OnClickListener {
    public final DeliveryMethodDialog dialog;

    public ToggleSelectClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        DeliveryMethodDialog dialog = this.dialog;
        View selfRoot = dialog.getView();
        ((ImageView) (selfRoot == null ? null : selfRoot.findViewById(R.id.img_self))).setSelected(false);
        View otherRoot = dialog.getView();
        ImageView otherImage = (ImageView) (otherRoot == null ? null : otherRoot.findViewById(R.id.img_other));
        View toggleRoot = dialog.getView();
        // The new state is the negation of the current one, so two taps in a row return img_other
        // to its earlier state while img_self stays unselected.
        otherImage.setSelected(!((ImageView) (toggleRoot == null ? null : toggleRoot.findViewById(R.id.img_other))).isSelected());
        View checkRoot = dialog.getView();
        // The check reads the state just written, so the adapters are cleared only when img_other
        // has become selected.
        if (((ImageView) (checkRoot != null ? checkRoot.findViewById(R.id.img_other) : null)).isSelected()) {
            dialog.getCompanyAdapter().clearSelection();
            dialog.getZsAdapter().clearSelection();
        }
        // Both lists refresh either way, and refreshSelectionState runs last.
        dialog.getCompanyAdapter().notifyDataSetChanged();
        dialog.getZsAdapter().notifyDataSetChanged();
        dialog.refreshSelectionState();
    }
}
