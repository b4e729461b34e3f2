/*
 * Converts Dates to and from strings in two fixed UTC patterns: a full timestamp with
 * milliseconds, and a date only. Each pattern has one lazily created SimpleDateFormat that all
 * callers share. Every public method is synchronized on the class, because a SimpleDateFormat must
 * not be used by two threads at once.
 */
package com.siemens.mobility.common.time;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * The trailing 'Z' is a quoted literal and is never read as a zone, so parsed text is always
     * taken as UTC through setTimeZone.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static SimpleDateFormat dateTimeFormat;
    private static SimpleDateFormat dateFormat;

    //region UTC Time
    public static synchronized String convertToUtcTimeString(Date date) {
        return getDateTimeFormat()
                .format(date);
    }

    /**
     * DateFormat.parse(String) throws ParseException when the start of value does not match the
     * pattern; text after a successful match is ignored.
     */
    public static synchronized Date convertFromUtcTimeString(String value) throws ParseException {
        return getDateTimeFormat()
                .parse(value);
    }
    //endregion UTC Time

    //region Format
    public static synchronized String convertToDateString(Date date) {
        return getDateFormat()
                .format(date);
    }

    public static synchronized Date convertFromDateString(String value) throws ParseException {
        return getDateFormat()
                .parse(value);
    }

    /**
     * Each format is created once and then shared by all callers, which use it under the class
     * lock.
     */
    private static synchronized SimpleDateFormat getDateTimeFormat() {
        if (dateTimeFormat == null) {
            dateTimeFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
            dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return dateTimeFormat;
    }

    /**
     * The date-only format also uses UTC, so a parsed date is midnight UTC of that day, and
     * formatting picks the UTC calendar day.
     */
    private static synchronized SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(DATE_FORMAT);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return dateFormat;
    }
    //endregion Format
}
