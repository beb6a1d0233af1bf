/*
 * Click handler on the print settings screen that opens BindingPrintGoodsActivity through
 * AppUtils. It passes a Bundle holding a single "from" entry set to "food_top".
 */
package app.print.listeners;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class BindingPrintClickListener implements View.OnClickListener {
    public final PrintSettingActivity activity;

    public BindingPrintClickListener(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        PrintSettingActivity printSettingActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("from", "food_top");
        AppUtils.startActivity(printSettingActivity, BindingPrintGoodsActivity.class, bundle);
    }
}
