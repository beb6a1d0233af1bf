package app.bill.ui;

import android.view.View;

import com.zenrarel.delivery.R$id;
import com.zenrarel.delivery.entity.BillMenuEntity;
import com.zenrarel.delivery.widget.NoScrollViewPager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import shared.ext.AppUtils;

/**
 * Menu clicks either switch the bill page or open the custom-range picker.
 */
public final class SettledItemClickListener implements b.a.a.a.a.h.d_2 {
    public final BillPeriodTabFragment fragment;

    public SettledItemClickListener(BillPeriodTabFragment billPeriodTabFragment) {
        this.fragment = billPeriodTabFragment;
    }

    @Override
    public final void a(b.a.a.a.a.a adapter, View view, int i) {
        BillPeriodTabFragment fragment = this.fragment;
        // The last menu item opens a custom date range picker
        if (i == fragment.getMenuAdapter().getItemCount() - 1) {
            b.h.a.b.a picker = new b.h.a.b.a(fragment.getActivity());
            Calendar instance = Calendar.getInstance(Locale.CHINA);
            // Months are zero-based, so (2020, 0, 1) is 1 January 2020. The picker's range runs
            // from that day to the current moment.
            instance.set(2020, 0, 1);
            Date time = instance.getTime();
            Date date = new Date(System.currentTimeMillis());
            picker.l = AppUtils.buildStartRange(time, date);
            picker.m = AppUtils.buildEndRange(time, date);
            if (picker.r) {
                picker.b();
            }
            // The pager is not moved here; it moves only once a range is confirmed, in
            // SettledDateRangeListener.
            SettledDateRangeListener listener = new SettledDateRangeListener(fragment);
            picker.k = true;
            picker.q = listener;
            if (picker.r) {
                picker.b();
            }
            picker.show();
            // Returning keeps the custom item from also being treated as a plain page switch.
            return;
        }
        View fragmentView = fragment.getView();
        ((NoScrollViewPager) (fragmentView == null ? null : fragmentView.findViewById(R$id.viewpager))).setCurrentItem(i);
        fragment.getMenuAdapter().selectedItem = (BillMenuEntity) fragment.getMenuAdapter().getItem(i);
        fragment.getMenuAdapter().notifyDataSetChanged();
    }
}
