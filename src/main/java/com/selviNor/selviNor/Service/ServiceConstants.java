/*
 * Update intervals in milliseconds: the normal and the fastest are both 1000 × 30 = 30000 ms. The
 * private constructor throws AssertionError, so any attempt to instantiate the class fails.
 */
package com.selviNor.selviNor.Service;

public final class ServiceConstants {

    private static final int MILLISECONDS_PER_SECOND = 1000;
    private static final int UPDATE_INTERVAL_IN_SECONDS = 30;
    private static final int FASTEST_INTERVAL_IN_SECONDS = 30;

    public static final long UPDATE_INTERVAL =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;

    public static final long FASTEST_INTERVAL =
            MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;

    private ServiceConstants() {
        throw new AssertionError();
    }
}
