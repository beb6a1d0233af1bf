/*
 * On any Boolean change, whatever the value, posts a LogoutEvent to the default EventBus and then
 * closes ServiceQrActivity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.event.LogoutEvent;
import com.zenrarel.delivery.ui.user.ServiceQrActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，发送退出登录事件并关闭页面
 */
public final class ServiceQrLogoutObserver implements Observer<Boolean> {

    public final ServiceQrActivity activity;

    public ServiceQrLogoutObserver(ServiceQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ServiceQrActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The event is posted before finish, so subscribers are notified while this page is still
        // open.
        EventBus.getDefault().post(new LogoutEvent());
        activity.finish();
    }
}
