/*
 * Opens the web view screen on the privacy policy page when the bound view is clicked.
 */
package app.delivery.order.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.WebViewActivity;

import app.util.AppUtils;

public final class PrivacyPolicyClick implements View.OnClickListener {
    public final MineFragment host;

    public PrivacyPolicyClick(MineFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The page address goes to WebViewActivity in the extras bundle under the key "url".
        bundle.putString("url", "https://privacy.example/v1/main/privacy1.html");
        FragmentActivity activity = host.getActivity();
        // If the fragment is not attached, no screen is opened.
        if (activity != null) {
            AppUtils.startActivity(activity, WebViewActivity.class, bundle);
        }
    }
}
