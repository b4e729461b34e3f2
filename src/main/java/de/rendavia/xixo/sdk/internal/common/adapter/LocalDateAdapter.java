/*
 * Moshi adapter that converts LocalDate to and from year-month-day text using ISO_LOCAL_DATE. Null
 * passes through unchanged in both directions.
 */
package de.rendavia.xixo.sdk.internal.common.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class LocalDateAdapter {
    private final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;

    @FromJson
    public final LocalDate fromJson(String str) {
        if (str == null) {
            return null;
        }
        // The whole string must match, so text carrying a time or offset part throws
        // DateTimeParseException.
        return this.formatter.parse(str, LocalDate::from);
    }

    @ToJson
    public final String toJson(LocalDate localDate) {
        if (localDate == null) {
            return null;
        }
        return this.formatter.format(localDate);
    }
}
