// Replacement for AndroidPicker's CalendarPicker (not served): a dialog listing the days of the allowed range; a tap picks the start, a second tap the end, OK reports the range.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarPicker extends Dialog {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final SimpleDateFormat itemFormat = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.getDefault());
    private final SimpleDateFormat rangeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final DaysAdapter adapter = new DaysAdapter();
    private TextView titleView;
    private TextView cancelView;
    private TextView okView;
    private TextView rangeView;
    private ListView listView;
    private Date minDate;
    private Date maxDate;
    private Date startDate;
    private Date endDate;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        minDate = startOfDay(calendar.getTime());
        calendar.add(Calendar.MONTH, 12);
        maxDate = startOfDay(calendar.getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = barText("取消", pad);
        titleView = barText("选择日期", pad);
        titleView.setGravity(Gravity.CENTER);
        okView = barText("确定", pad);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        rangeView = barText("", pad / 2);
        rangeView.setGravity(Gravity.CENTER);
        root.addView(rangeView);

        listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDayClicked(adapter.getItem(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refreshData();
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The days offered run from the earlier to the later date, both included. */
    public void setRangeDate(Date minDate, Date maxDate) {
        Date min = startOfDay(minDate);
        Date max = startOfDay(maxDate);
        this.minDate = min.after(max) ? max : min;
        this.maxDate = min.after(max) ? min : max;
        refreshData();
    }

    public void setSelectedDate(Date startDate, Date endDate) {
        this.startDate = startDate == null ? null : startOfDay(startDate);
        this.endDate = endDate == null ? null : startOfDay(endDate);
        refreshData();
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        this.onRangeDatePickListener = listener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public ListView getListView() {
        return listView;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /** A first tap picks the start; a tap on or after it picks the end; a tap before it, or after a full range, starts again. */
    private void onDayClicked(Date day) {
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
        } else {
            endDate = day;
        }
        refreshData();
    }

    /** Nothing happens until a start is picked; a lone start is a one-day range. */
    private void onOk() {
        if (startDate == null) {
            return;
        }
        Date end = endDate != null ? endDate : startDate;
        dismiss();
        if (onRangeDatePickListener != null) {
            onRangeDatePickListener.onRangeDatePicked(startDate, end);
        }
    }

    private void refreshData() {
        if (rangeView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (startDate == null) {
            rangeView.setText("请选择开始日期");
        } else {
            rangeView.setText(rangeFormat.format(startDate) + " ~ " + (endDate == null ? "" : rangeFormat.format(endDate)));
        }
        if (startDate == null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private final class DaysAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            Calendar from = Calendar.getInstance();
            from.setTime(minDate);
            Calendar to = Calendar.getInstance();
            to.setTime(maxDate);
            // whole days between the two midnights; the offsets keep a daylight-saving hour from counting
            long diff = (to.getTimeInMillis() + to.get(Calendar.DST_OFFSET)) - (from.getTimeInMillis() + from.get(Calendar.DST_OFFSET));
            return (int) (diff / DAY) + 1;
        }

        @Override
        public Date getItem(int position) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(minDate);
            calendar.add(Calendar.DAY_OF_MONTH, position);
            return calendar.getTime();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : barText("", (int) (12 * parent.getResources().getDisplayMetrics().density));
            Date day = getItem(position);
            view.setText(itemFormat.format(day));
            boolean selected = startDate != null && !day.before(startDate)
                    && !day.after(endDate != null ? endDate : startDate);
            view.setBackgroundColor(selected ? 0xff64bc26 : Color.TRANSPARENT);
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            return view;
        }
    }
}
