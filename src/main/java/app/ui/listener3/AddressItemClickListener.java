/*
 * Handles a tap on a search-address result. It posts the tapped address as an AddressSelectEvent
 * on the default EventBus and closes the search screen, so any registered subscriber receives the
 * choice.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.AddressEntry;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.event.AddressSelectEvent;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AddressItemClickListener implements b.a.a.a.a.h.d_2 {

    public final SearchAddressActivity activity;

    public AddressItemClickListener(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        // The address is looked up by position in the activity's own adapter, not in the adapter
        // argument.
        EventBus.getDefault().post(new AddressSelectEvent((AddressEntry) activity.getAdapter().getItem(position)));
        activity.finish();
    }
}
