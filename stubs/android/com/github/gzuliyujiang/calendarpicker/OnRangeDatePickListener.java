// Replacement for AndroidPicker's OnRangeDatePickListener (the CalendarPicker library is not served): told the range a user picked.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    void onRangeDatePicked(Date startDate, Date endDate);
}
