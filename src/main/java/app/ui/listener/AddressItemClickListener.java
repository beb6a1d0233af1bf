/*
 * Handles a row tap in AddressPickerDialog's three-level address list, using whichever level
 * marker is visible to tell what kind of row was tapped. A province or city row is stored on the
 * dialog, and its id goes to the view model's loadAddresses, with 2 after a province and 3 after a
 * city. A row at the last level completes the pick.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.UserAddressEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AddressItemClickListener implements b.a.a.a.a.h.d_2 {
    public final AddressPickerDialog dialog;

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        AddressPickerDialog dialog = this.dialog;
        View root = dialog.getView();
        View lineProvince;
        if (root == null) {
            lineProvince = null;
        } else {
            lineProvince = root.findViewById(R.id.line_province);
        }
        // Markers are tested in order, province then city. With both not VISIBLE, the row is
        // treated as the final level.
        if (lineProvince.getVisibility() == View.VISIBLE) {
            // The same position is read from the adapter twice, once to store the entry and once
            // for its id.
            dialog.setSelectedProvince((UserAddressEntry) dialog.getAdapter().getItem(position));
            dialog.getViewModel().loadAddresses(((UserAddressEntry) dialog.getAdapter().getItem(position)).getId(), 2);
        } else {
            View root2 = dialog.getView();
            View lineCity;
            if (root2 == null) {
                lineCity = null;
            } else {
                lineCity = root2.findViewById(R.id.line_city);
            }
            if (lineCity.getVisibility() == View.VISIBLE) {
                dialog.setSelectedCity((UserAddressEntry) dialog.getAdapter().getItem(position));
                dialog.getViewModel().loadAddresses(((UserAddressEntry) dialog.getAdapter().getItem(position)).getId(), 3);
            } else {
                // Final pick: the stored province and city plus this entry go to the listener,
                // then dismiss() runs.
                UserAddressEntry entry = (UserAddressEntry) dialog.getAdapter().getItem(position);
                dialog.setSelectedArea(entry);
                dialog.getOnAddressSelected().invoke(dialog.getSelectedProvince(), dialog.getSelectedCity(), entry);
                dialog.dismiss();
            }
        }
    }

    public AddressItemClickListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
    }
}
