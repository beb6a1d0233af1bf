/*
 * Replaces the AddressPickerDialog adapter's rows with each emitted list, leaving alone the level
 * markers that ShowCityObserver and ShowAreaObserver toggle.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AddressListObserver implements Observer {
    public final AddressPickerDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        AddressPickerDialog dialog = this.dialog;
        List list = (List) obj;
        dialog.getAdapter().setList(list);
    }

    public AddressListObserver(AddressPickerDialog dialog) {
        this.dialog = dialog;
    }
}
