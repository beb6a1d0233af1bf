/*
 * LiveData observer that closes the delivery settings screen whenever a value arrives. The value
 * is never read, so null or any type finishes the screen as well.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.DeliverySettingActivity;

public final class DeliverySettingFinishObserver implements Observer {
    public final DeliverySettingActivity activity;

    public DeliverySettingFinishObserver(DeliverySettingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.activity.finish();
    }
}
