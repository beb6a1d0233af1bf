package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.InviteActivity;

import app.util.AppUtils;

public final class InviteLoadingObserver implements Observer {

    public final InviteActivity activity;

    public InviteLoadingObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // True shows the loading indicator on the invite screen and false hides it. A null value
        // throws when unboxed.
        if (((Boolean) o)) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
