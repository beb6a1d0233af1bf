package app.ui.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ResultObserver implements Observer {
    public final ChargeTipsDialog owner;

    public ResultObserver(ChargeTipsDialog chargeTipsDialog) {
        this.owner = chargeTipsDialog;
    }

    /**
     * Passes each emitted string to AppUtils.showToast with the host activity and then calls dismiss().
     * requireActivity() throws when the dialog is not attached.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChargeTipsDialog chargeTipsDialog = this.owner;
        String str = (String) obj;
        FragmentActivity requireActivity = chargeTipsDialog.requireActivity();
        AppUtils.showToast(requireActivity, str);
        chargeTipsDialog.dismiss();
    }
}
