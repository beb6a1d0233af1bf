/*
 * Shows the same fixed short toast whenever a Boolean is emitted, whatever its value. It uses
 * requireContext, which throws if the dialog is detached.
 */
package app.ui.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class SuccessToastObserver implements Observer {
    public final BindStepDialog dialog;

    @Override
    public final void onChanged(Object obj) {
        BindStepDialog dialog = this.dialog;
        Boolean sent = (Boolean) obj;
        Toast.makeText(dialog.requireContext(), "\u53d1\u9001\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    public SuccessToastObserver(BindStepDialog dialog) {
        this.dialog = dialog;
    }
}
