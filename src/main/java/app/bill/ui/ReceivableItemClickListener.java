/*
 * Handles taps on the bill menu of a BillSummaryFragment. The tapped position becomes both the
 * pager page and the selected menu entry. Unlike OverdueItemClickListener and
 * SettledItemClickListener, it treats every position the same way and opens no range picker for
 * the last entry.
 */
package app.bill.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.BillMenuEntity;
import com.zenrarel.delivery.widget.NoScrollViewPager;

public final class ReceivableItemClickListener implements b.a.a.a.a.h.d_2 {
    public final BillSummaryFragment fragment;

    public ReceivableItemClickListener(BillSummaryFragment billSummaryFragment) {
        this.fragment = billSummaryFragment;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        BillSummaryFragment fragment = this.fragment;
        View fragmentView = fragment.getView();
        ((NoScrollViewPager) (fragmentView == null ? null : fragmentView.findViewById(R.id.viewpager))).setCurrentItem(i);
        fragment.getMenuAdapter().setSelectedBill((BillMenuEntity) fragment.getMenuAdapter().getItem(i));
        // The menu is redrawn so that the new selection shows.
        fragment.getMenuAdapter().notifyDataSetChanged();
    }
}
