/*
 * Moves AddressPickerDialog to its middle level: line_city is shown, line_province and line_area
 * are hidden, and the emitted list replaces the adapter's rows. With only the city marker VISIBLE,
 * AddressItemClickListener stores the next tapped row as the city and calls loadAddresses with 3.
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;

import java.util.List;

public final class ShowCityObserver implements Observer {
    public final AddressPickerDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        AddressPickerDialog dialog = this.dialog;
        List list = (List) obj;
        View root = dialog.getView();
        View lineArea = null;
        View lineProvince;
        if (root == null) {
            lineProvince = null;
        } else {
            lineProvince = root.findViewById(R.id.line_province);
        }
        lineProvince.setVisibility(View.GONE);
        View root2 = dialog.getView();
        View lineCity;
        if (root2 == null) {
            lineCity = null;
        } else {
            lineCity = root2.findViewById(R.id.line_city);
        }
        lineCity.setVisibility(View.VISIBLE);
        View root3 = dialog.getView();
        if (root3 != null) {
            lineArea = root3.findViewById(R.id.line_area);
        }
        lineArea.setVisibility(View.GONE);
        // The markers are set before setList, so when the new rows appear the dialog already shows
        // the city level.
        dialog.getAdapter().setList(list);
    }

    public ShowCityObserver(AddressPickerDialog dialog) {
        this.dialog = dialog;
    }
}
