/*
 * Confirms a two-level category pick. It reads the selected item from the first and second
 * adapters at their selected positions and passes them, in that order, to the dialog's
 * onItemSelected callback, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.CategoryFirstAdapter;
import app.delivery.adapter.CategorySecondAdapter;
import kotlin.jvm.functions.Function2;

public final class ConfirmPairClickListener implements View.OnClickListener {
    public final CategoryPickerDialog dialog;
    public final CategoryFirstAdapter adapterLeft;
    public final CategorySecondAdapter adapterRight;

    public ConfirmPairClickListener(CategoryPickerDialog categoryPickerDialog, CategoryFirstAdapter categoryFirstAdapter, CategorySecondAdapter categorySecondAdapter) {
        this.dialog = categoryPickerDialog;
        this.adapterLeft = categoryFirstAdapter;
        this.adapterRight = categorySecondAdapter;
    }

    @Override
    public final void onClick(View view) {
        CategoryPickerDialog dialog = this.dialog;
        CategoryFirstAdapter adapterLeft = this.adapterLeft;
        CategorySecondAdapter adapterRight = this.adapterRight;
        Function2 listener = dialog.getOnItemSelected();
        // The callback runs before dismiss(), while the dialog is still showing, and it gets
        // exactly the pair at the adapters' current selected positions.
        listener.invoke(adapterLeft.getItem(adapterLeft.getSelectedPosition()), adapterRight.getItem(adapterRight.getSelectedPosition()));
        dialog.dismiss();
    }
}
