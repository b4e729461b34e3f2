/*
 * Checks once, at class load, whether java.sql.Date can be loaded and records the answer in
 * sqlDatesAvailable. If it can, two mappers turn a java.util.Date into a java.sql.Date or
 * Timestamp with the same millisecond value, and the date, time and timestamp adapter factories
 * are set. Otherwise every one of these fields is null, so callers must check the flag or test for
 * null first.
 */
package app.core;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlDateSupport {
    public static DefaultDateTypeAdapter.DateValueMapper sqlDateConverter;
    public static final boolean sqlDatesAvailable;
    public static DefaultDateTypeAdapter.DateValueMapper sqlTimestampConverter;
    public static SqlDateTypeAdapterFactory dateHelper;
    public static SqlTimeTypeAdapterFactory timeHelper;
    public static TimestampTypeAdapterFactory timestampHelper;

    static {
        boolean available;
        try {
            // Loading by name turns a missing class into a false flag instead of a failure of
            // class initialization.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
            available = false;
        }
        sqlDatesAvailable = available;
        if (available) {
            sqlDateConverter =
                    new DefaultDateTypeAdapter.DateValueMapper(Date.class) {
                        @Override
                        public final java.util.Date a(java.util.Date date) {
                            return new Date(date.getTime());
                        }
                    };
            sqlTimestampConverter =
                    new DefaultDateTypeAdapter.DateValueMapper(Timestamp.class) {
                        @Override
                        public final java.util.Date a(java.util.Date date) {
                            return new Timestamp(date.getTime());
                        }
                    };
            dateHelper = SqlDateTypeAdapter.FACTORY;
            timeHelper = SqlTimeTypeAdapter.factory;
            timestampHelper = TimestampTypeAdapter.FACTORY;
        } else {
            sqlDateConverter = null;
            sqlTimestampConverter = null;
            dateHelper = null;
            timeHelper = null;
            timestampHelper = null;
        }
    }
}
