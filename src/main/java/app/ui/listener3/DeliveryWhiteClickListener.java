/*
 * Opens DeliveryWhiteActivity from SettingActivity when clicked, passing no bundle; the clicked
 * view is not used.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;
import com.zenrarel.delivery.ui.user.SettingActivity;

import app.util.AppUtils;

public final class DeliveryWhiteClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public DeliveryWhiteClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppUtils.startActivity(activity, DeliveryWhiteActivity.class);
    }

}
