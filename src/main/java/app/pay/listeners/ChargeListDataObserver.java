/*
 * Pushes each emitted list into the charge list activity's adapter through setList, replacing what
 * it shows; a value that is not a List throws on the cast.
 */
package app.pay.listeners;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

import java.util.List;

public final class ChargeListDataObserver implements Observer {
    public final ChargeListActivity activity;

    public ChargeListDataObserver(ChargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ChargeListActivity activity = this.activity;
        List it = (List) value;
        activity.getAdapter().setList(it);
    }
}
