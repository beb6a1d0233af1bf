/*
 * Reacts to each HandleSave result from the handle screen. A completed save shows a toast,
 * broadcasts a SwitchOrderEvent and closes the activity. Otherwise it asks the view model for the
 * delivery menu of the returned order, with an empty second argument.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.delivery.order.OrderViewModel;

import com.zenrarel.delivery.entity.HandleSave;
import com.zenrarel.delivery.event.SwitchOrderEvent;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public final class HandleSaveObserver implements Observer {
    public final HandleActivity activity;

    public HandleSaveObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onChanged(Object o) {
        HandleSave save = (HandleSave) o;
        if (save.isSave()) {
            String editOrderId = activity.getOrderId();
            // 没有订单 id 为新发单，否则为修改
            if (editOrderId == null || editOrderId.length() == 0) {
                AppUtils.showToast(activity, "\u53d1\u5355\u6210\u529f");
            } else {
                AppUtils.showToast(activity, "\u4fee\u6539\u6210\u529f");
            }
            // The event is posted on the default EventBus before finish is called, so subscribers
            // receive it as this screen closes.
            EventBus.getDefault().post(new SwitchOrderEvent(0));
            activity.finish();
        } else {
            activity.getViewModel().loadDeliveryMenu(save.getOrderEntry(), "");
        }
    }
}
