/*
 * Opens the tip entry's url in WebViewActivity. On click it puts the url under the key "url" in a
 * Bundle and starts the activity through AppUtils from the fragment's host activity.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.entity.SendTipEntry;
import com.zenrarel.delivery.ui.WebViewActivity;
import app.util.AppUtils;

public final class WebLinkClickListener implements View.OnClickListener {
    public final DeliveryChoiceFragment fragment;
    public final SendTipEntry tipEntry;

    public WebLinkClickListener(DeliveryChoiceFragment deliveryChoiceFragment, SendTipEntry sendTipEntry) {
        this.fragment = deliveryChoiceFragment;
        this.tipEntry = sendTipEntry;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        SendTipEntry tipEntry = this.tipEntry;
        Bundle bundle = new Bundle();
        bundle.putString("url", tipEntry.getUrl());
        FragmentActivity activity = fragment.getActivity();
        // getActivity() is null when the fragment is not attached; the click then does nothing
        // instead of starting the screen.
        if (activity != null) {
            AppUtils.startActivity(activity, WebViewActivity.class, bundle);
        }
    }
}
