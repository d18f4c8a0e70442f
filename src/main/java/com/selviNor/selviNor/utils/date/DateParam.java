/*
 * A Date whose toString gives the local date and time without zone, as yyyy-MM-dd'T'HH:mm:ss, and
 * whose toDate gives only the calendar date.
 */
package com.selviNor.selviNor.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParam extends Date {

    public DateParam(long time) {
        super(time);
    }

    public DateParam() {
        super();
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(this);
    }

    public String toDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(this);
    }
}
