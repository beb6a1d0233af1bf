package app.ui.listener3;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * A shared instance with no state. A value that is not a List throws ClassCastException.
 */
public final class DeliveryManagerListObserver implements Observer {

    public static final DeliveryManagerListObserver INSTANCE = new DeliveryManagerListObserver();

    @Override
    public final void onChanged(Object it) {
        // The list update is accepted without further action.
        List list = (List) it;
    }

}
