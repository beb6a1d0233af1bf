/*
 * Opens DeliverySettingActivity from SettingDouDiActivity and passes it the loaded setting's
 * delivery_select list in a Bundle.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.DeliverySettingActivity;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

import app.util.AppUtils;

public final class DeliverySelectClickListener implements View.OnClickListener {

    public final SettingDouDiActivity activity;

    public DeliverySelectClickListener(SettingDouDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SettingEntry value = activity.getViewModel().getSetting().getValue();
        // The click does nothing until setting has loaded. After that, delivery_select is
        // passed to DeliverySettingActivity under the key "list".
        if (value != null) {
            Bundle bundle = new Bundle();
            // putParcelableArrayList takes an ArrayList of Parcelable items, so delivery_select
            // must have that type.
            bundle.putParcelableArrayList("list", value.getDelivery_select());
            // The target class and the bundle go together to AppUtils.startActivity; the clicked
            // view is not used.
            AppUtils.startActivity(activity, DeliverySettingActivity.class, bundle);
        }
    }

}
