/*
 * For each emitted RemindReplyContentEntry, opens an OptionListFragment over the entry's remind
 * list, with a fixed Chinese string as its second argument. A RemindReplyAction bound to the
 * OrderListFragment and the entry receives the chosen item. The fragment's child fragment manager
 * hosts the dialog.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.ui.listener.OptionListFragment;

import com.zenrarel.delivery.entity.RemindReplyContentEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailRemindObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderDetailRemindObserver(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderListFragment orderListFragment = this.fragment;
        RemindReplyContentEntry remindReplyContentEntry = (RemindReplyContentEntry) obj;
        Intrinsics.checkNotNullParameter(orderListFragment, "this$0");
        List<String> remindList = remindReplyContentEntry.getRemindList();
        // A null remind list throws here, so no dialog appears for that entry.
        Intrinsics.checkNotNull(remindList);
        OptionListFragment optionListFragment = new OptionListFragment(remindList, "请输入自定义内容");
        RemindReplyAction remindReplyAction = new RemindReplyAction(orderListFragment, remindReplyContentEntry);
        Intrinsics.checkNotNullParameter(remindReplyAction, "e");
        optionListFragment.setOnItemSelected(remindReplyAction);
        // shows the dialog under the given tag
        optionListFragment.show(orderListFragment.getChildFragmentManager(), "remind");
    }
}
