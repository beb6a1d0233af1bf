/*
 * Acts as the back button for WebViewActivity. It steps back in the webview's history while there
 * is history, and finishes the activity only when there is none.
 */
package app.ui.listener2;

import android.view.View;
import android.webkit.WebView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        int defaultIndex = WebViewActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        // With page A and then page B loaded, the first click goes back to A and the second
        // finishes the activity.
        if (((WebView) webViewActivity.findViewById(R.id.webview)).canGoBack()) {
            ((WebView) webViewActivity.findViewById(R.id.webview)).goBack();
        } else {
            webViewActivity.finish();
        }
    }
}
