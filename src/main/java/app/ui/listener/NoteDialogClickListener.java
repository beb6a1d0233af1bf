/*
 * Opens an InputDialogFragment for the note of a DeliveryMethodDialog. It is prefilled with the
 * dialog's current tips text or, if that is null or empty, with the delivery entry's note.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NoteDialogClickListener implements View.OnClickListener {
    public final DeliveryMethodDialog dialog;

    public NoteDialogClickListener(DeliveryMethodDialog deliveryMethodDialog) {
        this.dialog = deliveryMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        DeliveryMethodDialog deliveryMethodDialog = this.dialog;
        String str = deliveryMethodDialog.getTipsText();
        boolean empty = str == null || str.length() == 0;
        InputDialogFragment inputDialogFragment = new InputDialogFragment(!empty ? deliveryMethodDialog.getTipsText() : deliveryMethodDialog.getDeliveryEntry().getNote());
        // SetTextAction receives the confirmed text; the fragment is shown through the child
        // fragment manager with tag note, so it belongs to this dialog.
        SetTextAction setTextAction = new SetTextAction(deliveryMethodDialog);
        Intrinsics.checkNotNullParameter(setTextAction, "e");
        inputDialogFragment.setOnConfirm(setTextAction);
        inputDialogFragment.show(deliveryMethodDialog.getChildFragmentManager(), "note");
    }
}
