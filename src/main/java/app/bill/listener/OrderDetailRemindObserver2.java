/*
 * Runs the remind-reply flow for OrderDetailActivity. Each emitted RemindReplyContentEntry opens
 * an OptionListFragment over its remind list. A RemindReplyListener bound to the activity and the
 * entry receives the selection. The dialog goes to the activity's support fragment manager, not a
 * child manager.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.OptionListFragment;

import com.zenrarel.delivery.entity.RemindReplyContentEntry;
import com.zenrarel.delivery.ui.bill.OrderDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailRemindObserver2 implements Observer {
    public final OrderDetailActivity activity;

    public OrderDetailRemindObserver2(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderDetailActivity orderDetailActivity = this.activity;
        RemindReplyContentEntry remindReplyContentEntry = (RemindReplyContentEntry) obj;
        Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
        List<String> remindList = remindReplyContentEntry.getRemindList();
        // Throws when the entry carries no remind list, so no dialog is shown for it.
        Intrinsics.checkNotNull(remindList);
        // The second argument is a fixed Chinese string, passed to OptionListFragment unchanged.
        OptionListFragment optionListFragment = new OptionListFragment(remindList, "请输入自定义内容");
        RemindReplyListener remindReplyListener = new RemindReplyListener(orderDetailActivity, remindReplyContentEntry);
        Intrinsics.checkNotNullParameter(remindReplyListener, "e");
        optionListFragment.setOnItemSelected(remindReplyListener);
        // shows the dialog under the given tag
        optionListFragment.show(orderDetailActivity.getSupportFragmentManager(), "remind");
    }
}
