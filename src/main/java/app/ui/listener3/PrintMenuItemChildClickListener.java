/*
 * When a print menu title is tapped, this marks that entry as the only selected one and stores it
 * as the activity's print menu. It then redraws the list, raises the loading flag and asks the
 * activity to reload its print list.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintMenuEntity;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles child-view clicks in the print menu list. Only taps on text_title do anything; other child
 * views are ignored.
 */
public final class PrintMenuItemChildClickListener implements b.a.a.a.a.h.b_2 {
    public final BindingPrintGoodsActivity activity;

    public PrintMenuItemChildClickListener(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        BindingPrintGoodsActivity activity = this.activity;
        if (view.getId() == R.id.text_title) {
            // Select only the clicked menu entry and remember it
            int index = 0;
            // The loop counts its own index to rewrite every entry's flag; for example, tapping
            // position 2 of four entries gives false, false, true, false.
            for (PrintMenuEntity item : activity.getMenuAdapter().getData()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                item.setSelect(index == position);
                if (item.getSelect()) {
                    activity.setPrintMenu(item);
                }
                index = nextIndex;
            }
            // A full refresh is needed because any row's flag may have changed, not only the
            // tapped one.
            activity.getMenuAdapter().notifyDataSetChanged();
            activity.getViewModel().getLoading().setValue(Boolean.TRUE);
            activity.requestPrintList(true);
        }
    }

}
