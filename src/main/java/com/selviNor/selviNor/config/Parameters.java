/*
 * App-wide compile-time constants, covering switches for REST logging and startup, polling
 * intervals in milliseconds, and the REST API environment. It also holds a default city id, the
 * terms and default-picture URLs, and min/max bounds for meet distance and age.
 */
package com.selviNor.selviNor.config;

public final class Parameters {
    public static final boolean SHOW_REST_LOGS = false;

    public static final boolean INIT_CRASH_LYTICS = true;


    /**
     * 2 * 60 * 1000 = 120000 ms, which is two minutes.
     */
    public static final long AUTO_UPDATE_TIME_MILLIS = 2 * 60 * 1000;

    /**
     * 60 * 1000 = 60000 ms, one minute. The next interval is 5 * 1000 = 5000 ms.
     */
    public static final long NOTIFICATION_REQUEST_TIME_MILLIS = 60 * 1000;
    public static final long CHECK_NEW_MESSAGE_REQUEST_TIME_MILLIS = 5 * 1000;


    /**
     * 5 * 1000 = 5000 ms, equal to the new-message check interval.
     */
    public static final long USER_MATCH_REQUEST_TIME_MILLIS = 5 * 1000;

    /**
     * A RestApiConfigBuilder built with this value returns the config_prod_* URL, client id and
     * secret resources.
     */
    public static final RestApiConfigBuilder.Version version = RestApiConfigBuilder.Version.PROD;

    public static final int DEFAULT_CITY_ID = 1;

    public static final String TERM_URL = "http://www.eventapp.example/Terms";

    public static final String MARKETING_TERM_URL = "http://www.eventapp.example/Terms";

    public static final String PROCESSING_TERM_URL = "http://www.eventapp.example/Terms";

    public static final String DEFAULT_USER_PROFILE_PICTURE_URL = "http://www.eventapp.example/uploads/default_medium.jpg";

    /**
     * The distance bounds are 0 and 150, and the age bounds below are 18 and 99.
     */
    public static final int MEET_DISTANCE_MIN = 0;

    public static final int MEET_DISTANCE_MAX = 150;

    public static final int MEET_AGE_MIN = 18;

    public static final int MEET_AGE_MAX = 99;
}
