/*
 * Closes the WebViewActivity outright on click and ignores any page history in its webview, unlike
 * the back listener.
 */
package app.ui.listener2;

import android.app.Activity;
import android.view.View;

import com.zenrarel.delivery.ui.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity webViewActivity = this.activity;
        int defaultIndex = WebViewActivity.DEFAULT_INDEX;
        // Throws before finishing if no activity was given.
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        webViewActivity.finish();
    }
}
