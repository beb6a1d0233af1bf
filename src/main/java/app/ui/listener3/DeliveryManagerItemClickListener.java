/*
 * Reacts to a tap on a row of the delivery-manager list: the tapped binding entry is fetched from
 * the activity's adapter by position, its openmtpt field is set to 1, and the changed entry is
 * passed back to the activity through dispatchBindEntry.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.DeliveryBindEntry;
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeliveryManagerItemClickListener implements b.a.a.a.a.h.d_2 {
    public final DeliveryManagerActivity activity;

    public DeliveryManagerItemClickListener(DeliveryManagerActivity deliveryManagerActivity) {
        this.activity = deliveryManagerActivity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        DeliveryBindEntry item = (DeliveryBindEntry) activity.getBindAdapter().getItem(position);
        item.set_openmtpt(1);
        activity.dispatchBindEntry(item);
    }
}
