/*
 * Every alias funnels into toInstant or toMillis, so any change to the conversion belongs in those
 * two. Precision is whole milliseconds: an Instant of 1.000000999 s stores as 1000 and reads back
 * as exactly 1 s.
 */
package app.core;

import java.time.Instant;

/**
 * Room type converter between Instant and epoch milliseconds; null stays null. The generated DAOs
 * call the same two conversions under several names.
 */
public final class InstantConverter {

    public static Instant toInstant(Long millis) {
        // For example, ofEpochMilli(1000L) gives 1970-01-01T00:00:01Z, and negative values give
        // instants before 1970.
        return millis == null ? null : Instant.ofEpochMilli(millis);
    }

    public static Long toMillis(Instant instant) {
        // toEpochMilli throws ArithmeticException for instants too far from 1970 to fit a long
        // count of milliseconds.
        return instant == null ? null : Long.valueOf(instant.toEpochMilli());
    }

    public static Instant fromTimestamp(Long millis) {
        return toInstant(millis);
    }

    public static Instant fromMillis(Long millis) {
        return toInstant(millis);
    }

    public static Instant fromLong(Long millis) {
        return toInstant(millis);
    }

    public static Instant fromEpochMillis(Long millis) {
        return toInstant(millis);
    }

    public static Long toTimestamp(Instant instant) {
        return toMillis(instant);
    }

    public static Long toLong(Instant instant) {
        return toMillis(instant);
    }

    public static Long fromInstant(Instant instant) {
        return toMillis(instant);
    }

    public static Long toEpochMillis(Instant instant) {
        return toMillis(instant);
    }

    /**
     * Unlike the boxed overloads, this returns a primitive and throws NullPointerException on a
     * null instant.
     */
    public static long toEpochMilli(Instant instant) {
        return instant.toEpochMilli();
    }
}
