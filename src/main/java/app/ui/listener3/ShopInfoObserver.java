/*
 * Copies a loaded shop record into the shop info form, filling the name, phone and both address
 * views. The coordinates are kept on the activity as one location string.
 */
package app.ui.listener3;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopEntity;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

public final class ShopInfoObserver implements Observer {

    public final ShopInfoActivity activity;

    public ShopInfoObserver(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ShopEntity it = (ShopEntity) o;
        ((EditText) activity.findViewById(R.id.et_name)).setText(it.getBusiness_name());
        ((EditText) activity.findViewById(R.id.et_phone)).setText(it.getPhone());
        ((TextView) activity.findViewById(R.id.tv_address)).setText(it.getAddr());
        ((EditText) activity.findViewById(R.id.et_address)).setText(it.getAddress());
        // Longitude comes first, then latitude, joined by a comma, so 120.1 and 30.2 give
        // "120.1,30.2".
        activity.setLocation(it.getLongitude() + "," + it.getLatitude());
    }
}
