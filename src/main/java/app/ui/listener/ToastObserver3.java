package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ToastObserver3 implements Observer {
    public final OrderActionDialog dialog;

    public ToastObserver3(OrderActionDialog orderActionDialog) {
        this.dialog = orderActionDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.dialog;
        // The emitted value must be a String; it is passed on with 0 and 4.
        String message = (String) obj;
        e.v.t.q3(fragment, fragment.getContext(), message, 0, 4);
    }
}
