/*
 * Stores a tapped list position as the TipsAdapter's selection and redraws the whole list, so both
 * the old and the new selected rows can restyle.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.TipsAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterItemSelectListener implements b.a.a.a.a.h.d_2 {
    public final TipsAdapter adapter;

    public AdapterItemSelectListener(TipsAdapter tipsAdapter) {
        this.adapter = tipsAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter baseAdapter, View view, int position) {
        TipsAdapter tipsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(tipsAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(baseAdapter, "a");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position is stored unchecked; AmountSubmitClickListener later reads it, where -1
        // means no row is chosen.
        tipsAdapter.setSelectedPosition(position);
        tipsAdapter.notifyDataSetChanged();
    }
}
