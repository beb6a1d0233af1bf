package app.ui.listener3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.OptimalPricePopup;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingActivity;

public final class SettingOptimalPricePopupClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingOptimalPricePopupClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The popup receives the price text currently shown on screen.
        OptimalPricePopup popup = new OptimalPricePopup(activity, ((TextView) activity.findViewById(R.id.tv_optimal_price)).getText().toString());
        popup.setLinsnter(new AutoPriceSetter(activity));
        // The popup is anchored under the price row and lifted by the -40 vertical offset. A
        // choice goes to AutoPriceSetter.
        popup.showAsDropDown((LinearLayout) activity.findViewById(R.id.layout_optimal_price), 0, -40, 5);
    }
}
