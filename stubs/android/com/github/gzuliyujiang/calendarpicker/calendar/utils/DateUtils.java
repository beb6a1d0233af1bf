// Replacement for AndroidPicker's calendar DateUtils (not served): only the min / max the app uses.
package com.github.gzuliyujiang.calendarpicker.calendar.utils;

import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    /** The earlier of the two dates. */
    public static Date min(Date date1, Date date2) {
        return date1.before(date2) ? date1 : date2;
    }

    /** The later of the two dates. */
    public static Date max(Date date1, Date date2) {
        return date1.after(date2) ? date1 : date2;
    }
}
