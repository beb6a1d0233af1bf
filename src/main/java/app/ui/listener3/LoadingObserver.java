package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import app.util.AppUtils;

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
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }

}
