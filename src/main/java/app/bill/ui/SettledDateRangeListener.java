/*
 * Handles the end of a custom range pick for a BillPeriodTabFragment. It moves the pager and the
 * menu selection to the last menu entry, then asks the BillListFragment on that page to load bills
 * for the chosen days. SettledItemClickListener creates it when the last menu item is tapped, so
 * the page and the selection change only after a range is picked.
 */
package app.bill.ui;

import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener;
import android.view.View;

import app.base.DateFormatUtils;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.BillMenuEntity;
import com.zenrarel.delivery.widget.NoScrollViewPager;

import java.util.Date;
import java.util.List;

public final class SettledDateRangeListener implements OnRangeDatePickListener {
    public final BillPeriodTabFragment fragment;

    public SettledDateRangeListener(BillPeriodTabFragment billPeriodTabFragment) {
        this.fragment = billPeriodTabFragment;
    }

    @Override
    public final void onRangeDatePicked(Date start, Date end) {
        BillPeriodTabFragment fragment = this.fragment;
        View view = fragment.getView();
        ((NoScrollViewPager) (view == null ? null : view.findViewById(R.id.viewpager))).setCurrentItem(fragment.getMenuAdapter().getItemCount() - 1);
        fragment.getMenuAdapter().setSelected((BillMenuEntity) fragment.getMenuAdapter().getItem(fragment.getMenuAdapter().getItemCount() - 1));
        fragment.getMenuAdapter().notifyDataSetChanged();
        List fragments = fragment.getFragments();
        View currentView = fragment.getView();
        // The page index is read back from the pager that was just set, so the fragments list must
        // be in the same order as the pager pages.
        BillListFragment billListFragment = (BillListFragment) fragments.get(((NoScrollViewPager) (currentView != null ? currentView.findViewById(R.id.viewpager) : null)).getCurrentItem());
        String startText = DateFormatUtils.formatYMDTime(start.getTime());
        String endText = DateFormatUtils.formatYMDTime(end.getTime());
        // Both ends are formatted by DateFormatUtils before loading. Date picks pass true as the
        // last argument, where the refresh listener passes false.
        billListFragment.loadBillData(startText, endText, true);
    }
}
