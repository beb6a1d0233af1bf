/*
 * A shared stateless instance whose a method takes an adapter, view and position and performs no
 * action, so calls routed to it change nothing on screen.
 */
package app.pay.listeners;

import android.view.View;

import b.a.a.a.a.h.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zenrarel.delivery.ui.pay.ChargeListActivity;

public final class ChargeListItemClick implements d_2 {
    public static final ChargeListItemClick instance = new ChargeListItemClick();

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
    }
}
