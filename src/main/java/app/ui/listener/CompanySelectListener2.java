/*
 * Handles child-view taps in the zs company list of the delivery method dialog. A tap on a company
 * row clears the other and self icons and toggles that entry's selected flag. When the entry is
 * turned on, the same-named entries in the company adapter are cleared, so one name is not
 * selected in both lists. The entry is then written back, the zs list is redrawn, and the dialog
 * recomputes its selection state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DeliveryCompanyEntry;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CompanySelectListener2 implements b.a.a.a.a.h.b_2 {
    public final DeliveryMethodDialog owner;

    public CompanySelectListener2(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        // Only taps on the company row count. Other child views of the row do nothing.
        if (view.getId() == R.id.layout_company) {
            deliveryMethodDialog.getZsAdapter().setCleared(false);
            View view2 = deliveryMethodDialog.getView();
            View view3 = null;
            View img_other = view2 == null ? null : view2.findViewById(R.id.img_other);
            ((ImageView) img_other).setSelected(false);
            View view4 = deliveryMethodDialog.getView();
            if (view4 != null) {
                view3 = view4.findViewById(R.id.img_self);
            }
            ((ImageView) view3).setSelected(false);
            DeliveryCompanyEntry deliveryCompanyEntry = (DeliveryCompanyEntry) deliveryMethodDialog.getZsAdapter().getItem(position);
            // Only the value 1 counts as on; any other value, such as 0, is switched to 1.
            if (deliveryCompanyEntry.getSelected() == 1) {
                deliveryCompanyEntry.setSelected(0);
            } else {
                deliveryCompanyEntry.setSelected(1);
                // Only when selecting: walks the company adapter's data and clears selected entries
                // whose name equals this entry's name.
                for (DeliveryCompanyEntry deliveryCompanyEntry2 : deliveryMethodDialog.getCompanyAdapter().getData()) {
                    if (Intrinsics.areEqual(deliveryCompanyEntry2.getName(), deliveryCompanyEntry.getName()) && deliveryCompanyEntry2.getSelected() == 1) {
                        deliveryCompanyEntry2.setSelected(0);
                    }
                }
                deliveryMethodDialog.getCompanyAdapter().notifyDataSetChanged();
            }
            // setData writes the same entry object back at its position, and the
            // notifyDataSetChanged below then redraws every row.
            deliveryMethodDialog.getZsAdapter().setData(position, deliveryCompanyEntry);
            deliveryMethodDialog.getZsAdapter().notifyDataSetChanged();
            // refreshSelectionState runs last, after both adapters are updated, so it sees the
            // final flags.
            deliveryMethodDialog.refreshSelectionState();
        }
    }
}
