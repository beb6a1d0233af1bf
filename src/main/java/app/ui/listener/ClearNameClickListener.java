/*
 * Empties the et_name field of the platform bind dialog when clicked. The dialog is reached as a
 * plain Fragment to get its root view; nothing is submitted and the dialog stays open.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zenrarel.delivery.R;

public final class ClearNameClickListener implements View.OnClickListener {
    public final PlatformBindDialog dialog;

    public ClearNameClickListener(PlatformBindDialog platformBindDialog) {
        this.dialog = platformBindDialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.dialog;
        View root = fragment.getView();
        ((EditText) (root == null ? null : root.findViewById(R.id.et_name))).setText("");
    }
}
