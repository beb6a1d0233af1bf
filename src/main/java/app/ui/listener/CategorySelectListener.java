/*
 * Links a two-column category picker: a tap on a first-level row selects it and redraws that
 * column, then the second-level adapter is reset to its first row and refilled with the children
 * of the newly selected first-level entry.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.CategoryFirstEntry;

import app.delivery.adapter.CategoryFirstAdapter;
import app.delivery.adapter.CategorySecondAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CategorySelectListener implements b.a.a.a.a.h.d_2 {
    public final CategoryFirstAdapter leftAdapter;
    public final CategorySecondAdapter rightAdapter;

    public CategorySelectListener(CategoryFirstAdapter categoryFirstAdapter, CategorySecondAdapter categorySecondAdapter) {
        this.leftAdapter = categoryFirstAdapter;
        this.rightAdapter = categorySecondAdapter;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        CategoryFirstAdapter categoryFirstAdapter = this.leftAdapter;
        CategorySecondAdapter categorySecondAdapter = this.rightAdapter;
        categoryFirstAdapter.setSelectedPosition(position);
        categoryFirstAdapter.notifyDataSetChanged();
        // The second-level selection is set to 0 before the new list arrives, so each category
        // opens with its first child selected.
        categorySecondAdapter.setSelectedPosition(0);
        // The item is read back through getSelectedPosition, which now equals the tapped position,
        // and its getList() becomes the second-level data.
        categorySecondAdapter.setList(((CategoryFirstEntry) categoryFirstAdapter.getItem(categoryFirstAdapter.getSelectedPosition())).getList());
    }
}
