package com.selviNor.selviNor.domain;

/**
 * One row of opening hours: a run of days, numbered 1 (Monday) to 7 (Sunday), that share the same
 * hours. Null hours mean the days are closed.
 */
public class HoursItemInfo {

    private int fromDay;
    private int toDay;
    private String fromHour;
    private String toHour;

    public HoursItemInfo(int fromDay, int toDay, String fromHour, String toHour) {
        this.fromDay = fromDay;
        this.toDay = toDay;
        this.fromHour = fromHour;
        this.toHour = toHour;
    }

    /**
     * Open only when both hours are set.
     */
    public boolean isOpen() {
        return fromHour != null && toHour != null;
    }

    public int getFromDay() {
        return fromDay;
    }

    public int getToDay() {
        return toDay;
    }

    /**
     * Extends the run of days to the given day.
     */
    public void setToDay(int toDay) {
        this.toDay = toDay;
    }

    public String getFromHour() {
        return fromHour;
    }

    public String getToHour() {
        return toHour;
    }
}
