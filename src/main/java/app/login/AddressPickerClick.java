/*
 * Opens the address picker on the registration screen and passes the chosen address back to the
 * host through ShopAddressCallback.
 */
package app.login;

import android.view.View;

import app.ui.listener.AddressPickerDialog;

import com.zenrarel.delivery.ui.login.RegActivity;

public final class AddressPickerClick implements View.OnClickListener {
    public final RegActivity host;

    public AddressPickerClick(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AddressPickerDialog dialog = new AddressPickerDialog(host);
        ShopAddressCallback listener = new ShopAddressCallback(host);
        // The callback is attached before the dialog is shown, and the dialog is added to the
        // host's fragment manager under the tag "address".
        dialog.setOnAddressSelected(listener);
        dialog.show(host.getSupportFragmentManager(), "address");
    }
}
