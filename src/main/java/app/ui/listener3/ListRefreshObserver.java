/*
 * Feeds each loaded page of items into a PagedListFragment's adapter, then updates that fragment's
 * SmartRefreshLayout from the same data.
 */
package app.ui.listener3;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lambda表达式，刷新
 */
public final class ListRefreshObserver<T> implements Observer<List<? extends T>> {

    public final PagedListFragment list;

    public ListRefreshObserver(PagedListFragment list) {
        this.list = list;
    }

    @Override
    public final void onChanged(List<? extends T> data) {
        PagedListFragment list = this.list;
        Intrinsics.checkNotNullParameter(list, "this$0");
        // Page 1 replaces the adapter's whole list; any other page index appends, so page 2 with
        // 10 items adds them after the first page's rows.
        if (list.getPageIndex() == 1) {
            ((BaseQuickAdapter) list.getAdapter()).setList(data);
        } else {
            BaseQuickAdapter adapter = list.getAdapter();
            Intrinsics.checkNotNullExpressionValue(data, "it");
            adapter.addData(data);
        }
        View view = list.getView();
        // getView is null once the fragment's view is gone, and the null check on the next line
        // then throws.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.refresh));
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "refresh");
        AppUtils.updateRefreshState(smartRefreshLayout, data);
    }
}
