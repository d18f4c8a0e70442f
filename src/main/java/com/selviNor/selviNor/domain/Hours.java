/*
 * Keeps an opening and a closing time for each weekday as "HH:mm" strings, copied from an HoursDTO
 * or a Parcel, and answers questions about them. getHoursByDate is the shared step: it picks the
 * weekday of a date, parses that day's two strings, anchors them to that date, and pushes the
 * close into the next day when it is earlier than the open. isOpen, isOpenNow, isOpenToday and
 * getOpenHoursStringValue build on that result. isOpenAt compares times of day without anchoring
 * them to a date. extractHoursItemInfos groups consecutive days that have equal hours.
 */
package com.selviNor.selviNor.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.dto.HoursDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Hours implements Parcelable {
    /**
     * Each value is an "HH:mm" string or null; every method treats a day as having no hours unless
     * both its open and close strings are non-null.
     */
    private String mondayOpenHour;
    private String mondayCloseHour;
    private String tuesdayOpenHour;
    private String tuesdayCloseHour;
    private String wednesdayOpenHour;
    private String wednesdayCloseHour;
    private String thursdayOpenHour;
    private String thursdayCloseHour;
    private String fridayOpenHour;
    private String fridayCloseHour;
    private String saturdayOpenHour;
    private String saturdayCloseHour;
    private String sundayOpenHour;
    private String sundayCloseHour;

    public Hours(HoursDTO hoursDTO) {
        // A null DTO leaves all fourteen fields null, so every day counts as having no hours.
        if (hoursDTO == null)
            return;

        this.mondayOpenHour = hoursDTO.getMondayOpenHour();
        this.mondayCloseHour = hoursDTO.getMondayCloseHour();
        this.tuesdayOpenHour = hoursDTO.getTuesdayOpenHour();
        this.tuesdayCloseHour = hoursDTO.getTuesdayCloseHour();
        this.wednesdayOpenHour = hoursDTO.getWednesdayOpenHour();
        this.wednesdayCloseHour = hoursDTO.getWednesdayCloseHour();
        this.thursdayOpenHour = hoursDTO.getThursdayOpenHour();
        this.thursdayCloseHour = hoursDTO.getThursdayCloseHour();
        this.fridayOpenHour = hoursDTO.getFridayOpenHour();
        this.fridayCloseHour = hoursDTO.getFridayCloseHour();
        this.saturdayOpenHour = hoursDTO.getSaturdayOpenHour();
        this.saturdayCloseHour = hoursDTO.getSaturdayCloseHour();
        this.sundayOpenHour = hoursDTO.getSundayOpenHour();
        this.sundayCloseHour = hoursDTO.getSundayCloseHour();
    }

    public Hours(Parcel source) {
        // The read order must mirror writeToParcel: Monday open, Monday close, and so on through
        // Sunday close.
        this.mondayOpenHour = source.readString();
        this.mondayCloseHour = source.readString();
        this.tuesdayOpenHour = source.readString();
        this.tuesdayCloseHour = source.readString();
        this.wednesdayOpenHour = source.readString();
        this.wednesdayCloseHour = source.readString();
        this.thursdayOpenHour = source.readString();
        this.thursdayCloseHour = source.readString();
        this.fridayOpenHour = source.readString();
        this.fridayCloseHour = source.readString();
        this.saturdayOpenHour = source.readString();
        this.saturdayCloseHour = source.readString();
        this.sundayOpenHour = source.readString();
        this.sundayCloseHour = source.readString();
    }

    /**
     * Decides from the time of day alone whether date falls inside its weekday's window. A
     * malformed stored string surfaces as a ParseException to the caller rather than false.
     */
    public boolean isOpenAt(Date date)
            throws ParseException {
        Date result[] = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK always yields one of the seven constants below, so one case always assigns
        // result.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        DateFormat format = new SimpleDateFormat("HH:mm");
        // Formatting to "HH:mm" and parsing back drops the date, seconds and milliseconds. This
        // leaves a time on the formatter's base day, directly comparable with the parsed open and
        // close times below.
        Date localDate = format.parse(format.format(date));

        switch (day) {
            case Calendar.MONDAY : {
                Date mondayOpenHour = this.mondayOpenHour == null ? null : format.parse(this.mondayOpenHour);
                Date mondayCloseHour = this.mondayCloseHour == null ? null : format.parse(this.mondayCloseHour);
                result = new Date[] {mondayOpenHour, mondayCloseHour};
                break;
            }
            case Calendar.TUESDAY: {
                Date tuesdayOpenHour = this.tuesdayOpenHour == null ? null : format.parse(this.tuesdayOpenHour);
                Date tuesdayCloseHour = this.tuesdayCloseHour == null ? null : format.parse(this.tuesdayCloseHour);
                result = new Date[] {tuesdayOpenHour, tuesdayCloseHour};
                break;
            }
            case Calendar.WEDNESDAY: {
                Date wednesdayOpenHour = this.wednesdayOpenHour == null ? null : format.parse(this.wednesdayOpenHour);
                Date wednesdayCloseHour = this.wednesdayCloseHour == null ? null : format.parse(this.wednesdayCloseHour);
                result = new Date[] {wednesdayOpenHour, wednesdayCloseHour};
                break;
            }
            case Calendar.THURSDAY: {
                Date thursdayOpenHour = this.thursdayOpenHour == null ? null : format.parse(this.thursdayOpenHour);
                Date thursdayCloseHour = this.thursdayCloseHour == null ? null : format.parse(this.thursdayCloseHour);
                result = new Date[] {thursdayOpenHour, thursdayCloseHour};
                break;
            }
            case Calendar.FRIDAY: {
                Date fridayOpenHour = this.fridayOpenHour == null ? null : format.parse(this.fridayOpenHour);
                Date fridayCloseHour = this.fridayCloseHour == null ? null : format.parse(this.fridayCloseHour);
                result = new Date[] {fridayOpenHour, fridayCloseHour};
                break;
            }
            case Calendar.SATURDAY: {
                Date saturdayOpenHour = this.saturdayOpenHour == null ? null : format.parse(this.saturdayOpenHour);
                Date saturdayCloseHour = this.saturdayCloseHour == null ? null : format.parse(this.saturdayCloseHour);
                result = new Date[] {saturdayOpenHour, saturdayCloseHour};
                break;
            }
            case Calendar.SUNDAY: {
                Date sundayOpenHour = this.sundayOpenHour == null ? null : format.parse(this.sundayOpenHour);
                Date sundayCloseHour = this.sundayCloseHour == null ? null : format.parse(this.sundayCloseHour);
                result = new Date[] {sundayOpenHour, sundayCloseHour};
                break;
            }
        }
        if (result != null && result[0] != null && result[1] != null) {
            // closing time past midnight belongs to the next day
            if (result[0].after(result[1])) {
                Calendar c = Calendar.getInstance();
                c.setTime(result[1]);
                c.add(Calendar.DAY_OF_MONTH, 1);
                result[1] = c.getTime();
            }
            // Both comparisons are strict, so a time exactly equal to the open or close minute
            // returns false.
            return localDate.after(result[0]) && localDate.before(result[1]);
        } else
            return false;
    }

    /**
     * Returns {open, close} as full Dates on date's calendar day, or null when either string for
     * that weekday is null. Parse failures propagate to the callers, which turn them into false or
     * "".
     */
    private Date[] getHoursByDate(Date date)
            throws ParseException {
        Date returnData[] = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_WEEK);
        DateFormat format = new SimpleDateFormat("HH:mm");

        // A fresh two-slot array is filled by the switch, so missing hours show up as null slots
        // checked below.
        Date result[] = new Date[2];
        Date openDate;
        Date closeDate;

        switch (day) {
            case Calendar.MONDAY: {
                openDate = mondayOpenHour == null ? null : format.parse(mondayOpenHour);
                closeDate = mondayCloseHour == null ? null : format.parse(mondayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.TUESDAY: {
                openDate = tuesdayOpenHour == null ? null : format.parse(tuesdayOpenHour);
                closeDate = tuesdayCloseHour == null ? null : format.parse(tuesdayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.WEDNESDAY: {
                openDate = wednesdayOpenHour == null ? null : format.parse(wednesdayOpenHour);
                closeDate = wednesdayCloseHour == null ? null : format.parse(wednesdayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.THURSDAY: {
                openDate = thursdayOpenHour == null ? null : format.parse(thursdayOpenHour);
                closeDate = thursdayCloseHour == null ? null : format.parse(thursdayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.FRIDAY: {
                openDate = fridayOpenHour == null ? null : format.parse(fridayOpenHour);
                closeDate = fridayCloseHour == null ? null : format.parse(fridayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.SATURDAY: {
                openDate = saturdayOpenHour == null ? null : format.parse(saturdayOpenHour);
                closeDate = saturdayCloseHour == null ? null : format.parse(saturdayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
            case Calendar.SUNDAY: {
                openDate = sundayOpenHour == null ? null : format.parse(sundayOpenHour);
                closeDate = sundayCloseHour == null ? null : format.parse(sundayCloseHour);
                result[0] = openDate;
                result[1] = closeDate;
                break;
            }
        }
        if (result[0] != null && result[1] != null) {
            Calendar cl1 = Calendar.getInstance();
            Calendar cl2 = Calendar.getInstance();
            cl1.setTime(result[0]);
            cl2.setTime(result[1]);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The open time takes date's year, month and day with the parsed hour and minute.
            // Seconds and milliseconds keep date's own values, since only these two fields are
            // overwritten.
            calendar.set(Calendar.HOUR_OF_DAY, cl1.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, cl1.get(Calendar.MINUTE));

            // closing time past midnight belongs to the next day
            boolean addDay = result[0].after(result[1]);
            result[0] = calendar.getTime();

            // The same calendar is reused, so the close time starts on date's day and only its
            // hour and minute change.
            calendar.set(Calendar.HOUR_OF_DAY, cl2.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, cl2.get(Calendar.MINUTE));

            // Example: Friday hours 20:00 to 03:00 for a date on Friday the 5th give open on the
            // 5th at 20:00 and close on the 6th at 03:00.
            if (addDay)
                calendar.add(Calendar.DAY_OF_MONTH, 1);

            result[1] = calendar.getTime();
            returnData = result;
        }
        return returnData;
    }

    /**
     * now selects whose hours are checked, and openTimeFromDate is the instant tested. Trying the
     * previous day's window second lets a late window cover early hours. For example, Thursday
     * 22:00 to 02:00 covers Friday 01:00 when now is Friday.
     */
    public boolean isOpenNow(Date openTimeFromDate, Date now) {
        if (isOpen(openTimeFromDate, now))
            return true;
        else
            return isOpenFromPreviousDay(openTimeFromDate, now);
    }

    /**
     * Uses strict before and after, so the exact open and close instants count as closed. No hours
     * or unparsable hours give false.
     */
    private boolean isOpen(Date date, Date today) {
        try {
            Date resultDate[] = this.getHoursByDate(today);
            if (resultDate == null)
                return false;
            if (resultDate[0] == null || resultDate[1] == null)
                return false;
            return resultDate[0].before(date) && resultDate[1].after(date);
        } catch (ParseException e) {
            return false;
        }
    }

    private boolean isOpenFromPreviousDay(Date date, Date today) {
        // Shifts only the day used to pick the weekday and anchor the window; date itself stays
        // unchanged.
        Calendar cl = Calendar.getInstance();
        cl.setTime(today);
        cl.add(Calendar.DAY_OF_MONTH, -1);
        return this.isOpen(date, cl.getTime());
    }

    /**
     * True only when both strings for today's weekday exist and parse; it says nothing about the
     * current time.
     */
    public boolean isOpenToday(Date today) {
        try {
            Date resultDate[] = this.getHoursByDate(today);
            if (resultDate == null)
                return false;
            return !(resultDate[0] == null || resultDate[1] == null);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Gives, for example, "20:00 - 03:00". The closing day is not shown even when it falls on the
     * next day, and any missing or unparsable value yields "".
     */
    public String getOpenHoursStringValue(Date today) {
        DateFormat format = new SimpleDateFormat("HH:mm");

        try {
            Date resultDate[] = this.getHoursByDate(today);
            if (resultDate == null)
                return "";
            if (resultDate[0] == null || resultDate[1] == null)
                return "";

            return format.format(resultDate[0]) + " - " + format.format(resultDate[1]);
        } catch (ParseException e) {
            return "";
        }
    }

    // Groups consecutive days with the same hours; days are numbered 1 (Monday) to 7 (Sunday).
    public List<HoursItemInfo> extractHoursItemInfos() {
        // hour always points at the last group appended to result. setToDay mutates that object in
        // place, which extends the group already in the list.
        HoursItemInfo hour = null;
        List<HoursItemInfo> result = new ArrayList<>();

        // Monday always opens the first group, with null times when either Monday string is
        // missing, so hour is never null afterwards.
        if (this.mondayOpenHour != null && this.mondayCloseHour != null) {
            hour = new HoursItemInfo(1, 1, this.mondayOpenHour, this.mondayCloseHour);
            result.add(hour);
        } else {
            hour = new HoursItemInfo(1, 1, null, null);
            result.add(hour);
        }

        if (this.tuesdayOpenHour != null && this.tuesdayCloseHour != null) {
            // When the current group reports isOpen() false, a day with hours always starts a new
            // group.
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(2, 2, this.tuesdayOpenHour, this.tuesdayCloseHour);
                result.add(hour);
            } else {
                // Merging uses exact String equality, so "9:00" and "09:00" form separate groups.
                // Example: Monday and Tuesday both 09:00 to 17:00 extend Monday's group to toDay
                // 2.
                if (hour.getFromHour().equals(this.tuesdayOpenHour) && hour.getToHour().equals(this.tuesdayCloseHour))
                    hour.setToDay(2);
                else {
                    hour = new HoursItemInfo(2, 2, this.tuesdayOpenHour, this.tuesdayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            // A day without hours extends a group reporting isOpen() false, or starts a new
            // null-time group after an open one.
            if (!hour.isOpen()) {
                hour.setToDay(2);
            } else {
                hour = new HoursItemInfo(2, 2, null, null);
                result.add(hour);
            }
        }

        if (this.wednesdayOpenHour != null && this.wednesdayCloseHour != null) {
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(3, 3, this.wednesdayOpenHour, this.wednesdayCloseHour);
                result.add(hour);
            } else {
                if (hour.getFromHour().equals(this.wednesdayOpenHour) && hour.getToHour().equals(this.wednesdayCloseHour))
                    hour.setToDay(3);
                else {
                    hour = new HoursItemInfo(3, 3, this.wednesdayOpenHour, this.wednesdayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            if (!hour.isOpen()) {
                hour.setToDay(3);
            } else {
                hour = new HoursItemInfo(3, 3, null, null);
                result.add(hour);
            }
        }

        if (this.thursdayOpenHour != null && this.thursdayCloseHour != null) {
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(4, 4, this.thursdayOpenHour, this.thursdayCloseHour);
                result.add(hour);
            } else {
                if (hour.getFromHour().equals(this.thursdayOpenHour) && hour.getToHour().equals(this.thursdayCloseHour))
                    hour.setToDay(4);
                else {
                    hour = new HoursItemInfo(4, 4, this.thursdayOpenHour, this.thursdayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            if (!hour.isOpen()) {
                hour.setToDay(4);
            } else {
                hour = new HoursItemInfo(4, 4, null, null);
                result.add(hour);
            }
        }

        if (this.fridayOpenHour != null && this.fridayCloseHour != null) {
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(5, 5, this.fridayOpenHour, this.fridayCloseHour);
                result.add(hour);
            } else {
                if (hour.getFromHour().equals(this.fridayOpenHour) && hour.getToHour().equals(this.fridayCloseHour))
                    hour.setToDay(5);
                else {
                    hour = new HoursItemInfo(5, 5, this.fridayOpenHour, this.fridayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            if (!hour.isOpen()) {
                hour.setToDay(5);
            } else {
                hour = new HoursItemInfo(5, 5, null, null);
                result.add(hour);
            }
        }

        if (this.saturdayOpenHour != null && this.saturdayCloseHour != null) {
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(6, 6, this.saturdayOpenHour, this.saturdayCloseHour);
                result.add(hour);
            } else {
                if (hour.getFromHour().equals(this.saturdayOpenHour) && hour.getToHour().equals(this.saturdayCloseHour))
                    hour.setToDay(6);
                else {
                    hour = new HoursItemInfo(6, 6, this.saturdayOpenHour, this.saturdayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            if (!hour.isOpen()) {
                hour.setToDay(6);
            } else {
                hour = new HoursItemInfo(6, 6, null, null);
                result.add(hour);
            }
        }

        // Sunday is the last step, and groups never wrap around to join Monday's group.
        if (this.sundayOpenHour != null && this.sundayCloseHour != null) {
            if (!hour.isOpen()) {
                hour = new HoursItemInfo(7, 7, this.sundayOpenHour, this.sundayCloseHour);
                result.add(hour);
            } else {
                if (hour.getFromHour().equals(this.sundayOpenHour) && hour.getToHour().equals(this.sundayCloseHour))
                    hour.setToDay(7);
                else {
                    hour = new HoursItemInfo(7, 7, this.sundayOpenHour, this.sundayCloseHour);
                    result.add(hour);
                }
            }
        } else {
            if (!hour.isOpen()) {
                hour.setToDay(7);
            } else {
                hour = new HoursItemInfo(7, 7, null, null);
                result.add(hour);
            }
        }

        // The groups appear in weekday order, and their day ranges cover 1 to 7 without gaps or
        // overlaps.
        return result;
    }

    public String getMondayOpenHour() {
        return mondayOpenHour;
    }

    public String getMondayCloseHour() {
        return mondayCloseHour;
    }

    public String getTuesdayOpenHour() {
        return tuesdayOpenHour;
    }

    public String getTuesdayCloseHour() {
        return tuesdayCloseHour;
    }

    public String getWednesdayOpenHour() {
        return wednesdayOpenHour;
    }

    public String getWednesdayCloseHour() {
        return wednesdayCloseHour;
    }

    public String getThursdayOpenHour() {
        return thursdayOpenHour;
    }

    public String getThursdayCloseHour() {
        return thursdayCloseHour;
    }

    public String getFridayOpenHour() {
        return fridayOpenHour;
    }

    public String getFridayCloseHour() {
        return fridayCloseHour;
    }

    public String getSaturdayOpenHour() {
        return saturdayOpenHour;
    }

    public String getSaturdayCloseHour() {
        return saturdayCloseHour;
    }

    public String getSundayOpenHour() {
        return sundayOpenHour;
    }

    public String getSundayCloseHour() {
        return sundayCloseHour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fourteen strings in the
     * order written below.
     */
    public static final Parcelable.Creator<Hours> CREATOR = new Parcelable
            .Creator<Hours>() {
        public Hours createFromParcel(Parcel source) {
            return new Hours(source);
        }

        public Hours[] newArray(int size) {
            return new Hours[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so days without hours survive the round trip as null.
        // The order must stay in step with the Parcel constructor.
        dest.writeString(this.mondayOpenHour);
        dest.writeString(this.mondayCloseHour);
        dest.writeString(this.tuesdayOpenHour);
        dest.writeString(this.tuesdayCloseHour);
        dest.writeString(this.wednesdayOpenHour);
        dest.writeString(this.wednesdayCloseHour);
        dest.writeString(this.thursdayOpenHour);
        dest.writeString(this.thursdayCloseHour);
        dest.writeString(this.fridayOpenHour);
        dest.writeString(this.fridayCloseHour);
        dest.writeString(this.saturdayOpenHour);
        dest.writeString(this.saturdayCloseHour);
        dest.writeString(this.sundayOpenHour);
        dest.writeString(this.sundayCloseHour);
    }
}
