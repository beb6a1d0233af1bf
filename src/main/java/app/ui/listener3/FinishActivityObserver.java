/*
 * Observer that closes the shop info screen on every emission; the value is ignored, so any value,
 * including null, calls finish().
 */
package app.ui.listener3;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.ShopInfoActivity;

public final class FinishActivityObserver implements Observer {
    public final ShopInfoActivity activity;

    public FinishActivityObserver(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        activity.finish();
    }

}
