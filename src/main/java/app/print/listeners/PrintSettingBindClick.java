/*
 * Click handler that opens BindingPrintGoodsActivity from the print settings screen. It passes a
 * Bundle whose only extra is from with the value hc_top.
 */
package app.print.listeners;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

import app.util.AppUtils;

public final class PrintSettingBindClick implements View.OnClickListener {
    public final PrintSettingActivity activity;

    public PrintSettingBindClick(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        PrintSettingActivity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("from", "hc_top");
        AppUtils.startActivity(activity, BindingPrintGoodsActivity.class, bundle);
    }
}
