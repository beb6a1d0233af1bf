/*
 * Handles taps on a company row in the delivery method dialog; only clicks on the layout_company
 * child do anything. Such a tap clears the adapter's cleared flag, unselects the img_self and
 * img_other images, and flips the tapped entry between selected (1) and not selected (0). When the
 * entry becomes selected, any same-named selected entry in the Zs adapter is set to 0. The entry
 * is written back, the list is redrawn, and refreshSelectionState runs last.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DeliveryCompanyEntry;

import java.util.Objects;

public final class CompanySelectListener implements OnItemChildClickListener {
    public final DeliveryMethodDialog dialog;

    public CompanySelectListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DeliveryMethodDialog dialog = this.dialog;
        if (view.getId() == R.id.layout_company) {
            dialog.getCompanyAdapter().setCleared(false);
            View otherRoot = dialog.getView();
            ((ImageView) (otherRoot == null ? null : otherRoot.findViewById(R.id.img_other))).setSelected(false);
            View selfRoot = dialog.getView();
            ((ImageView) (selfRoot != null ? selfRoot.findViewById(R.id.img_self) : null)).setSelected(false);
            DeliveryCompanyEntry entry = (DeliveryCompanyEntry) dialog.getCompanyAdapter().getItem(position);
            if (entry.getSelected() == 1) {
                entry.setSelected(0);
            } else {
                entry.setSelected(1);
                // a company chosen here is deselected in the second list
                for (DeliveryCompanyEntry other : dialog.getZsAdapter().getData()) {
                    // Names are compared with Objects.equals, so two null names count as equal.
                    if (Objects.equals(other.getName(), entry.getName()) && other.getSelected() == 1) {
                        other.setSelected(0);
                    }
                }
                dialog.getZsAdapter().notifyDataSetChanged();
            }
            dialog.getCompanyAdapter().setData(position, entry);
            dialog.getCompanyAdapter().notifyDataSetChanged();
            dialog.refreshSelectionState();
        }
    }
}
