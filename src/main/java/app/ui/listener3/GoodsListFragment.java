/*
 * LiveData observer for one page of printable goods on BindingPrintGoodsActivity. While the
 * activity's selectedNames is null, it is seeded from the page's select_sku_id. Once it is set,
 * each item's select flag is rewritten from it. Page 1 replaces the adapter's rows and any other
 * page appends, and the refresh layout is then updated from the page's list.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintGoodsContentEntry;
import com.zenrarel.delivery.entity.PrintGoodsEntity;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class GoodsListFragment implements Observer {
    public final BindingPrintGoodsActivity activity;

    @Override

    public final void onChanged(Object t) {
        BindingPrintGoodsActivity this$0 = this.activity;
        PrintGoodsContentEntry it = (PrintGoodsContentEntry) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On the seeding pass the items keep whatever select flag they arrived with. Only pages
        // that arrive after seeding are re-marked from the local list.
        if (this$0.getSelectedNames() == null) {
            this$0.setSelectedNames(it.getSelect_sku_id());
        } else {
            for (PrintGoodsEntity item : it.getList()) {
                List<String> list = this$0.getSelectedNames();
                // Boxing the contains result lets a null list count as not selected, since null
                // never equals true. Example: with selectedNames ["a","b"], sku "b" gets 1 and sku
                // "c" gets 0.
                if (Intrinsics.areEqual(list == null ? null : Boolean.valueOf(list.contains(item.getSku_id())), (Object) true)) {
                    item.setSelect(1);
                } else {
                    item.setSelect(0);
                }
            }
        }
        // A pageNo of 1 means a fresh load, so old rows are dropped. Any other page number appends
        // after the existing rows.
        if (this$0.getPageNo() == 1) {
            this$0.getContentAdapter().setList(it.getList());
        } else {
            this$0.getContentAdapter().addData(it.getList());
        }

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this$0.findViewById(R.id.refresh_goods);
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "refresh_goods");
        // Runs after both replace and append, with the page's list passed in so the helper can set
        // the refresh state from it.
        AppUtils.updateRefreshState(smartRefreshLayout, it.getList());
    }

    public GoodsListFragment(BindingPrintGoodsActivity bindingPrintGoodsActivity) {
        this.activity = bindingPrintGoodsActivity;
    }
}
