package app.pay.listeners;

import android.view.View;

import b.a.a.a.a.a;
import app.ui.adapter.listener.d_2;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

public final class ChargeListItemClick implements d_2 {
    /**
     * Holds no state, so this one shared instance can serve every row click.
     */
    public static final ChargeListItemClick instance = new ChargeListItemClick();

    @Override
    public final void a(a adapter, View view, int position) {
        int bottomLockItemCount = ChargeListActivity.initialIndex;
    }
}
