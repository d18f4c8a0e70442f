/*
 * Carries the opening and closing time for each day of the week as raw strings, with one pair per
 * day. The fourteen fields are mapped from JSON keys made of a three-letter day prefix plus
 * _1_open or _1_close. The getters only hand the values back and never parse them. A key missing
 * from the payload leaves its getter returning null, so callers must handle an absent day.
 */
package com.selviNor.selviNor.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoursDTO {


    @SerializedName("mon_1_open")
    @Expose
    private String mondayOpenHour;

    @SerializedName("mon_1_close")
    @Expose
    private String mondayCloseHour;

    @SerializedName("tue_1_open")
    @Expose
    private String tuesdayOpenHour;

    @Expose
    @SerializedName("tue_1_close")
    private String tuesdayCloseHour;


    @SerializedName("wed_1_open")
    @Expose
    private String wednesdayOpenHour;

    @SerializedName("wed_1_close")
    @Expose
    private String wednesdayCloseHour;


    @SerializedName("thu_1_open")
    @Expose
    private String thursdayOpenHour;

    @SerializedName("thu_1_close")
    @Expose
    private String thursdayCloseHour;

    @SerializedName("fri_1_open")
    @Expose
    private String fridayOpenHour;

    @SerializedName("fri_1_close")
    @Expose
    private String fridayCloseHour;

    @SerializedName("sat_1_open")
    @Expose
    private String saturdayOpenHour;

    @SerializedName("sat_1_close")
    @Expose
    private String saturdayCloseHour;

    @SerializedName("sun_1_open")
    @Expose
    private String sundayOpenHour;

    @SerializedName("sun_1_close")
    @Expose
    private String sundayCloseHour;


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
}
