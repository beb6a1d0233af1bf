/*
 * Supplies load-more footers for refresh layouts by handing each request to the app's companion
 * factory. One shared stateless instance is held in the static field so it can serve as the
 * default footer creator.
 */
package app.ui.util;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.zenrarel.delivery.App;

public final class DefaultTransform implements DefaultRefreshFooterCreator {

    public static final DefaultTransform instance = new DefaultTransform();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return App.Companion.createRefreshFooter(context, layout);
    }
}
