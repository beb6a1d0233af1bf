/*
 * Confirms a ConfirmDialog's text input. On click, it reads the current text of the given input
 * view, passes it to the dialog's onSelected listener and then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputConfirmClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;
    /**
     * Typed as View but cast to EditText on each click, so any other view type fails with
     * ClassCastException.
     */
    public final View inputEt;

    public InputConfirmClickListener2(ConfirmDialog confirmDialog, View inputEt) {
        this.dialog = confirmDialog;
        this.inputEt = inputEt;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        Function1 listener = confirmDialog.getOnSelected();
        if (listener != null) {
            listener.invoke(((EditText) this.inputEt).getText().toString());
            confirmDialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
