/*
 * Opens the web view at the URL of the invite QR entry captured when the listener was built. The
 * URL goes under the "url" key, the same key AccountUrlClickListener uses for WebViewActivity.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.InviteQrEntry;
import com.zenrarel.delivery.ui.WebViewActivity;
import com.zenrarel.delivery.ui.user.InviteActivity;

import app.util.AppUtils;

public final class InviteQrClickListener implements View.OnClickListener {

    public final InviteActivity activity;

    public final InviteQrEntry qrEntry;

    public InviteQrClickListener(InviteActivity activity, InviteQrEntry qrEntry) {
        this.activity = activity;
        this.qrEntry = qrEntry;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", qrEntry.getUrl());
        AppUtils.startActivity(activity, WebViewActivity.class, bundle);
    }
}
