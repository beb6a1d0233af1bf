/*
 * Listener with one shared static instance; onChanged drops every value it receives.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

public final class DeliveryMenuFailObserver implements Observer {
    public static final DeliveryMenuFailObserver instance = new DeliveryMenuFailObserver();

    @Override
    public final void onChanged(Object obj) {
        // The failure content is ignored
    }
}
