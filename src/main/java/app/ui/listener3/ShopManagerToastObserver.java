/*
 * Shows each observed string as a toast on the shop manager screen. A value of any other type
 * fails the String cast.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.ShopManagerActivity;

import app.util.AppUtils;

public final class ShopManagerToastObserver implements Observer {

    public final ShopManagerActivity activity;

    public ShopManagerToastObserver(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AppUtils.showToast(activity, (String) o);
    }
}
