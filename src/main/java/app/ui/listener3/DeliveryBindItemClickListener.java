/*
 * Handles a click on an item in DeliveryManagerActivity's unbind list by setting the item's
 * _openmtpt to 0 and passing the item back to the activity.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.DeliveryBindEntry;
import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeliveryBindItemClickListener implements b.a.a.a.a.h.d_2 {

    public final DeliveryManagerActivity activity;

    public DeliveryBindItemClickListener(DeliveryManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        // Position i is read from the unbind adapter, so this listener belongs on that list.
        DeliveryBindEntry item = (DeliveryBindEntry) activity.getUnbindAdapter().getItem(i);
        // The field is set before dispatch, so dispatchBindEntry receives the changed entry.
        item.set_openmtpt(0);
        activity.dispatchBindEntry(item);
    }

}
