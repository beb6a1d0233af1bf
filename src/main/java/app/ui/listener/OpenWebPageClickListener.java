/*
 * Opens WebViewActivity for one SendTipEntry, passing the entry's URL in a Bundle under the key
 * "url". TipBindObserver creates a new instance for each emitted tip and sets it on tv_bind_tips.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.entity.SendTipEntry;
import com.zenrarel.delivery.ui.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class OpenWebPageClickListener implements View.OnClickListener {
    public final DeliveryTypeFragment fragment;
    /**
     * Captured when the listener is built, so a click always opens the URL of the tip that was
     * bound then.
     */
    public final SendTipEntry tip;

    public OpenWebPageClickListener(DeliveryTypeFragment deliveryTypeFragment, SendTipEntry sendTipEntry) {
        this.fragment = deliveryTypeFragment;
        this.tip = sendTipEntry;
    }

    @Override
    public final void onClick(View view) {
        DeliveryTypeFragment deliveryTypeFragment = this.fragment;
        SendTipEntry sendTipEntry = this.tip;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(deliveryTypeFragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("url", sendTipEntry.getUrl());
        // getActivity() is null when the fragment is not attached, and in that case the click does
        // nothing.
        FragmentActivity activity = deliveryTypeFragment.getActivity();
        if (activity != null) {
            AppUtils.startActivity(activity, WebViewActivity.class, bundle);
        }
    }
}
