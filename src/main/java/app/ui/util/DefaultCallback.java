/*
 * Supplies pull-to-refresh headers by handing each request to the app's companion factory. One
 * shared stateless instance is held in the static field so it can serve as the default header
 * creator.
 */
package app.ui.util;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zenrarel.delivery.App;

public final class DefaultCallback implements DefaultRefreshHeaderCreator {

    public static final DefaultCallback instance = new DefaultCallback();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return App.Companion.createRefreshHeader(context, layout);
    }
}
