/*
 * Load-more hook for the print-binding screen's refresh layout. Each pull-up calls the screen's
 * requestPrintList with false, and what that flag selects is decided by the screen.
 */
package app.ui.listener3;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class BindingPrintGoodsRefreshListener implements OnLoadMoreListener {
    public final BindingPrintGoodsActivity activity;

    public BindingPrintGoodsRefreshListener(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        this.activity.requestPrintList(false);
    }
}
