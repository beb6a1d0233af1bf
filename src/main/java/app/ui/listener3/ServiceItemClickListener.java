/*
 * Handles a tap on a service contact. An entry without a QR code opens a phone-call dialog for its
 * phone number. An entry with a QR code opens the QR screen, titled with the entry's name followed
 * by a fixed suffix.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import app.ui.listener.PhoneCallFragment;

import com.zenrarel.delivery.entity.ServiceEntry;
import com.zenrarel.delivery.ui.user.ServiceActivity;
import com.zenrarel.delivery.ui.user.ServiceQrActivity;

import app.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ServiceItemClickListener implements b.a.a.a.a.h.d_2 {

    public final ServiceActivity activity;

    public ServiceItemClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        String qr_code = ((ServiceEntry) activity.getContentAdapter().getItem(position)).getQr_code();
        // Null and empty QR codes both count as absent, so either one falls back to the call
        // dialog.
        if (qr_code == null || qr_code.length() == 0) {
            new PhoneCallFragment(((ServiceEntry) activity.getContentAdapter().getItem(position)).getPhone()).show(activity.getSupportFragmentManager(), "phone");
            return;
        }
        Bundle bundle = new Bundle();
        // The title and the QR title get identical text, and a null name is printed as "null" in
        // both.
        bundle.putString("title", ((ServiceEntry) activity.getContentAdapter().getItem(position)).getName() + "配送客服");
        bundle.putString("qr_title", ((ServiceEntry) activity.getContentAdapter().getItem(position)).getName() + "配送客服");
        bundle.putString("qr_url", ((ServiceEntry) activity.getContentAdapter().getItem(position)).getQr_code());
        AppUtils.startActivity(activity, ServiceQrActivity.class, bundle);
    }
}
