package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

/**
 * Calls verifyMobile, the UU account bind (delivery/bindinguu.html), with type 1 only when both
 * phone and code are non-empty. Otherwise the click does nothing.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final BindStepDialog dialog;

    @Override
    public final void onClick(View view) {
        BindStepDialog dialog = this.dialog;
        View root = dialog.getView();
        String phone = ((EditText) (root == null ? null : root.findViewById(R.id.et_phone))).getText().toString();
        View root2 = dialog.getView();
        String code = ((EditText) (root2 != null ? root2.findViewById(R.id.et_code) : null)).getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            // Without a shop, the shop id and shop type are passed as null instead of the dialog's
            // fields.
            if (dialog.isDone()) {
                dialog.getViewModel().verifyMobile(1, dialog.getAccountName(), phone, code, dialog.getPhone());
            } else {
                dialog.getViewModel().verifyMobile(1, null, phone, code, null);
            }
        }
    }

    public SubmitClickListener(BindStepDialog dialog) {
        this.dialog = dialog;
    }
}
