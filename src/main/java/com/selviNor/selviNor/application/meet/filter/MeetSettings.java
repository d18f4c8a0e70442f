/*
 * Holds a meet search filter and carries it between Android components as a Parcelable. The filter
 * covers which genders to show, the user's own gender, an age range, a distance and two flags. It
 * is filled in one of three ways: from fixed defaults, from a server DTO whose missing age and
 * distance fall back to those defaults, or back from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel holds values by position only.
 * Enums travel as their constant names and are rebuilt with valueOf.
 */
package com.selviNor.selviNor.application.meet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.domain.enumeration.GenderShowType;
import com.selviNor.selviNor.domain.enumeration.GenderType;
import com.selviNor.selviNor.dto.meet.MeetSettingsDTO;

public class MeetSettings implements Parcelable {

    private GenderShowType genderShowType;
    private GenderType genderType;

    private int ageFrom;
    private int ageTill;
    private int distance;

    private boolean discovering;
    private boolean acceptTerms;

    /**
     * Android finds this static field by its name when rebuilding instances, and it hands each
     * Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<MeetSettings> CREATOR = new Parcelable.Creator<MeetSettings>() {
        public MeetSettings createFromParcel(Parcel in) {
            return new MeetSettings(in);
        }

        public MeetSettings[] newArray(int size) {
            return new MeetSettings[size];
        }
    };

    /**
     * The defaults are the full age range from Parameters, distance 0, not discovering, terms not
     * accepted, both genders shown and own gender FEMALE.
     */
    public MeetSettings() {
        ageFrom = Parameters.MEET_AGE_MIN;
        ageTill = Parameters.MEET_AGE_MAX;
        distance = 0;
        discovering = false;
        acceptTerms = false;
        genderShowType = GenderShowType.BOTH;
        genderType = GenderType.FEMALE;
    }

    public MeetSettings(MeetSettingsDTO settingsDTO) {

        // A null age bound in the DTO falls back to the same Parameters limit the no-argument
        // constructor uses.
        if(settingsDTO.getUserMeet().getAgeFrom() != null) {
            ageFrom = settingsDTO.getUserMeet().getAgeFrom();
        } else ageFrom = Parameters.MEET_AGE_MIN;

        if(settingsDTO.getUserMeet().getAgeTo() != null) {
            ageTill = settingsDTO.getUserMeet().getAgeTo();
        } else ageTill = Parameters.MEET_AGE_MAX;

        // discovering is stored as the inverse of the DTO's inactive flag.
        discovering = !settingsDTO.getUserMeet().getInactive();

        // A null distance becomes 0; any other value is narrowed to an int with intValue.
        distance = settingsDTO.getUserMeet().getDistance() != null ? settingsDTO.getUserMeet().getDistance().intValue() : 0;

        // Interested in both gives BOTH, only female gives LADIES, and every other case, including
        // neither, gives GENTLEMAN.
        if(settingsDTO.getUserMeet().getInterestedFemale() && settingsDTO.getUserMeet().getInterestedMale()) {
            genderShowType = GenderShowType.BOTH;
        } else if(settingsDTO.getUserMeet().getInterestedFemale()) {
            genderShowType = GenderShowType.LADIES;
        } else {
            genderShowType = GenderShowType.GENTLEMAN;
        }

        acceptTerms = settingsDTO.getUserMeet().getAcceptTerms();

        // The gender text is upper-cased before valueOf, so "female" maps to FEMALE; a name with
        // no matching GenderType constant throws IllegalArgumentException.
        genderType = GenderType.valueOf(settingsDTO.getUserData().getGender().toUpperCase());
    }

    public GenderShowType getGenderShowType() {
        return genderShowType;
    }

    public GenderType getGenderType() {
        return genderType;
    }

    public int getAgeFrom() {
        return ageFrom;
    }

    public int getAgeTill() {
        return ageTill;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isDiscovering() {
        return discovering;
    }

    public void setGenderShowType(GenderShowType genderShowType) {
        this.genderShowType = genderShowType;
    }

    public void setGenderType(GenderType genderType) {
        this.genderType = genderType;
    }

    public void setAgeFrom(int ageFrom) {
        this.ageFrom = ageFrom;
    }

    public void setAgeTill(int ageTill) {
        this.ageTill = ageTill;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDiscovering(boolean discovering) {
        this.discovering = discovering;
    }

    /**
     * Unlike the DTO constructor, this does not upper-case, so the text must match a constant name
     * exactly or valueOf throws.
     */
    public void setGenderType(String gender) {
        genderType = GenderType.valueOf(gender);
    }

    public void setGenderShowType(String genderShowType) {
        this.genderShowType = GenderShowType.valueOf(genderShowType);
    }

    public boolean isAcceptTerms() {
        return acceptTerms;
    }

    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(genderShowType.name());
        dest.writeString(genderType.name());
        dest.writeInt(ageFrom);
        dest.writeInt(ageTill);
        dest.writeInt(distance);
        // Each boolean is written as one byte, 1 or 0, and the reader takes only 1 as true.
        dest.writeByte((byte)(discovering ? 1 : 0));
        dest.writeByte((byte)(acceptTerms ? 1 : 0));
    }

    /**
     * Reads in the exact order writeToParcel wrote: two enum names, then three ints, then two flag
     * bytes.
     */
    public MeetSettings(Parcel parcel) {
        genderShowType = GenderShowType.valueOf(parcel.readString());
        genderType = GenderType.valueOf(parcel.readString());
        ageFrom = parcel.readInt();
        ageTill = parcel.readInt();
        distance = parcel.readInt();
        discovering = parcel.readByte() == 1;
        acceptTerms = parcel.readByte() == 1;
    }
}
