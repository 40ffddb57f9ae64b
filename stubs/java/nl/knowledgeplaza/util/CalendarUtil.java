// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.CalendarUtil, written for this project:
// date arithmetic on java.util.Calendar. The goto/set/clear methods change and return the calendar given;
// comparisons look at the date part only and are false when a date is null.
package nl.knowledgeplaza.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static Calendar clearTime(Calendar calendar) {
        return setTime(calendar, 0, 0, 0, 0);
    }

    public static Calendar setTimeToJustBeforeMidnight(Calendar calendar) {
        return setTime(calendar, 23, 59, 59, 999);
    }

    private static Calendar setTime(Calendar calendar, int hour, int minute, int second, int millis) {
        if (calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            calendar.set(Calendar.MILLISECOND, millis);
        }
        return calendar;
    }

    public static Calendar gotoFirstDateOfQuarter(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return calendar;
    }

    public static Calendar gotoLastDateOfQuarter(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3 + 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** Sign of (date of a) - (date of b); each date is read in its own calendar. */
    private static int compareDates(Calendar a, Calendar b) {
        int lResult = Integer.compare(a.get(Calendar.YEAR), b.get(Calendar.YEAR));
        if (lResult == 0) {
            lResult = Integer.compare(a.get(Calendar.MONTH), b.get(Calendar.MONTH));
        }
        if (lResult == 0) {
            lResult = Integer.compare(a.get(Calendar.DAY_OF_MONTH), b.get(Calendar.DAY_OF_MONTH));
        }
        return lResult;
    }

    public static boolean isSameDate(Calendar a, Calendar b) {
        return a != null && b != null && compareDates(a, b) == 0;
    }

    public static boolean dateAfter(Calendar a, Calendar b) {
        return a != null && b != null && compareDates(a, b) > 0;
    }

    public static boolean dateAfterOrEqual(Calendar a, Calendar b) {
        return a != null && b != null && compareDates(a, b) >= 0;
    }

    public static boolean dateBeforeOrEqual(Calendar a, Calendar b) {
        return a != null && b != null && compareDates(a, b) <= 0;
    }

    /** Do the periods [start1, end1] and [start2, end2] (dates, inclusive; a null end is open) share a day? */
    public static boolean intersects(Calendar start1, Calendar end1, Calendar start2, Calendar end2) {
        return (start1 == null || end2 == null || compareDates(start1, end2) <= 0)
                && (start2 == null || end1 == null || compareDates(start2, end1) <= 0);
    }

    /** yyyy-MM-dd HH:mm:ss, or null. */
    public static String quickFormatCalendar(Calendar calendar) {
        return format(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd, or null. */
    public static String quickFormatCalendarDate(Calendar calendar) {
        return format(calendar, "yyyy-MM-dd");
    }

    private static String format(Calendar calendar, String pattern) {
        if (calendar == null) {
            return null;
        }
        SimpleDateFormat lFormat = new SimpleDateFormat(pattern);
        lFormat.setTimeZone(calendar.getTimeZone());
        return lFormat.format(calendar.getTime());
    }
}
