/*
 * Opens a tips picker each time tips menu content arrives. The picker gets the dialog's remark
 * text, the emitted menu entries and a fixed extra label. The value it returns goes to a
 * SearchTextHandler bound to the dialog, and it is shown on the dialog's child manager under the
 * tag "tips".
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.TipsMenuContent;

public final class TipsObserver implements Observer {
    public final DeliveryMethodDialog owner;

    public TipsObserver(DeliveryMethodDialog deliveryMethodDialog) {
        this.owner = deliveryMethodDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryMethodDialog deliveryMethodDialog = this.owner;
        TipsMenuContent tipsMenuContent = (TipsMenuContent) obj;
        TipsPickerDialog tipsPickerDialog = new TipsPickerDialog(deliveryMethodDialog.getRemarkText(), tipsMenuContent.getTipsMenuEntry(), "其他金额");
        tipsPickerDialog.setOnValueSelected(new SearchTextHandler(deliveryMethodDialog));
        tipsPickerDialog.show(deliveryMethodDialog.getChildFragmentManager(), "tips");
    }
}
