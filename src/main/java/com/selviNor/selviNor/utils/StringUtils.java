/*
 * Formats dates as short localized labels relative to the current moment. Each public method
 * splits the date and now into Calendar fields and picks a format by comparing year and day of
 * year. It then builds the label from resource strings looked up by the private switch helpers.
 * Those helpers map Calendar constants to resource ids and return an empty string when the index
 * matches no case; the day-of-week prefix helper returns null instead.
 */
package com.selviNor.selviNor.utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds date labels relative to now with the default Calendar, so the time zone and locale come
 * from the device. Words come from app string resources through SelviNorApplication.
 */
public class StringUtils {

    /**
     * Returns today, tomorrow or a weekday name for dates in the current calendar week. Other
     * dates this year get a weekday with day and month, and dates in other years add the year. A
     * null date gives an empty string.
     */
    public static String getDateDependOnToday(Date date) {

        if (date == null) return "";

        String dateStrValue = "";

        // Now is captured once, and both calendars use default instance settings, so week
        // boundaries follow the device locale's first day of week.
        Date currDate = new Date();
        Calendar calUpdate = Calendar.getInstance();
        Calendar calCurrentTime = Calendar.getInstance();
        calUpdate.setTime(date);
        calCurrentTime.setTime(currDate);

        int updateYear = calUpdate.get(Calendar.YEAR);
        int updateWeek = calUpdate.get(Calendar.WEEK_OF_YEAR);
        int updateDay = calUpdate.get(Calendar.DAY_OF_WEEK);
        int updateMonth = calUpdate.get(Calendar.MONTH);
        int updateDayofMonth = calUpdate.get(Calendar.DAY_OF_MONTH);
        int updateDayOfYear = calUpdate.get(Calendar.DAY_OF_YEAR);

        int currYear = calCurrentTime.get(Calendar.YEAR);
        int currWeek = calCurrentTime.get(Calendar.WEEK_OF_YEAR);
        int currDayOfYear = calCurrentTime.get(Calendar.DAY_OF_YEAR);

        // Year is checked first: a date in a different year always gets the full label with the
        // year, even a day away, such as 31 December viewed on 1 January.
        if (updateYear == currYear) {

            // WEEK_OF_YEAR alone is not enough, because the last days of December can fall in week
            // 1 together with early January of the same YEAR; requiring a day-of-year gap under 7
            // rules that out.
            if (updateWeek == currWeek && Math.abs(updateDayOfYear - currDayOfYear) < 7) {
                if (updateDayOfYear == currDayOfYear) {
                    dateStrValue = SelviNorApplication.getContext().getString(R.string.today);
                } else {
                    // Only the next day reads as tomorrow; an earlier day in the same week, such
                    // as day 99 seen on day 100, gets its weekday name instead.
                    if (updateDayOfYear == (currDayOfYear + 1)) {
                        dateStrValue = SelviNorApplication.getContext().getString(R.string.tomorrow);
                    } else {
                        dateStrValue = getWeekdayUppercase(updateDay);
                    }
                }
            } else {
                // Other dates this year get weekday, day of month and full month name. This
                // includes tomorrow when today closes the locale's week.
                dateStrValue = getWeekdayUppercase(updateDay) + ", " + updateDayofMonth + " " + getMonth(updateMonth);
            }
        }
        else{
            // Same layout as above, with the year appended after a space.
            dateStrValue = getWeekdayUppercase(updateDay) + ", " + updateDayofMonth + " " + getMonth(updateMonth) + " " + updateYear;
        }
        return dateStrValue;
    }

