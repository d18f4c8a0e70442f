/*
 * Static helpers that turn server and domain data into display values: the error text of a failed
 * HTTP response, formatted dates, and map coordinates. Coordinates for events, profiles and
 * promotions all go through extractLocationCoords, which parses the location's latitude and
 * longitude from strings. Several helpers return null for null input instead of throwing.
 */
package com.selviNor.selviNor.utils.extractor;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.Venue;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class Extractor {

    private static final String LOG_TAG = Extractor.class.getSimpleName();

    /**
     * Returns the "error" field of a JSON body. It returns null when the body is null, cannot be
     * read, is not JSON or has no such field. string() consumes the body, so it cannot be read
     * again afterwards.
     */
    public static String extractReponseBodyError(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }

        String errorBodyString = null;
        try {
            errorBodyString = responseBody.string();
        } catch (IOException e) {
            Log.e(LOG_TAG, String.valueOf(e.getMessage()), e);
        }
        if (errorBodyString != null) {
            try {
                JSONObject errorBodyJson = new JSONObject(errorBodyString);
                return errorBodyJson.getString("error");
            } catch (JSONException e) {
                Log.e(LOG_TAG, String.valueOf(e.getMessage()), e);
            }
        }

        return null;
    }

    public static String extractDateWithDots(Date date) {
        if (date == null) {
            return null;
        }

        return new SimpleDateFormat("dd.MM.yyyy").format(date);
    }

    /**
     * Uses the 24-hour clock, e.g. 09:05 or 21:30.
     */
    public static String extractEventStartHour(Date date) {
        if (date == null) {
            return null;
        }

        return new SimpleDateFormat("HH:mm").format(date);
    }

    public static String extractEventWithStartHour(Date date) {
        if (date == null) {
            return null;
        }

        return new SimpleDateFormat("HH:mm, dd.MM.yyyy").format(date);
    }

    /**
     * Gives the day of month without padding, so the fifth gives "5", not "05". It uses the
     * default time zone.
     */
    public static String extractEventDayNr(Date date) {
        Calendar startsAtCal = Calendar.getInstance();
        startsAtCal.setTime(date);

        return String.valueOf(startsAtCal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * LLL gives the stand-alone short month name in the device's default language.
     */
    public static String extractEventMonthTxtValue(Date date) {
        return new SimpleDateFormat("LLL", Locale.getDefault()).format(date);
    }

    public static String extractDateWithSlashes(Date date) {
        return new SimpleDateFormat("dd/MM/yy").format(date);
    }

    /**
     * Returns null when the event has no venue, and also when the venue's location or its
     * coordinates are missing.
     */
    public static LatLng extractEventCoords(Event event) {
        Venue eventVenue = event.getVenue();
        if (eventVenue == null) {
            return null;
        }

        return extractLocationCoords(eventVenue.getLocation());
    }

    public static LatLng extractProfileCoords(Profile profile) {
        return extractLocationCoords(profile.getLocation());
    }

    public static LatLng extractPromotionCoords(Promotion promotion) {
        return extractLocationCoords(promotion.getLocation());
    }

    /**
     * Parses both coordinates from strings, e.g. "12.5" and "-3.25" become LatLng(12.5, -3.25).
     */
    public static LatLng extractLocationCoords(Location location) {
        if (location == null) {
            return null;
        }

        String eventLatString = location.getLatitude();
        String eventLongString = location.getLongitude();
        // If either value is missing, the method returns null instead of building half a point.
        if (eventLatString == null || eventLongString == null) {
            return null;
        }

        Double eventLat = Double.valueOf(location.getLatitude());
        Double eventLong = Double.valueOf(location.getLongitude());

        return new LatLng(eventLat, eventLong);
    }
}
