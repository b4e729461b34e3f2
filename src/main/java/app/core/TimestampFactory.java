/*
 * Converts an optional epoch-millisecond value into a ktor GMTDate using a Calendar fixed to the
 * GMT zone and the root locale; a null timestamp keeps the Calendar's current time.
 */
package app.core;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampFactory {
    public static final GMTDate fromEpochMillis(Long timestamp) {
        Calendar calendar = Calendar.getInstance(utcZone, Locale.ROOT);
        Intrinsics.checkNotNull(calendar);
        if (timestamp != null) {
            calendar.setTimeInMillis(timestamp.longValue());
        }
        // Calendar fields 15 and 16 are the zone and daylight offsets; under GMT both are 0, so
        // the stored millis equal the input.
        int offset = calendar.get(15) + calendar.get(16);
        int seconds = calendar.get(13);
        int minutes = calendar.get(12);
        int hours = calendar.get(11);
        // Calendar weeks start on Sunday, the enum on Monday.
        int dayOfWeekIndex = (calendar.get(7) + 5) % 7;
        WeekDay.Companion.getClass();
        // Calendar SUNDAY is 1, so (1 + 5) % 7 = 6, the last enum slot, while MONDAY at 2 maps to
        // 0.
        WeekDay dayOfWeek = WeekDay.values()[dayOfWeekIndex];
        int dayOfMonth = calendar.get(5);
        int dayOfYear = calendar.get(6);
        Month.Companion monthCompanion = Month.Companion;
        // Calendar months are zero-based, which matches the Month enum's index order.
        int monthIndex = calendar.get(2);
        monthCompanion.getClass();
        return new GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, Month.values()[monthIndex], calendar.get(1), calendar.getTimeInMillis() + offset);
    }

    public static final TimeZone utcZone = TimeZone.getTimeZone("GMT");
}
