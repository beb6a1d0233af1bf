/*
 * Click handler that toggles the selected state of img_shipper_position and saves it as setting
 * "shipper_position". It works like BarCodeToggleClick, but for a different view and key.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShipperPositionClick implements View.OnClickListener {
    public final SettingActivity activity;

    @Override

    public final void onClick(View view) {
        SettingActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int shipperPositionId = R.id.img_shipper_position;
        ((ImageView) this$0.findViewById(shipperPositionId)).setSelected(!((ImageView) this$0.findViewById(shipperPositionId)).isSelected());
        // The flipped state decides the value: selected saves "1", not selected saves "0". Every
        // click sends a save, so two quick taps send two saves that end at the starting value.
        if (((ImageView) this$0.findViewById(shipperPositionId)).isSelected()) {
            this$0.getViewModel().saveSetting(1, "shipper_position", "1");
        } else {
            this$0.getViewModel().saveSetting(1, "shipper_position", "0");
        }
    }

    public ShipperPositionClick(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
