/*
 * Handles a tap in the city list. The tapped entry, taken by position from the activity's city
 * adapter, is posted as a CityEvent on the default EventBus, and then the city screen is finished.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.CityItemEntry;
import com.zenrarel.delivery.event.CityEvent;
import com.zenrarel.delivery.ui.user.CityActivity;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CityItemClickListener implements b.a.a.a.a.h.d_2 {

    public final CityActivity activity;

    public CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        EventBus.getDefault().post(new CityEvent((CityItemEntry) activity.getCityAdapter().getItem(position)));
        activity.finish();
    }
}
