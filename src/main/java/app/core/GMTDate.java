/*
 * Immutable calendar breakdown of a point in time, stored together with its epoch timestamp.
 * Equality and hashing cover all nine fields, while ordering uses only timestamp, so sorting
 * follows the instant alone. Two dates with the same timestamp therefore compare as 0 even when
 * another field differs.
 */
package app.core;

import java.time.DayOfWeek;
import java.time.Month;
import kotlin.jvm.internal.Intrinsics;

public final class GMTDate implements Comparable {
    public final int dayOfMonth;
    public final DayOfWeek dayOfWeek;
    public final int dayOfYear;
    public final int hours;
    public final int minutes;
    public final Month month;
    public final int seconds;
    /**
     * Numeric instant used by compareTo; the constructor does not check the other fields against
     * it.
     */
    public final long timestamp;
    public final int year;

    static {
        TimestampFactory.fromEpochMillis(0L);
    }

    public GMTDate(int seconds, int minutes, int hours, DayOfWeek dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // Only dayOfWeek and month are checked for null; the numeric fields are stored without
        // range checks.
        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
        Intrinsics.checkNotNullParameter(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GMTDate)) {
            return false;
        }
        GMTDate other2 = (GMTDate) other;
        if (this.seconds != other2.seconds) {
            return false;
        }
        if (this.minutes != other2.minutes) {
            return false;
        }
        if (this.hours != other2.hours) {
            return false;
        }
        if (this.dayOfWeek != other2.dayOfWeek) {
            return false;
        }
        if (this.dayOfMonth != other2.dayOfMonth) {
            return false;
        }
        if (this.dayOfYear != other2.dayOfYear) {
            return false;
        }
        if (this.month != other2.month) {
            return false;
        }
        if (this.year != other2.year) {
            return false;
        }
        return this.timestamp == other2.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, seconds first and timestamp last, with 31
        // as the multiplier, so dates that are equal hash alike.
        return Long.hashCode(this.timestamp) + TextInputHelper.hashInt(this.year, (this.month.hashCode() + TextInputHelper.hashInt(this.dayOfYear, TextInputHelper.hashInt(this.dayOfMonth, (this.dayOfWeek.hashCode() + TextInputHelper.hashInt(this.hours, TextInputHelper.hashInt(this.minutes, Integer.hashCode(this.seconds) * 31, 31), 31)) * 31, 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + ", dayOfWeek=" + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ')';
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-GMTDate argument fails the cast with ClassCastException; null passes the cast and
        // is rejected by the null check.
        GMTDate other = (GMTDate) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        long timestamp = this.timestamp;
        long otherTimestamp = other.timestamp;
        // Returns -1, 0 or 1 from a direct comparison of the longs, so no subtraction can
        // overflow: timestamps 5 and 9 give -1, and 9 and 5 give 1.
        if (timestamp < otherTimestamp) {
            return -1;
        }
        return timestamp == otherTimestamp ? 0 : 1;
    }
}
