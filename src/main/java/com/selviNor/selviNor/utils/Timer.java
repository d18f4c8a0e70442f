/*
 * Process-wide holder for one last-click timestamp behind a static getter and setter; it starts at
 * 0.
 */
package com.selviNor.selviNor.utils;

public final class Timer {

    private static long lastClickTime;

    public static long getLastClickTime() {
        return lastClickTime;
    }
    public static void setLastClickTime(long value){
        lastClickTime = value;
    }
}
