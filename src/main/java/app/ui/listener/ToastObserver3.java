package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class ToastObserver3 implements Observer {
    public final OrderActionDialog dialog;

    public ToastObserver3(OrderActionDialog orderActionDialog) {
        this.dialog = orderActionDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.dialog;
        // The emitted value must be a String; it is passed on as the toast text.
        String message = (String) obj;
        AppUtils.showToast(fragment.getContext(), message);
    }
}
