package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirm handler that passes the typed text to the dialog's listener, then closes the dialog.
 */
public final class InputConfirmClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final Ref.ObjectRef inputEtRef;

    public InputConfirmClickListener2(ConfirmDialog confirmDialog, Ref.ObjectRef inputEtRef) {
        this.dialog = confirmDialog;
        this.inputEtRef = inputEtRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        Ref.ObjectRef inputEtRef = this.inputEtRef;
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        Intrinsics.checkNotNullParameter(inputEtRef, "$inputEt");
        Function1 listener = confirmDialog.listener;
        // An unset listener throws an UninitializedPropertyAccessException instead of ignoring the
        // click.
        if (listener != null) {
            listener.invoke(((EditText) inputEtRef.element).getText().toString());
            // The dialog is dismissed only after the listener returns; if the listener throws, it
            // stays open.
            confirmDialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
