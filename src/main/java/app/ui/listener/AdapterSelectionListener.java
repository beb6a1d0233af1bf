/*
 * Item click handler that records the tapped position as the option adapter's selection and then
 * redraws every row, so the previously selected row refreshes as well.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.OtherOptionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterSelectionListener implements b.a.a.a.a.h.d_2 {
    public final OtherOptionAdapter adapter;

    public AdapterSelectionListener(OtherOptionAdapter otherOptionAdapter) {
        this.adapter = otherOptionAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        adapter.setSelectedPosition(i);
        adapter.notifyDataSetChanged();
    }
}
