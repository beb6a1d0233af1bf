/*
 * Handles a tap on a row of ServiceActivity's system contact list: a row with a QR code opens
 * ServiceQrActivity, and any other row opens a PhoneCallFragment for that row's phone number.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.PhoneCallFragment;
import app.util.AppUtils;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.ServiceActivity;
import com.zenrarel.delivery.ui.user.ServiceQrActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lambda表达式，点击客服项：有二维码则打开二维码页面，否则弹出电话
 */
public final class ServiceItemClickListener2 implements b.a.a.a.a.h.d_2 {

    public final ServiceActivity activity;

    public ServiceItemClickListener2(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        ServiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "a");
        Intrinsics.checkNotNullParameter(view, "view");
        // Every field used below is read from the item at position in getSysContentAdapter.
        String qr_code = activity.getSysContentAdapter().getItem(position).getQr_code();
        boolean empty = true;
        // A null or empty QR code falls through to the phone dialog.
        if (qr_code != null && qr_code.length() != 0) {
            empty = false;
        }
        if (!empty) {
            Bundle bundle = new Bundle();
            // "title" carries the current text of tv_title_sys unchanged.
            bundle.putString("title", ((TextView) activity.findViewById(R.id.tv_title_sys)).getText().toString());
            String name = activity.getSysContentAdapter().getItem(position).getName();
            CharSequence text = ((TextView) activity.findViewById(R.id.tv_title_sys)).getText();
            Intrinsics.checkNotNullExpressionValue(text, "tv_title_sys.text");
            // "qr_title" is the row name followed directly by that title text with no separator,
            // so "Sales" and "Service" give "SalesService".
            bundle.putString("qr_title", Intrinsics.stringPlus(name, text));
            bundle.putString("qr_url", activity.getSysContentAdapter().getItem(position).getQr_code());
            // Starts ServiceQrActivity with the three extras, then returns so the phone dialog is
            // not shown.
            AppUtils.startActivity(activity, ServiceQrActivity.class, bundle);
            return;
        }
        new PhoneCallFragment(activity.getSysContentAdapter().getItem(position).getPhone()).show(activity.getSupportFragmentManager(), "phone");
    }
}
