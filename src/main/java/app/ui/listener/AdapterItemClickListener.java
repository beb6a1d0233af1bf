/*
 * Marks the tapped position as selected in the held second-level category adapter, then redraws
 * every row so both the old and the new selection refresh; the adapter and view passed to the
 * callback are not used.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.CategorySecondAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterItemClickListener implements b.a.a.a.a.h.d_2 {
    public final CategorySecondAdapter rightAdapter;

    public AdapterItemClickListener(CategorySecondAdapter categorySecondAdapter) {
        this.rightAdapter = categorySecondAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        CategorySecondAdapter categorySecondAdapter = this.rightAdapter;
        categorySecondAdapter.setSelectedPosition(position);
        categorySecondAdapter.notifyDataSetChanged();
    }
}
