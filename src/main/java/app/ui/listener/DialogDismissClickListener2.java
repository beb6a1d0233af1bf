/*
 * Closes the OptionListDialog on click and discards any selection or typed text;
 * InputConfirmClickListener is the path that reports a value before closing.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final OptionListDialog dialog;

    public DialogDismissClickListener2(OptionListDialog optionListDialog) {
        this.dialog = optionListDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
