package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import common.util.ContextExt;

/**
 * Shows or hides the loading indicator in SearchAddressActivity from a Boolean value. A null value
 * throws when unboxed.
 */
public final class LoadingObserver implements Observer {
    public final SearchAddressActivity activity;

    public LoadingObserver(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchAddressActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            ContextExt.showLoading(activity, null, false, 3);
        } else {
            ContextExt.hideLoading(activity);
        }
    }

}
