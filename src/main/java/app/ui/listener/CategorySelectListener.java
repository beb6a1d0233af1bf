package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.CategoryFirstEntry;

import app.delivery.adapter.CategoryFirstAdapter;
import app.delivery.adapter.CategorySecondAdapter;

/**
 * Selects a first-level category and loads its children into the second-level adapter.
 */
public final class CategorySelectListener implements b.a.a.a.a.h.d_2 {
    public final CategoryFirstAdapter leftAdapter;
    public final CategorySecondAdapter rightAdapter;

    public CategorySelectListener(CategoryFirstAdapter categoryFirstAdapter, CategorySecondAdapter categorySecondAdapter) {
        this.leftAdapter = categoryFirstAdapter;
        this.rightAdapter = categorySecondAdapter;
    }

    @Override
    public final void a(b.a.a.a.a.a adapter, View view, int position) {
        CategoryFirstAdapter categoryFirstAdapter = this.leftAdapter;
        CategorySecondAdapter categorySecondAdapter = this.rightAdapter;
        i.t.c.h_2.e(categoryFirstAdapter, "$adapterLeft");
        i.t.c.h_2.e(categorySecondAdapter, "$adapterRight");
        i.t.c.h_2.e(adapter, "a");
        i.t.c.h_2.e(view, "view");
        categoryFirstAdapter.selectedPosition = position;
        categoryFirstAdapter.notifyDataSetChanged();
        // Reset before setList so the new child list starts at its first row, not at the previous
        // category's index.
        categorySecondAdapter.selectedPosition = 0;
        // selectedPosition equals position here, so this is the tapped category's list.
        categorySecondAdapter.setList(((CategoryFirstEntry) categoryFirstAdapter.getItem(categoryFirstAdapter.selectedPosition)).getList());
    }
}
