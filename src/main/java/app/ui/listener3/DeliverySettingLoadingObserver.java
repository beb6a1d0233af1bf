/*
 * Mirrors a Boolean loading flag onto the delivery settings screen. true shows the loading
 * indicator through AppUtils, and false hides it.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.DeliverySettingActivity;

public final class DeliverySettingLoadingObserver implements Observer {
    public final DeliverySettingActivity activity;

    public DeliverySettingLoadingObserver(DeliverySettingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value must be a Boolean. A null fails at unboxing and any other type fails at the
        // cast.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            AppUtils.showLoading(this.activity);
        } else {
            AppUtils.hideLoading(this.activity);
        }
    }
}
