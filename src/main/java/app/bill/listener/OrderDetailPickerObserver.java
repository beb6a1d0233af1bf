/*
 * For each emitted RefundReason, builds a new OptionListDialog in the OrderListFragment's context
 * and fills its adapter with the reason list. It wires in a CancelReasonAction that holds both the
 * fragment and the emitted RefundReason, then shows the dialog.
 */
package app.bill.listener;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.delivery.order.OrderViewModel;
import app.ui.listener.OptionListDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPickerObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderDetailPickerObserver(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderListFragment orderListFragment = this.fragment;
        OrderViewModel.RefundReason refundReason = (OrderViewModel.RefundReason) obj;
        Intrinsics.checkNotNullParameter(orderListFragment, "this$0");
        // requireContext throws IllegalStateException when the fragment is not attached, so an
        // emission after detachment fails here.
        Context requireContext = orderListFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        OptionListDialog optionListDialog = new OptionListDialog(requireContext);
        List<String> list = refundReason.getList();
        CancelReasonAction cancelReasonAction = new CancelReasonAction(orderListFragment, refundReason);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(cancelReasonAction, "e");
        // The selection handler is attached before the list is filled, so the dialog is fully
        // wired by the time it is shown.
        optionListDialog.setOnSelected(cancelReasonAction);
        optionListDialog.getAdapter().setList(list);
        if (!optionListDialog.isShowing()) {
            optionListDialog.show();
        }
    }
}
