/*
 * Moshi adapter that converts between Instant and ISO-8601 instant text using ISO_INSTANT. Null
 * passes through as null in both directions.
 */
package de.rendavia.xixo.sdk.internal.common.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

public final class InstantAdapter {
    private final DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;

    @FromJson
    public final Instant fromJson(String str) {
        if (str == null) {
            return null;
        }
        // A malformed string makes parse throw DateTimeParseException rather than return null.
        return this.formatter.parse(str, Instant::from);
    }

    @ToJson
    public final String toJson(Instant instant) {
        if (instant == null) {
            return null;
        }
        // Output is in UTC with a trailing Z.
        return this.formatter.format(instant);
    }
}
