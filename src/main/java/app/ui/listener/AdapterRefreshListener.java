/*
 * Item click handler that redraws the whole select adapter on any tap, without using the tapped
 * position or view.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.SelectAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterRefreshListener implements b.a.a.a.a.h.d_2 {
    public final SelectAdapter adapter;

    public AdapterRefreshListener(SelectAdapter selectAdapter) {
        this.adapter = selectAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        adapter.notifyDataSetChanged();
    }
}
