/*
 * For each emitted TipsMenuContent, opens a TipsPickerDialog built from its tips menu entry. The
 * first argument is empty and the third is a fixed Chinese string. A TipsMenuListener holding the
 * activity and the emitted content receives the picked value.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.TipsPickerDialog;

import com.zenrarel.delivery.entity.TipsMenuContent;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailTipsObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailTipsObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderDetailActivity orderDetailActivity = this.activity;
        TipsMenuContent tipsMenuContent = (TipsMenuContent) obj;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        // A null emission throws at getTipsMenuEntry before any dialog is built.
        TipsPickerDialog tipsPickerDialog = new TipsPickerDialog("", tipsMenuContent.getTipsMenuEntry(), "其他金额");
        tipsPickerDialog.setOnValueSelected(new TipsMenuListener(orderDetailActivity, tipsMenuContent));
        // shows the dialog under the given tag
        tipsPickerDialog.show(orderDetailActivity.getSupportFragmentManager(), "tips");
    }
}
