/*
 * Opens a tips picker dialog whenever tips menu content arrives, filled with the content's menu
 * entries and shown under the order list fragment's child fragment manager with tag "tips".
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.TipsPickerDialog;

import com.zenrarel.delivery.entity.TipsMenuContent;

public final class TipsDialogObserver implements Observer {
    public final OrderListFragment owner;

    public TipsDialogObserver(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderListFragment fragment = this.owner;
        TipsMenuContent content = (TipsMenuContent) obj;
        TipsPickerDialog dialog = new TipsPickerDialog("", content.getTipsMenuEntry(), "\u5176\u4ed6\u91d1\u989d");
        // The picked value goes to an action that holds both the fragment and this content.
        dialog.setOnValueSelected(new TipsMenuAction(fragment, content));
        dialog.show(fragment.getChildFragmentManager(), "tips");
    }
}
