/*
 * Reacts to taps on the bill period menu of a BillPeriodMenuFragment. A tap on any entry but the
 * last switches the pager to that position and marks that entry as selected. A tap on the last
 * entry opens a date range picker, and OverdueDateRangeListener applies its result.
 */
package app.bill.ui;

import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.BillMenuEntity;
import com.zenrarel.delivery.widget.NoScrollViewPager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


public final class OverdueItemClickListener implements b.a.a.a.a.h.d_2 {
    public final BillPeriodMenuFragment fragment;

    public OverdueItemClickListener(BillPeriodMenuFragment billPeriodMenuFragment) {
        this.fragment = billPeriodMenuFragment;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        BillPeriodMenuFragment fragment = this.fragment;
        // The last menu item opens a custom date range picker
        if (i == fragment.getMenuAdapter().getItemCount() - 1) {
            CalendarPicker picker = new CalendarPicker(fragment.getActivity());
            // The picker offers days from a fixed start day up to the current moment. Calendar.set
            // takes a zero-based month.
            Calendar instance = Calendar.getInstance(Locale.CHINA);
            instance.set(2020, 0, 1);
            Date time = instance.getTime();
            Date date = new Date(System.currentTimeMillis());
            picker.setRangeDate(time, date);
            // A new listener is made for each picker, and each one holds the same fragment.
            OverdueDateRangeListener listener = new OverdueDateRangeListener(fragment);
            picker.setOnRangeDatePickListener(listener);
            picker.show();
            return;
        }
        // The pager page and the menu selection use the same index, so a tap at position 2 shows
        // page 2 and highlights item 2. notifyDataSetChanged then redraws the highlight.
        View fragmentView = fragment.getView();
        ((NoScrollViewPager) (fragmentView == null ? null : fragmentView.findViewById(R.id.viewpager))).setCurrentItem(i);
        fragment.getMenuAdapter().setSelected((BillMenuEntity) fragment.getMenuAdapter().getItem(i));
        fragment.getMenuAdapter().notifyDataSetChanged();
    }
}
