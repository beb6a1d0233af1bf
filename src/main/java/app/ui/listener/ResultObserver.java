package app.ui.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class ResultObserver implements Observer {
    public final ChargeTipsDialog owner;

    public ResultObserver(ChargeTipsDialog chargeTipsDialog) {
        this.owner = chargeTipsDialog;
    }

    /**
     * Passes each emitted string to Q2 with the host activity and then calls e(false, false).
     * requireActivity() throws when the dialog is not attached.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChargeTipsDialog chargeTipsDialog = this.owner;
        String str = (String) obj;
        i.t.c.h_2.e(chargeTipsDialog, "this$0");
        FragmentActivity requireActivity = chargeTipsDialog.requireActivity();
        i.t.c.h_2.d(requireActivity, "requireActivity()");
        i.t.c.h_2.d(str, "it");
        e.v.t.Q2(requireActivity, str);
        chargeTipsDialog.e(false, false);
    }
}
