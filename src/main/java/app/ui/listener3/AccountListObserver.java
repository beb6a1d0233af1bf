package app.ui.listener3;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * A shared instance with no state. A value that is not a List throws ClassCastException.
 */
public final class AccountListObserver implements Observer {

    public static final AccountListObserver INSTANCE = new AccountListObserver();

    @Override
    public final void onChanged(Object it) {
        // The list update is accepted without further action.
        List list = (List) it;
    }

}
