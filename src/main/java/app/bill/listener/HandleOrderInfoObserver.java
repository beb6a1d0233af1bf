/*
 * Fills the HandleActivity form from each OrderInfoEntry the observed LiveData emits. The user's
 * address goes through the activity's own onAddressEvent as if it had been picked. The user's
 * fields go into the edit texts, and the business becomes the selected shop. Each emission
 * overwrites whatever was typed before.
 */
package app.bill.listener;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.AddressEntry;
import com.zenrarel.delivery.entity.OrderInfoEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.event.AddressSelectEvent;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandleOrderInfoObserver implements Observer {
    public final HandleActivity activity;

    public HandleOrderInfoObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HandleActivity handleActivity = this.activity;
        // The cast assumes the LiveData emits only OrderInfoEntry. A null value fails at the first
        // getUser call.
        OrderInfoEntry orderInfoEntry = (OrderInfoEntry) obj;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        // The address string fills both the first and fourth slots. Longitude and latitude are
        // joined with a comma, so 116.4 and 39.9 give "116.4,39.9". The other slots are empty
        // strings.
        handleActivity.onAddressEvent(new AddressSelectEvent(new AddressEntry(orderInfoEntry.getUser().getAddress(), "", "", orderInfoEntry.getUser().getAddress(), orderInfoEntry.getUser().getLongitude() + "," + orderInfoEntry.getUser().getLatitude(), "")));
        ((EditText) handleActivity.findViewById(R.id.et_door)).setText(orderInfoEntry.getUser().getDoor());
        ((EditText) handleActivity.findViewById(R.id.et_name)).setText(orderInfoEntry.getUser().getUsername());
        ((EditText) handleActivity.findViewById(R.id.et_phone)).setText(orderInfoEntry.getUser().getPhone());
        ((EditText) handleActivity.findViewById(R.id.et_phone_fj)).setText(orderInfoEntry.getUser().getPhone_end());
        ((EditText) handleActivity.findViewById(R.id.et_note)).setText(orderInfoEntry.getUser().getNote());
        ((TextView) handleActivity.findViewById(R.id.tv_shop_name)).setText(orderInfoEntry.getBusiness().getBusiness_name());
        // The shop entry takes its name, id and type from the business, and fixed values null,
        // false and 0 for the rest.
        handleActivity.setSelectedShop(new ShopMenuEntry(orderInfoEntry.getBusiness().getBusiness_name(), orderInfoEntry.getBusiness().getShop_id(), orderInfoEntry.getBusiness().getShop_type(), null, false, 0));
    }
}
