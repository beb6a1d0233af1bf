/*
 * Copies the six values of each DataTotalEntry it receives (total, valid_num, pro_num,
 * complete_num, cancel_num and ave_total) into the matching TextView of a BillTotalFragment's
 * layout, so the summary panel is rewritten as a whole on every update.
 */
package app.bill.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.DataTotalEntry;

public final class SummaryTotalObserver implements Observer {
    public final BillTotalFragment fragment;

    public SummaryTotalObserver(BillTotalFragment billTotalFragment) {
        this.fragment = billTotalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BillTotalFragment fragment = this.fragment;
        DataTotalEntry dataTotalEntry = (DataTotalEntry) obj;
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_total))).setText(dataTotalEntry.getTotal());
        View view1 = fragment.getView();
        ((TextView) (view1 == null ? null : view1.findViewById(R.id.tv_valid_num))).setText(dataTotalEntry.getValid_num());
        View view2 = fragment.getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_pro_num))).setText(dataTotalEntry.getPro_num());
        View view3 = fragment.getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_complete_num))).setText(dataTotalEntry.getComplete_num());
        View view4 = fragment.getView();
        ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_cancel_num))).setText(dataTotalEntry.getCancel_num());
        View view5 = fragment.getView();
        ((TextView) (view5 != null ? view5.findViewById(R.id.tv_ave_total) : null)).setText(dataTotalEntry.getAve_total());
    }
}
