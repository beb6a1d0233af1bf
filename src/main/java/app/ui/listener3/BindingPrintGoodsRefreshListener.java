package app.ui.listener3;

import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Refresh callback for this screen. Each refresh reloads through requestPrintList(false).
 */
public final class BindingPrintGoodsRefreshListener implements b.l.a.a.b.c.e_2 {
    public final BindingPrintGoodsActivity activity;

    public BindingPrintGoodsRefreshListener(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(RefreshLayout refreshLayout) {
        this.activity.requestPrintList(false);
    }
}
