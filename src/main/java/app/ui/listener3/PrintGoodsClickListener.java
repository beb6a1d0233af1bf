/*
 * Click handler on the print-goods binding screen that only delegates to the activity's
 * showShopPicker. All picker logic and state stay in the activity.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

public final class PrintGoodsClickListener implements View.OnClickListener {

    public final BindingPrintGoodsActivity activity;

    public PrintGoodsClickListener(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showShopPicker();
    }
}
