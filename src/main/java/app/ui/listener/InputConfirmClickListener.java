/*
 * Builds the result of an OptionListDialog from its selected option and the text in a separate
 * input field, passes it to the dialog's onSelected callback, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final OptionListDialog dialog;
    public final View inputEt;

    public InputConfirmClickListener(OptionListDialog optionListDialog, View inputEt) {
        this.dialog = optionListDialog;
        this.inputEt = inputEt;
    }

    @Override
    public final void onClick(View view) {
        OptionListDialog optionListDialog = this.dialog;
        Intrinsics.checkNotNullParameter(optionListDialog, "this$0");
        // A negative selected index means no option is picked and gives an empty string.
        String str = optionListDialog.getAdapter().getSelectedIndex() >= 0 ? (String) optionListDialog.getAdapter().getItem(optionListDialog.getAdapter().getSelectedIndex()) : "";
        String obj = ((EditText) this.inputEt).getText().toString();
        // Typed text goes after the option with a comma, so option A with text note gives A,note;
        // text alone is used as it is.
        if (obj.length() > 0) {
            if (!(str == null || str.length() == 0)) {
                obj = str + "," + obj;
            }
            str = obj;
        }
        // If both are empty, nothing is reported and the dialog stays open. A missing callback
        // throws the Kotlin uninitialized-property exception before dismiss can run.
        if (!(str == null || str.length() == 0)) {
            Function1 function1 = optionListDialog.getOnSelected();
            if (function1 != null) {
                function1.invoke(str);
                optionListDialog.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listenter");
            throw null;
        }
    }
}
