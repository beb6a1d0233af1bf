package app.ui.listener;

import android.view.View;

public final class CancelDismissClickListener implements View.OnClickListener {
    public final CategoryPickerDialog dialog;

    public CancelDismissClickListener(CategoryPickerDialog categoryPickerDialog) {
        this.dialog = categoryPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        CategoryPickerDialog dialog = this.dialog;
        // The clicked view is ignored; only dismiss() runs on the dialog.
        dialog.dismiss();
    }
}
