/*
 * Converts between nullable epoch-day counts and LocalDate; null maps to null in both directions.
 */
package app.core;

import java.time.LocalDate;

public final class DateConverter {

    public final LocalDate fromEpochDay(Long epochDay) {
        return epochDay == null ? null : LocalDate.ofEpochDay(epochDay);
    }

    public final Long toEpochDay(LocalDate date) {
        return date == null ? null : Long.valueOf(date.toEpochDay());
    }
}
