/*
 * Shows each observed string as a toast on the shop info screen. A value of any other type fails
 * the String cast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.ShopInfoActivity;

import app.util.AppUtils;

public final class ShopInfoToastObserver implements Observer {

    public final ShopInfoActivity activity;

    public ShopInfoToastObserver(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AppUtils.showToast(activity, (String) o);
    }
}
