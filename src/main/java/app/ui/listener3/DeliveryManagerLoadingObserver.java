/*
 * Mirrors the loading flag on the delivery-manager screen, showing the shared loading indicator on
 * true and hiding it on false.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;
import app.util.AppUtils;

public final class DeliveryManagerLoadingObserver implements Observer {
    public final DeliveryManagerActivity activity;

    public DeliveryManagerLoadingObserver(DeliveryManagerActivity deliveryManagerActivity) {
        this.activity = deliveryManagerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // The Boolean is unboxed here, so a null value throws instead of being treated as false.
        if (loading) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
