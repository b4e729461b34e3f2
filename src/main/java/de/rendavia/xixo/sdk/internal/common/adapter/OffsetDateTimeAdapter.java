/*
 * Moshi adapter that converts OffsetDateTime to and from ISO-8601 text with an offset, using
 * ISO_OFFSET_DATE_TIME. Only the reading side checks for null.
 */
package de.rendavia.xixo.sdk.internal.common.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public final class OffsetDateTimeAdapter {
    private final DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    @FromJson
    public final OffsetDateTime fromJson(String str) {
        if (str == null) {
            return null;
        }
        return this.formatter.parse(str, OffsetDateTime::from);
    }

    @ToJson
    public final String toJson(OffsetDateTime offsetDateTime) {
        // Output keeps the value's own offset, such as +02:00, or Z for zero, and prints
        // fractional seconds only when they are nonzero.
        return this.formatter.format(offsetDateTime);
    }
}
