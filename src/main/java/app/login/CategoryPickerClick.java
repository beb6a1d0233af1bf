/*
 * Opens the business category picker on the registration screen. It builds the picker from the
 * category list in the registration info the view model holds, and hands the chosen item to
 * CategorySelectCallback with the host.
 */
package app.login;

import android.view.View;

import app.ui.listener.CategoryPickerDialog;

import com.zenrarel.delivery.entity.CategoryFirstEntry;
import com.zenrarel.delivery.entity.RegisterInfoEntry;
import com.zenrarel.delivery.ui.login.RegActivity;

import java.util.List;

public final class CategoryPickerClick implements View.OnClickListener {
    public final RegActivity host;

    public CategoryPickerClick(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Until registerInfo holds a value the click does nothing, since the category list comes
        // from it.
        if (host.getViewModel().registerInfo.getValue() != null) {
            RegisterInfoEntry value = host.getViewModel().registerInfo.getValue();
            List<CategoryFirstEntry> category = value.getCategory();
            CategoryPickerDialog dialog = new CategoryPickerDialog(category);
            CategorySelectCallback listener = new CategorySelectCallback(host);
            dialog.setOnItemSelected(listener);
            // The tag "category" identifies the dialog in the host's fragment manager.
            dialog.show(host.getSupportFragmentManager(), "category");
        }
    }
}
