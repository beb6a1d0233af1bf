/*
 * Confirm handler for InputDialog that passes the current text of et_input to onInputConfirmed and
 * then closes the dialog. CloseClickListener2 closes the same dialog without reading the text.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitInputClickListener implements View.OnClickListener {
    public final InputDialog fragment;

    public SubmitInputClickListener(InputDialog inputDialog) {
        this.fragment = inputDialog;
    }

    /**
     * Sends the et_input text to onInputConfirmed, then calls dismiss().
     */
    @Override
    public final void onClick(View view) {
        InputDialog inputDialog = this.fragment;
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        View view2 = inputDialog.getView();
        // The text is read before the callback check, so an empty field gives an empty string, not
        // null. A missing view or missing et_input throws here.
        String input = ((EditText) (view2 == null ? null : view2.findViewById(R.id.et_input))).getText().toString();
        Function1 function1 = inputDialog.getOnInputConfirmed();
        if (function1 != null) {
            function1.invoke(input);
            inputDialog.dismiss();
            return;
        }
        // Reached only when onInputConfirmed is null; the dialog then stays open.
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
