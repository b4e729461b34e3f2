/*
 * Room type converters between Date and epoch milliseconds, letting Date columns be stored as
 * nullable longs; null stays null.
 */
package app.core;

import androidx.room.TypeConverter;

import java.util.Date;

public final class DateTimestampConverter {

    @TypeConverter
    public final Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public final Long dateToTimestamp(Date date) {
        return date == null ? null : Long.valueOf(date.getTime());
    }
}
