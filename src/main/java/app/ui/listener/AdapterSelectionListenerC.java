/*
 * Item click handler that stores the tapped position as the tips adapter's selection and redraws
 * all rows, so the old and new selections both update.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.TipsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterSelectionListenerC implements b.a.a.a.a.h.d_2 {
    public final TipsAdapter adapter;

    public AdapterSelectionListenerC(TipsAdapter tipsAdapter) {
        this.adapter = tipsAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        adapter.setSelectedPosition(i);
        adapter.notifyDataSetChanged();
    }
}
