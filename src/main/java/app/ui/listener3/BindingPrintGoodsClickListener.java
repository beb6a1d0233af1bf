/*
 * Keeps one screen reference, set at construction, and turns every click into a printer-selection
 * prompt on that screen. No other state is kept.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

/**
 * Forwards the click to showPrinterDialog. The clicked view is ignored.
 */
public final class BindingPrintGoodsClickListener implements View.OnClickListener {
    /**
     * Final and assigned once, so every click reaches the same screen instance.
     */
    public final BindingPrintGoodsActivity activity;

    public BindingPrintGoodsClickListener(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.showPrinterDialog();
    }
}
