/*
 * Compares two instants by calendar day only, ignoring the time of day.
 */
package com.selviNor.selviNor.utils.date;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static boolean equalsIgnoreHours(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        // Both calendars use the default time zone, so the two instants match only if they fall on
        // the same day, month and year in that zone.
        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);

        return sameDay && sameMonth && sameYear;
    }

}
