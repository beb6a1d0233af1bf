/*
 * Item click handler that stores the tapped position as the value adapter's selection and redraws
 * all rows, so the old and new selections both update.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.ValueAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterSelectionListenerB implements b.a.a.a.a.h.d_2 {
    public final ValueAdapter2 adapter;

    public AdapterSelectionListenerB(ValueAdapter2 valueAdapter2) {
        this.adapter = valueAdapter2;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> parent, View view, int i) {
        adapter.setSelectedPosition(i);
        adapter.notifyDataSetChanged();
    }
}
