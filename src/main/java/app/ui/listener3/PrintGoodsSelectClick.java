/*
 * Toggles the select flag of a PrintGoodsEntity row and keeps the activity's list of selected sku
 * ids in step with it, then redraws that row. Only taps on the layout_print_good_select view
 * count. When the print type is 1, a printer must already be chosen; other taps are ignored.
 * PrintGoodsSubmitClick later joins the same list into the saved sku_ids.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import b.a.a.a.a.h.b_2;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintGoodsEntity;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import java.util.List;

public final class PrintGoodsSelectClick implements b_2 {
    public final BindingPrintGoodsActivity activity;

    public PrintGoodsSelectClick(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        BindingPrintGoodsActivity activity = this.activity;
        boolean isCondition = view.getId() == R.id.layout_print_good_select;
        // Example: with print type 1 and no printer, the tap is dropped; with print type 2, it is
        // accepted with or without a printer.
        if (isCondition && (activity.getPrintType() != 1 || activity.getSelectedPrinter() != null)) {
            if (((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).getSelect() == 1) {
                ((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).setSelect(0);
                List<String> mSelectedNames = activity.getSelectedNames();
                // Boolean.TRUE.equals turns a null list into false, so nothing is removed when the
                // list is absent, though the row flag still changes.
                boolean isContain = Boolean.TRUE.equals(mSelectedNames == null ? null : mSelectedNames.contains(((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).getSku_id()));
                if (isContain) {
                    List<String> mSelectedNames2 = activity.getSelectedNames();
                    if (mSelectedNames2 != null) {
                        mSelectedNames2.remove(((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).getSku_id());
                    }
                }
            } else {
                ((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).setSelect(1);
                List<String> mSelectedNames3 = activity.getSelectedNames();
                // Boolean.FALSE.equals is also false for a null list. The contains check keeps a
                // sku id from being added twice.
                boolean isNotContain = Boolean.FALSE.equals(mSelectedNames3 == null ? null : mSelectedNames3.contains(((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).getSku_id()));
                if (isNotContain) {
                    List<String> mSelectedNames4 = activity.getSelectedNames();
                    if (mSelectedNames4 != null) {
                        mSelectedNames4.add(((PrintGoodsEntity) activity.getContentAdapter().getItem(position)).getSku_id());
                    }
                }
            }

            activity.getContentAdapter().notifyItemChanged(position);
        }
    }
}
