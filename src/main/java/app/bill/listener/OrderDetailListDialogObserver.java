/*
 * Observer that builds a new option-list dialog for each emitted RefundReason and fills it with
 * that reason's strings.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.delivery.order.OrderViewModel.RefundReason;
import app.ui.listener.OptionListDialog;

import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import java.util.List;

public final class OrderDetailListDialogObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailListDialogObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onChanged(Object o) {
        RefundReason refundReason = (RefundReason) o;
        OptionListDialog dialog = new OptionListDialog(activity);
        List<String> reasons = refundReason.getList();
        // CancelReasonListener gets the activity and the whole RefundReason, not only the shown
        // strings. It is attached before the list is filled in.
        dialog.setOnSelected(new CancelReasonListener(activity, refundReason));
        dialog.getAdapter().setList(reasons);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
