/*
 * Confirm handler for the tips picker. It takes the tips adapter's selected entry, passes its
 * value to the dialog's other-value callback and dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.TipsAdapter;

import com.zenrarel.delivery.entity.TipsValueEntry;

public final class SelectTipsClickListener implements android.view.View.OnClickListener {
    public final TipsAdapter adapter;
    public final TipsPickerDialog owner;

    public SelectTipsClickListener(TipsAdapter tipsAdapter, TipsPickerDialog tipsPickerDialog) {
        this.adapter = tipsAdapter;
        this.owner = tipsPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = adapter.getSelectedPosition();
        // -1 means no selection; then no callback runs and the dialog stays open.
        if (selected != -1) {
            TipsValueEntry item = (TipsValueEntry) adapter.getItem(selected);
            owner.getOnOtherValueChanged().invoke(item.getValue());
            // closes the dialog
            owner.dismiss();
        }
    }
}
