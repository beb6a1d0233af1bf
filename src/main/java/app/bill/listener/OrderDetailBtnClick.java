/*
 * Click listener for an action button on the order detail screen. If the button's BtnSEntry
 * carries a confirm block, it first asks through a two-button dialog; otherwise it runs
 * handleButtonClick at once.
 */
package app.bill.listener;

import android.view.View;

import app.ui.listener.TwoButtonDialog;

import com.zenrarel.delivery.entity.BtnSEntry;
import com.zenrarel.delivery.entity.OrderEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

/**
 * 按钮点击
 */
public final class OrderDetailBtnClick implements View.OnClickListener {
    public final OrderDetailActivity activity;
    public final BtnSEntry entry;
    public final OrderEntry item;

    public OrderDetailBtnClick(OrderDetailActivity orderDetailActivity, BtnSEntry btnSEntry, OrderEntry orderEntry) {
        this.activity = orderDetailActivity;
        this.entry = btnSEntry;
        this.item = orderEntry;
    }

    @Override
    public final void onClick(View view) {
        if (entry.getConfirm() != null) {
            // 需要确认时先弹出确认框
            TwoButtonDialog dialog = new TwoButtonDialog(activity);
            dialog.setTopText(entry.getConfirm().getTitle());
            dialog.setTitleText(entry.getConfirm().getContent());
            // ButtonActionHandler receives the same activity, entry and order that the direct
            // branch passes to handleButtonClick.
            dialog.setDialogListener(new ButtonActionHandler(activity, entry, item));
            // The left and right buttons take the confirm block's cancel and ok labels, and the
            // top text and title take its title and content.
            dialog.setLeftText(entry.getConfirm().getCancel());
            dialog.setRightText(entry.getConfirm().getOk());
            dialog.showDialog();
        } else {
            activity.handleButtonClick(entry, item);
        }
    }
}