    /**
     * Clock time for today, short month and day for other dates this year, and day, short month
     * and year otherwise; a null date gives an empty string.
     */
    public static String getDateMessageDate(Date date){

        if (date == null) return "";

        String dateStrValue = "";

        Date currDate = new Date();
        Calendar calUpdate = Calendar.getInstance();
        Calendar calCurrentTime = Calendar.getInstance();
        calUpdate.setTime(date);
        calCurrentTime.setTime(currDate);

        int updateYear = calUpdate.get(Calendar.YEAR);
        int updateMonth = calUpdate.get(Calendar.MONTH);
        int updateDayofMonth = calUpdate.get(Calendar.DAY_OF_MONTH);
        int updateHour = calUpdate.get(Calendar.HOUR_OF_DAY);
        int updateMinute = calUpdate.get(Calendar.MINUTE);
        // Only year and day of year decide the branch; week is not used, so yesterday shows a date
        // rather than a weekday.
        int updateDayOfYear = calUpdate.get(Calendar.DAY_OF_YEAR);

        int currYear = calCurrentTime.get(Calendar.YEAR);
        int currDayOfYear = calCurrentTime.get(Calendar.DAY_OF_YEAR);

        if (updateYear == currYear) {
            if (updateDayOfYear == currDayOfYear) {
                // 24-hour clock with the hour unpadded and the minute padded to two digits: 9:05
                // gives "9:05" and 14:30 gives "14:30".
                dateStrValue = updateHour + ":" + ((updateMinute < 10) ? ("0" + updateMinute) : updateMinute);
            } else {
                // Month comes before day here but after day in the other-year branch below.
                dateStrValue = getMonthShortTxtValue(updateMonth) + " " + updateDayofMonth;
            }
        } else {
            dateStrValue = updateDayofMonth + " " + getMonthShortTxtValue(updateMonth) + " " + updateYear;
        }
        return dateStrValue;
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant, SUNDAY through SATURDAY, to its uppercase resource
     * string; any other index gives an empty string.
     */
    private static String getWeekdayUppercase(int index) {

        String etalonStr = "";

        switch (index) {
            case Calendar.SUNDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.sunday_uppercase);
                break;
            case Calendar.MONDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.monday_uppercase);
                break;
            case Calendar.TUESDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.tuesday_uppercase);
                break;
            case Calendar.WEDNESDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.wednesday_uppercase);
                break;
            case Calendar.THURSDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.thursday_uppercase);
                break;
            case Calendar.FRIDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.friday_uppercase);
                break;
            case Calendar.SATURDAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.saturday_uppercase);
                break;

        }
        return etalonStr;
    }

    /**
     * Maps a Calendar MONTH constant, zero-based from JANUARY, to its full month-name resource;
     * other values give an empty string.
     */
    private static String getMonth(int index) {
        String etalonStr = "";

        switch (index) {
            case Calendar.JANUARY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.january);
                break;
            case Calendar.FEBRUARY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.february);
                break;
            case Calendar.MARCH:
                etalonStr = SelviNorApplication.getContext().getString(R.string.march);
                break;
            case Calendar.APRIL:
                etalonStr = SelviNorApplication.getContext().getString(R.string.april);
                break;
            case Calendar.MAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.may);
                break;
            case Calendar.JUNE:
                etalonStr = SelviNorApplication.getContext().getString(R.string.june);
                break;
            case Calendar.JULY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.july);
                break;
            case Calendar.AUGUST:
                etalonStr = SelviNorApplication.getContext().getString(R.string.august);
                break;
            case Calendar.SEPTEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.september);
                break;
            case Calendar.OCTOBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.october);
                break;
            case Calendar.NOVEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.november);
                break;
            case Calendar.DECEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.december);
                break;
        }
        return etalonStr;
    }

    /**
     * Same mapping as getMonth, but to short month-name resources; unmatched values give an empty
     * string.
     */
    private static String getMonthShortTxtValue(int index) {
        String etalonStr = "";

        switch (index) {
            case Calendar.JANUARY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.january_short);
                break;
            case Calendar.FEBRUARY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.february_short);
                break;
            case Calendar.MARCH:
                etalonStr = SelviNorApplication.getContext().getString(R.string.march_short);
                break;
            case Calendar.APRIL:
                etalonStr = SelviNorApplication.getContext().getString(R.string.april_short);
                break;
            case Calendar.MAY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.may_short);
                break;
            case Calendar.JUNE:
                etalonStr = SelviNorApplication.getContext().getString(R.string.june_short);
                break;
            case Calendar.JULY:
                etalonStr = SelviNorApplication.getContext().getString(R.string.july_short);
                break;
            case Calendar.AUGUST:
                etalonStr = SelviNorApplication.getContext().getString(R.string.august_short);
                break;
            case Calendar.SEPTEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.september_short);
                break;
            case Calendar.OCTOBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.october_short);
                break;
            case Calendar.NOVEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.november_short);
                break;
            case Calendar.DECEMBER:
                etalonStr = SelviNorApplication.getContext().getString(R.string.december_short);
                break;
        }
        return etalonStr;
    }

    /**
     * Returns the day-specific prefix resource for a DAY_OF_WEEK value; unlike the helpers above,
     * it returns null rather than an empty string when nothing matches.
     */
    private static String getFromDayOfWeek(int index) {
        switch (index) {
            case Calendar.SUNDAY:
                return SelviNorApplication.getContext().getString(R.string.from_sun);
            case Calendar.MONDAY:
                return SelviNorApplication.getContext().getString(R.string.from_mon);
            case Calendar.TUESDAY:
                return SelviNorApplication.getContext().getString(R.string.from_tue);
            case Calendar.WEDNESDAY:
                return SelviNorApplication.getContext().getString(R.string.from_wed);
            case Calendar.THURSDAY:
                return SelviNorApplication.getContext().getString(R.string.from_thu);
            case Calendar.FRIDAY:
                return SelviNorApplication.getContext().getString(R.string.from_fri);
            case Calendar.SATURDAY:
                return SelviNorApplication.getContext().getString(R.string.from_sat);
        }
        return null;
    }

    /**
     * Builds the day prefix, a comma, the day of month and the full month name lower-cased in the
     * default locale. DAY_OF_WEEK is always 1 to 7, so the prefix lookup always finds a match
     * here.
     */
    public static String getEventFromString(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
        int month = cal.get(Calendar.MONTH);

        return getFromDayOfWeek(day_of_week) + ", " + day_of_month + " " + getMonth(month).toLowerCase();
    }
}
