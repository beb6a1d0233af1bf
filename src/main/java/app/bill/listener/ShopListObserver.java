package app.bill.listener;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.listener.HandleTimePopup;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import java.util.List;

public final class ShopListObserver implements Observer {
    public final HandleActivity activity;

    public ShopListObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    /**
     * Each emitted list of send times opens a new time popup at the bottom of handle_root. The chosen time
     * goes back through HandleTimeSelectListener.
     */
    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        HandleTimePopup popup = new HandleTimePopup(activity, list);
        popup.setOnSelected(new SendTimeHandler(activity));
        popup.showAtLocation((LinearLayout) activity.findViewById(R.id.handle_root), Gravity.BOTTOM, 0, 0);
    }
}
