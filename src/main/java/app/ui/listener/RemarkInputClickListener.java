/*
 * Reads the remark typed into et_input of the input dialog when clicked. Empty text shows a fixed
 * toast and keeps the dialog open; any other text goes to the fragment's onConfirm callback and
 * the dialog closes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

import kotlin.jvm.functions.Function1;
import app.util.AppUtils;

public final class RemarkInputClickListener implements View.OnClickListener {
    public final InputDialogFragment fragment;

    public RemarkInputClickListener(InputDialogFragment inputDialogFragment) {
        this.fragment = inputDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        InputDialogFragment fragment = this.fragment;
        View root = fragment.getView();
        String remark = ((EditText) (root == null ? null : root.findViewById(R.id.et_input))).getText().toString();
        // Only emptiness is tested, so text such as " " passes and is handed on as it is.
        if (remark == null || remark.length() == 0) {
            AppUtils.showToast(fragment.getContext(), "\u8bf7\u8f93\u5165\u5907\u6ce8\u4fe1\u606f");
        } else {
            Function1 listener = fragment.getOnConfirm();
            // The listener gets the text before dismiss() runs on the fragment.
            listener.invoke(remark);
            fragment.dismiss();
        }
    }
}
