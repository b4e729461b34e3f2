/*
 * Date helpers that turn LocalDate values into localized display strings through Android DateUtils
 * and convert Instants to local dates and times. Dates are anchored at midnight in the device's
 * default zone before formatting. toLocalDate uses the caller's zone, while toLocalTime uses a
 * fixed named zone.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import kotlin.jvm.internal.Intrinsics;

public final class DateFormatUtils {
    public static String formatDate(LocalDate localDate, Context context) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Midnight in the system zone keeps the formatted day equal to the given date, whatever
        // the zone's offset.
        Instant instant = localDate.atTime(0, 0).atZone(ZoneId.systemDefault()).toInstant();
        Intrinsics.checkNotNullExpressionValue(instant, "toInstant(...)");
        String formatDateTime = DateUtils.formatDateTime(context, instant.toEpochMilli(), 524304);
        Intrinsics.checkNotNullExpressionValue(formatDateTime, "formatDateTime(...)");
        return formatDateTime;
    }

    public static final String formatDateRange(LocalDate localDate, LocalDate localDate2) {
        Intrinsics.checkNotNullParameter(localDate, "startDate");
        Intrinsics.checkNotNullParameter(localDate2, "endDate");
        // Both ends use the same system zone, so the distance between them is whole days apart
        // from daylight-saving shifts.
        long epochMilli = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long epochMilli2 = localDate2.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The end is pushed one millisecond past midnight of the end date so it lies inside that
        // day, and a range whose start equals its end still spans a non-zero interval. The context
        // is null here.
        String formatDateRange = DateUtils.formatDateRange(null, epochMilli, epochMilli2 + 1, 4);
        Intrinsics.checkNotNullExpressionValue(formatDateRange, "formatDateRange(...)");
        return formatDateRange;
    }

    public static final LocalDate toLocalDate(Instant instant, ZoneId zoneId) {
        Intrinsics.checkNotNullParameter(instant, "<this>");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        // The calendar date depends on the zone passed in; the same instant can fall on different
        // dates in different zones.
        LocalDate localDate = instant.atZone(zoneId).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return localDate;
    }

    public static LocalTime toLocalTime(Instant instant) {
        // The zone is fixed rather than the system default, so one instant gives the same clock
        // time on any device.
        ZoneId of = ZoneId.of("Europe/Berlin");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        Intrinsics.checkNotNullParameter(instant, "<this>");
        LocalTime localTime = instant.atZone(of).toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "toLocalTime(...)");
        return localTime;
    }
}
